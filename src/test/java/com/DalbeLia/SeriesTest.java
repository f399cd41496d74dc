package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlternatePlayerFragment;
import unnamed.Episode;
import unnamed.SeriesItem;
import unnamed.VlcPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    @BeforeClass
    public static void panel() {
        // After its first call start() returns at once, so calling it from every test class does
        // no harm.
        Screens.startPanel();
    }

    private static SerieActivity series() {
        // Position 3 is the fourth Family sub-category, the one that opens SerieActivity; the
        // grid's two children are its two series.
        SerieActivity series = Screens.openSubCategory(3, SerieActivity.class);
        Screens.await(() -> series.recyclerView.getChildCount() == 2);
        return series;
    }

    private static SerieDetailsActivity details() {
        SerieActivity series = series();
        series.recyclerView.getChildAt(0).performClick();
        SerieDetailsActivity details = Screens.next(series, SerieDetailsActivity.class);
        // Both lists fill in the background. Three episode rows are the first season's, so the
        // wait ends only once that season is shown.
        Screens.await(() -> details.seasonList.getAdapter() != null && details.episodeList.getChildCount() == 3);
        return details;
    }

    private static String episodeRow(SerieDetailsActivity details, int position) {
        // Reads the title as the row shows it, not from the adapter's data.
        return ((TextView) details.episodeList.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    private static EpisodePlayer play(SerieDetailsActivity details) {
        // Calls the list's item-click handling with position 1 and id 1, the second episode of the
        // shown season.
        details.episodeList.performItemClick(details.episodeList.getChildAt(1), 1, 1);
        EpisodePlayer player = Screens.next(details, EpisodePlayer.class);
        // The tests all begin from an episode that is already playing.
        Screens.await(() -> player.player.isPlaying());
        return player;
    }

    @Test
    public void gridShowsTheSeriesSearchFiltersAndLongPressTogglesAFavourite() {
        SerieActivity series = series();
        assertEquals("Family series", series.path.getText().toString());
        assertEquals(6, ((GridLayoutManager) series.recyclerView.getLayoutManager()).getSpanCount());
        View first = series.recyclerView.getChildAt(0);
        assertEquals("Maple Street", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertEquals("2018", ((TextView) first.findViewById(R.id.year)).getText().toString());
        assertEquals("★7.9", ((TextView) first.findViewById(R.id.rating)).getText().toString());

        ((TextView) series.findViewById(R.id.search_text)).setText("MAISON");
        // The count is checked with no wait, so the filter applies as soon as the text changes.
        assertEquals(1, series.adapter.getItemCount());
        assertEquals(3002, series.adapter.items.get(0).id);
        ((TextView) series.findViewById(R.id.search_text)).setText("");
        // Clearing the search brings both series back; the wait lets the grid lay out its rows
        // again.
        Screens.await(() -> series.recyclerView.getChildCount() == 2);

        // A long press asks for confirmation. Its positive button adds the favourite, and the
        // row's fav marker appears once the row is bound again.
        series.recyclerView.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> series.recyclerView.getChildAt(0).findViewById(R.id.grid_fav).getVisibility() == View.VISIBLE);
        assertEquals("Serie added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals("Maple Street", ((SeriesItem) Global.db.getFavoriteSeries().get(0)).title);
        // A second long press on the same series offers removal instead, as the dialog title
        // shows.
        series.recyclerView.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove from favorites", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Removal is waited for in the database itself, so no favourite is left behind.
        Screens.await(() -> Global.db.getFavoriteSeries().isEmpty());
    }

    @Test
    public void detailsShowTheInfoOneRowPerSeasonAndEachSeasonsEpisodes() {
        SerieDetailsActivity details = details();
        assertEquals("Maple Street", details.titleView.getText().toString());
        assertEquals("2018", details.yearView.getText().toString());
        assertEquals("Family, Comedy", details.genreView.getText().toString());
        assertEquals("Amy Ross, Joel Kent", details.castView.getText().toString());
        assertEquals("Neighbours on one street share their ups and downs.", details.plotView.getText().toString());
        assertEquals(2, details.seasonList.getCount());
        assertEquals("Season 1", details.seasonAdapter.items.get(0).name);
        assertEquals("Season 2", details.seasonAdapter.items.get(1).name);
        assertEquals("Episode 3", episodeRow(details, 2));

        // Choosing the second season replaces the episode list with that season's two episodes.
        details.seasonList.performItemClick(details.seasonList.getChildAt(1), 1, 1);
        Screens.await(() -> details.episodeList.getChildCount() == 2);
        // Item 1 belongs to season 2, so the list was swapped for the new season, not added to.
        assertEquals(2, ((Episode) details.episodeAdapter.getItem(1)).season);
        assertEquals("Episode 2", episodeRow(details, 1));

        // A series whose first season is 2 opens on that season's episodes.
        SerieActivity series = series();
        // The second series begins at season 2, so the details screen has to pick the first season
        // present, not season 1.
        series.recyclerView.getChildAt(1).performClick();
        SerieDetailsActivity second = Screens.next(series, SerieDetailsActivity.class);
        // Only the adapter's creation is awaited, because the check below reads its count, not the
        // rows.
        Screens.await(() -> second.episodeAdapter != null);
        assertEquals("Season 2", second.seasonAdapter.items.get(0).name);
        assertEquals(2, second.episodeAdapter.getCount());
    }

    @Test
    public void anEpisodePlaysWithThePlayerControls() {
        SerieDetailsActivity details = details();
        EpisodePlayer player = play(details);
        // Activation leaves player_series at 0, which picks the VLC fragment.
        assertTrue(player.player instanceof VlcPlayerFragment);
        assertEquals("The Fence", player.episodeNameText.getText().toString());

        // Half a second of looper time lets the duration reach its text view as minutes:seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("24:00", player.durationText.getText().toString());
        // The centre key toggles playback, so the play button has to resume it.
        MoviesTest.key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(player.player.isPlaying());
        player.playButton.performClick();
        assertTrue(player.player.isPlaying());
        // Starting from 600 s, the right key skips 15 s forward to 615 s, and the prev button goes
        // 15 s back to 600 s.
        player.player.setTime(600000);
        MoviesTest.key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(615, player.player.getTime() / 1000);
        player.findViewById(R.id.btnPrev).performClick();
        assertEquals(600, player.player.getTime() / 1000);
        SeekBar seekBar = player.findViewById(R.id.sbPlayerProgress);
        // The seek-bar listener is called as if by the user. Progress 25 gives 360 s, a quarter of
        // the 1440 s (24:00) length, so the bar runs from 0 to 100.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 25, true);
        assertEquals(360, player.player.getTime() / 1000);

        int width = player.getResources().getDisplayMetrics().widthPixels;
        int height = player.getResources().getDisplayMetrics().heightPixels;
        // Volume starts at a known 5 so that a rise can be seen.
        player.currentVolume = 5;
        // An upward drag near the right edge, at 90% of the width from 60% to 35% of the height,
        // raises the volume and shows the overlay.
        MoviesTest.drag(player.videoContainer, width * 0.9f, height * 0.6f, height * 0.35f);
        assertTrue(player.currentVolume > 5);
        assertEquals(View.VISIBLE, player.operationOverlay.getVisibility());

        // After 5 s with no input, the info bar and the overlay both hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.GONE, player.infoBar.getVisibility());
        assertEquals(View.GONE, player.operationOverlay.getVisibility());
        MoviesTest.key(player, KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(player.player.isPlaying());
    }

    @Test
    public void anEpisodePlaysOnTheAndroidPlayerWhenChosen() {
        // Gives every source the shadow media player sees a 1,440,000 ms (24 min) length and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1440000, 0));
        SerieDetailsActivity details = details();
        // Set after details(), because activate() there resets player_series to 0; the value 1
        // picks AlternatePlayerFragment.
        Global.player_series = 1;
        EpisodePlayer player = play(details);
        assertTrue(player.player instanceof AlternatePlayerFragment);
        // Playback is checked through the UI here: the play button turns into the pause icon.
        Screens.await(() -> shadowOf(player.playButton.getDrawable()).getCreatedFromResId() == android.R.drawable.ic_media_pause);
    }
}

/*
 * Robolectric tests for the film screens: the grid with its search and favourites, the details
 * page with its star rating, and the player with its keys, seek bar, info bar and drag gestures.
 * The helpers chain the screens. films() opens the third sub-category, details() clicks its first
 * film, and play() presses Play there, each waiting for the data the next step needs. key() calls
 * onKeyDown directly, and imageOf() reads the resource a view's drawable came from, so icons and
 * stars compare by resource id. drag() builds a vertical swipe for the volume and brightness
 * checks.
 */
package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import unnamed.MovieItem;
import unnamed.VlcPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    @BeforeClass
    public static void panel() {
        Screens.startPanel();
    }

    /** The "Family films" sub-category, loaded and laid out. */
    private static MovieActivity films() {
        // Index 2 picks the third sub-category. The wait is for three laid-out rows, not just
        // loaded items, so that getChildAt returns views.
        MovieActivity films = Screens.openSubCategory(2, MovieActivity.class);
        Screens.await(() -> films.recyclerView.getChildCount() == 3);
        return films;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MovieDetailsActivity details() {
        MovieActivity films = films();
        films.recyclerView.getChildAt(0).performClick();
        MovieDetailsActivity details = Screens.next(films, MovieDetailsActivity.class);
        // Details count as complete once the film URL and the plot have arrived; play() relies on
        // that URL.
        Screens.await(() -> details.movie.url != null && details.plotView.getText().length() > 0);
        return details;
    }

    private static MoviePlayer play() {
        MovieDetailsActivity details = details();
        details.playButton.performClick();
        MoviePlayer player = Screens.next(details, MoviePlayer.class);
        // player.player is the playback fragment, and the test continues only once it reports
        // playing.
        Screens.await(() -> player.player.isPlaying());
        return player;
    }

    /** A key press as the player screen receives it. */
    static void key(android.app.Activity player, int keyCode) {
        // Calling onKeyDown directly skips view dispatch and focus, so the key reaches the
        // activity whatever view has focus.
        player.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int imageOf(View view) {
        // Icons are compared by the resource id their drawable was created from, not by drawable
        // instance.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsTheFilmsAndTheSearchFiltersIt() {
        MovieActivity films = films();

        assertEquals("Family films", films.path.getText().toString());
        assertEquals(6, ((GridLayoutManager) films.recyclerView.getLayoutManager()).getSpanCount());
        View first = films.recyclerView.getChildAt(0);
        assertEquals("The Long Summer", text(first, R.id.text));
        assertEquals("2019", text(first, R.id.year));
        assertEquals("★7.4", text(first, R.id.rating));
        // A film that is not yet a favourite shows no badge.
        assertEquals(View.GONE, first.findViewById(R.id.grid_fav).getVisibility());

        TextView search = films.findViewById(R.id.search_text);
        films.findViewById(R.id.search_button).performClick();
        assertTrue(search.hasFocus());
        // Matching ignores case: "paper" finds "Paper Boats". Clearing the text restores all three
        // films.
        search.setText("paper");
        assertEquals(1, films.adapter.getItemCount());
        assertEquals("Paper Boats", films.adapter.items.get(0).title);
        search.setText("");
        assertEquals(3, films.adapter.getItemCount());

        search.requestFocus();
        // DOWN from the search field moves focus into the grid once the posted focus change has
        // run.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        idleFor(100);
        assertTrue(films.recyclerView.hasFocus());
    }

    @Test
    public void longPressTogglesAFilmFavouriteAndItsBadge() {
        MovieActivity films = films();
        // Row 1 is "Paper Boats". A long press offers to add it, and confirming shows the grid_fav
        // badge on that row.
        films.recyclerView.getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add to favorites", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> films.recyclerView.getChildAt(1).findViewById(R.id.grid_fav).getVisibility() == View.VISIBLE);
        assertEquals("Movie added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals("Paper Boats", ((MovieItem) Global.db.getFavoriteMovies().get(0)).title);

        // The second long press offers removal; confirming hides the badge and empties the
        // favourite films.
        films.recyclerView.getChildAt(1).performLongClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> films.recyclerView.getChildAt(1).findViewById(R.id.grid_fav).getVisibility() == View.GONE);
        assertTrue(Global.db.getFavoriteMovies().isEmpty());
    }

    @Test
    public void yearComesFromTheReleaseDateAndAFiveBasedRatingIsDoubled() {
        // Opens a category screen, then its second category and that category's first
        // sub-category, which lists three films.
        CategoryActivity family = Screens.family();
        family.categoryList.getChildAt(1).performClick();
        Screens.await(() -> family.subCategoryList.getChildCount() == 3);
        family.subCategoryList.getChildAt(0).performClick();
        MovieActivity action = Screens.next(family, MovieActivity.class);
        Screens.await(() -> action.adapter.getItemCount() == 3);

        MovieItem ironHarbour = action.adapter.items.get(1);
        // The year is taken from the film's release date. The asserted ratings, 7.0 and 6.5, are
        // the values after any rescaling.
        assertEquals("2018", ironHarbour.year);
        assertEquals(7.0, ironHarbour.rating, 0.0);
        assertEquals(6.5, action.adapter.items.get(0).rating, 0.0);
    }

    @Test
    public void detailsShowTheFilmsInfoAndStars() {
        MovieDetailsActivity details = details();

        assertEquals("The Long Summer", details.titleView.getText().toString());
        assertEquals("2019", details.yearView.getText().toString());
        assertEquals("Drama, Family", details.genreView.getText().toString());
        assertEquals("Ana Lopez, Tom Reed", details.castView.getText().toString());
        assertEquals("Three cousins spend a summer at their grandmother's farm.", details.plotView.getText().toString());
        assertEquals("http://127.0.0.1:8091/img/film-2001-bg.png", details.movie.backdrop);
        Screens.await(() -> details.imageView.getDrawable() != null && details.backgroundView.getDrawable() != null);
        // 7.4: three gold stars, a half star, a grey one.
        int[] stars = {R.id.star0, R.id.star1, R.id.star2, R.id.star3, R.id.star4};
        int[] expected = {R.drawable.ic_star_gold, R.drawable.ic_star_gold, R.drawable.ic_star_gold, R.drawable.ic_star_half, R.drawable.ic_star_grey};
        // Each star spans two points. At 7.4, stars 0 to 2 are full and star 3 gets the remaining
        // 1.4, which is enough for half but not for gold.
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], imageOf(details.findViewById(stars[i])));
        }
    }

    @Test
    public void starsFollowTheRatingThresholds() {
        MovieDetailsActivity details = details();
        // Star 4 covers 8 to 10: 9.6 leaves 1.6 and shows gold, while 9.5 leaves 1.5 and shows
        // only half. For star 0, 0.5 stays grey and 0.6 shows half. So a star turns gold above 1.5
        // into its span and half above 0.5.
        details.movie.rating = 9.6;
        // populateViews redraws from the edited movie, so each rating can be tried without opening
        // a new screen.
        details.populateViews();
        assertEquals(R.drawable.ic_star_gold, imageOf(details.findViewById(R.id.star4)));
        details.movie.rating = 9.5;
        details.populateViews();
        assertEquals(R.drawable.ic_star_half, imageOf(details.findViewById(R.id.star4)));
        details.movie.rating = 0.5;
        details.populateViews();
        assertEquals(R.drawable.ic_star_grey, imageOf(details.findViewById(R.id.star0)));
        details.movie.rating = 0.6;
        details.populateViews();
        assertEquals(R.drawable.ic_star_half, imageOf(details.findViewById(R.id.star0)));
    }

    @Test
    public void playerControlsPlaybackSeekingAndItsInfoBar() {
        MoviePlayer player = play();
        assertTrue(player.player instanceof VlcPlayerFragment);
        assertEquals("The Long Summer", player.movieNameView.getText().toString());

        idleFor(500);
        // After 500 ms the duration reads 1:42:00, which is 6120 s, the base for the seek-bar
        // percentages below.
        assertEquals("1:42:00", player.durationView.getText().toString());
        // CENTER toggles playback and swaps the button to the play icon. Clicking the button
        // resumes playback and brings back the pause icon.
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        idleFor(10);
        assertFalse(player.player.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, imageOf(player.playButton));
        player.playButton.performClick();
        Screens.await(() -> imageOf(player.playButton) == android.R.drawable.ic_media_pause);
        assertTrue(player.player.isPlaying());

        // The media PAUSE and PLAY keys set the state directly rather than toggling it.
        key(player, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.player.isPlaying());
        key(player, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.player.isPlaying());

        // 3725000 ms is 1:02:05, and 3725 / 6120 is about 60.9 percent, shown as 60.
        player.player.setTime(3725000);
        idleFor(500);
        assertTrue(player.currentTimeView.getText().toString().startsWith("1:02:0"));
        assertEquals(60, ((SeekBar) player.findViewById(R.id.sbPlayerProgress)).getProgress());
        // Each LEFT, RIGHT, btnNext or btnPrev step moves 15 s: LEFT takes 3725 to 3710, btnNext
        // and RIGHT add 15 each to reach 3740, and btnPrev returns to 3725.
        key(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(3710, player.player.getTime() / 1000);
        player.findViewById(R.id.btnNext).performClick();
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(3740, player.player.getTime() / 1000);
        player.findViewById(R.id.btnPrev).performClick();
        assertEquals(3725, player.player.getTime() / 1000);

        SeekBar seekBar = player.findViewById(R.id.sbPlayerProgress);
        // A user change to 50 seeks to half of 6120 s, which is 3060 s.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        assertEquals(3060, player.player.getTime() / 1000);

        // With no input for 5000 ms the info bar hides; ENTER shows it again.
        idleFor(5000);
        assertEquals(View.GONE, player.infoBar.getVisibility());
        key(player, KeyEvent.KEYCODE_ENTER);
        assertEquals(View.VISIBLE, player.infoBar.getVisibility());

        key(player, KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(player.player.isPlaying());
    }

    @Test
    public void dragsSetVolumeAndBrightnessOnTheAndroidPlayer() {
        // Gives every source a one-hour duration so the shadow MediaPlayer accepts the film URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        MovieDetailsActivity details = details();
        // Setting player_movies to 1 after the details load but before Play makes the player
        // screen use the Android fragment.
        Global.player_movies = 1;
        details.playButton.performClick();
        MoviePlayer player = Screens.next(details, MoviePlayer.class);
        Screens.await(() -> player.player.isPlaying());
        assertTrue(player.player instanceof AlternatePlayerFragment);
        assertEquals(android.R.drawable.ic_media_pause, imageOf(player.playButton));

        int width = player.getResources().getDisplayMetrics().widthPixels;
        int height = player.getResources().getDisplayMetrics().heightPixels;
        // Starting the volume at 5 makes the rise from an upward drag on the right side
        // measurable. The downward drag on the left side must lower brightness below 0.5 and apply
        // the same value to the window.
        player.currentVolume = 5;
        drag(player.videoContainer, width * 0.9f, height * 0.6f, height * 0.35f);
        assertTrue(player.currentVolume > 5);
        assertEquals(View.VISIBLE, player.operationOverlay.getVisibility());
        drag(player.videoContainer, width * 0.1f, height * 0.1f, height * 0.9f);
        assertTrue(player.currentBrightness < 0.5f);
        assertEquals(player.currentBrightness, player.getWindow().getAttributes().screenBrightness, 0.0001f);
        // The operation overlay hides within 1500 ms of the last drag.
        idleFor(1500);
        assertEquals(View.GONE, player.operationOverlay.getVisibility());
    }

    /**
     * Vertical swipe at a fixed x: DOWN at y1, then ten MOVE events 10 ms apart that each cover a
     * tenth of y2 - y1, then UP at y2, 110 ms after the start. Going from 0.6 to 0.35 of the
     * height, each step moves 0.025 of the height.
     */
    static void drag(View screen, float x, float y1, float y2) {
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y2, 0));
    }
}

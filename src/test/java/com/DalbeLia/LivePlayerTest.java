/*
 * Robolectric tests for the live-TV player screen, run against the panel that the class-level
 * setup starts once through Screens.startPanel. Most tests call live() first. It opens the first
 * sub-category and waits until its five channels, a guide title on the first one and a playing
 * fragment are all in place, so each test starts from channel 0 playing. The helpers read view
 * text, advance the main looper's clock to fire delayed hide and restart callbacks, and build
 * swipe gestures on the video container. Together they cover the info bar, the guide progress,
 * keys, touch, category switching, the choice of player, stream restarts and favourites.
 */
package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import unnamed.AlternatePlayerFragment;
import unnamed.Channel;
import unnamed.VlcPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    @BeforeClass
    public static void panel() {
        // Runs once before all tests of the class, so every test can reach the panel's bouquets.
        Screens.startPanel();
    }

    /** The "National channels" sub-category of the first bouquet, loaded, playing its first channel. */
    private static LivePlayer live() {
        // Index 0 picks the first sub-category. The await needs all five channels, a guide title
        // on channel 0 and a playing fragment, so a test never sees a half-loaded list.
        LivePlayer player = Screens.openSubCategory(0, LivePlayer.class);
        Screens.await(() -> player.channelAdapter.getCount() == 5 && player.channelAdapter.items.get(0).epgTitle != null
                && player.playerFragment != null && player.playerFragment.isPlaying());
        return player;
    }

    private static String text(LivePlayer player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's virtual clock and runs every posted callback that falls due in
     * that span. For example, 3500 ms in the info-bar test is enough for the bar's hide callback
     * to fire.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void channelsLoadWithTheirGuideAndTheFirstPlaysOnVlc() {
        LivePlayer player = live();

        // The cast holds only when the VLC fragment is in use, and that fragment must have been
        // given the first channel's URL.
        VlcPlayerFragment vlc = (VlcPlayerFragment) player.playerFragment;
        assertEquals(player.channelAdapter.items.get(0).url, vlc.mediaUrl);
        assertEquals(0, player.currentChannelPosition);
        assertEquals("Channel One", player.channelAdapter.items.get(0).title);
        assertEquals("Morning News", player.channelAdapter.items.get(0).epgTitle);
        // The second channel's guide title checks that its accented letters and its dash arrive
        // unchanged.
        assertEquals("Journal télévisé — édition spéciale", player.channelAdapter.items.get(1).epgTitle);

        // A pause releases the VLC player; the resume builds and plays a new one.
        FragmentManager fragments = player.getSupportFragmentManager();
        // Capping the fragment at STARTED drives it through onPause only, which must drop its
        // media player. Lifting the cap back to RESUMED runs onResume, which must build and start
        // a new one.
        fragments.beginTransaction().setMaxLifecycle(vlc, Lifecycle.State.STARTED).commitNow();
        assertNull(vlc.mediaPlayer);
        fragments.beginTransaction().setMaxLifecycle(vlc, Lifecycle.State.RESUMED).commitNow();
        Screens.await(vlc::isPlaying);
    }

    @Test
    public void androidPlayerPlaysWhenChosen() {
        // Gives every source a one-hour duration so the shadow MediaPlayer accepts any channel
        // URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        LivePlayer player = Screens.openSubCategory(0, LivePlayer.class);
        // Chosen before the channels have loaded and the first one plays.
        Global.player_live = 1;
        // The switch is made before the list loads, so the first channel must start on the Android
        // player rather than VLC.
        Screens.await(() -> player.playerFragment != null && player.playerFragment.isPlaying());
        assertTrue(player.playerFragment instanceof AlternatePlayerFragment);
        assertEquals(player.channelAdapter.items.get(0).url, ((AlternatePlayerFragment) player.playerFragment).mediaUrl);
    }

    @Test
    public void aFailingLiveStreamIsRestartedFiveTimes() {
        LivePlayer player = live();
        // Moves to the second sub-category. Its four channels include, at index 3, the stream this
        // test expects to fail.
        player.findViewById(R.id.nextCat).performClick();
        Screens.await(() -> player.channelAdapter.getCount() == 4);
        // Idles 300 ms so work posted by the new list runs before playChannel is called directly.
        idleFor(300);
        player.playChannel(3);
        Screens.await(() -> player.playerFragment instanceof VlcPlayerFragment && ((VlcPlayerFragment) player.playerFragment).restartCount == 1);
        VlcPlayerFragment vlc = (VlcPlayerFragment) player.playerFragment;
        // Each 3000 ms of virtual time brings exactly one more restart, so the counts 2 to 5 must
        // appear in order. A skipped or doubled step would not match the expected count.
        for (int restart = 2; restart <= 5; restart++) {
            idleFor(3000);
            final int expected = restart;
            Screens.await(() -> vlc.restartCount == expected);
        }
        // A further 3000 ms brings no sixth restart: after five attempts the fragment stops
        // playing and the count stays at 5.
        idleFor(3000);
        Screens.await(() -> !vlc.isPlaying());
        assertEquals(5, vlc.restartCount);
    }

    @Test
    public void infoBarShowsTheChannelAndItsProgrammeThenHides() {
        LivePlayer player = live();
        // ENTER with the menu closed shows the info bar for the current channel. The short idle
        // lets the posted show run.
        Screens.press(player, KeyEvent.KEYCODE_ENTER);
        idleFor(300);

        assertEquals(View.VISIBLE, player.infoBar.getVisibility());
        assertEquals(View.GONE, player.leftMenu.getVisibility());
        // The index is shown one-based, so position 0 reads "1".
        assertEquals("1", text(player, R.id.chn_index));
        assertEquals("Channel One", text(player, R.id.chn_name));
        assertEquals("Morning News", text(player, R.id.epg_current_title));
        Channel channel = player.channelAdapter.items.get(0);
        // Guide times are in epoch seconds, hence the multiplication by 1000 before formatting
        // with the player's own timeFormat.
        assertEquals(player.timeFormat.format(new java.util.Date(channel.epgStart * 1000)), text(player, R.id.epg_current_time));
        assertEquals(player.timeFormat.format(new java.util.Date(channel.epgEnd * 1000)), text(player, R.id.epg_current_delay));
        Screens.await(() -> player.channelLogo.getDrawable() != null);

        // By 3500 ms the info bar's delayed hide has fired.
        idleFor(3500);
        assertEquals(View.GONE, player.infoBar.getVisibility());
    }

    @Test
    public void guideShowsOnlyAProgrammeAiringNowWithItsElapsedShare() {
        LivePlayer player = live();
        Channel channel = player.channelAdapter.items.get(0);
        // The guide fields hold epoch seconds, so the test works in seconds as well.
        long now = System.currentTimeMillis() / 1000;
        ProgressBar progress = player.findViewById(R.id.epg_progress);

        // The programme runs from now-900 to now+2700, so 900 s of its 3600 s have elapsed, giving
        // 900/3600 = 25 percent.
        channel.epgStart = now - 900;
        channel.epgEnd = now + 2700;
        player.updateEpg();
        assertEquals(25, progress.getProgress());

        // A programme starting 60 s from now is not airing yet, so the title falls back to the
        // no-guide text and progress resets to 0.
        channel.epgStart = now + 60;
        channel.epgEnd = now + 3600;
        player.updateEpg();
        assertEquals("No epg available", text(player, R.id.epg_current_title));
        assertEquals(0, progress.getProgress());

        // A zero start also counts as no guide, even though the end is still in the future.
        channel.epgStart = 0;
        player.updateEpg();
        assertEquals("No epg available", text(player, R.id.epg_current_title));
    }

    @Test
    public void keysChangeChannelsWithinTheListAndToggleTheMenu() {
        LivePlayer player = live();
        // MENU with the menu closed shows the info bar, not the left menu.
        Screens.press(player, KeyEvent.KEYCODE_MENU);
        idleFor(300);
        assertEquals(View.GONE, player.leftMenu.getVisibility());
        assertEquals(View.VISIBLE, player.infoBar.getVisibility());

        // DOWN at position 0 does not wrap: the position stays 0.
        Screens.press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, player.currentChannelPosition);
        // UP moves forward and DOWN moves back. Six UP presses on five channels stop at the last
        // index, 4, which is shown as "5".
        for (int i = 0; i < 6; i++) {
            Screens.press(player, KeyEvent.KEYCODE_DPAD_UP);
        }
        assertEquals(4, player.currentChannelPosition);
        assertEquals("5", text(player, R.id.chn_index));
        Screens.press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(3, player.currentChannelPosition);

        // CENTER opens the left menu and hides the info bar.
        Screens.press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        idleFor(300);
        assertEquals(View.VISIBLE, player.leftMenu.getVisibility());
        assertEquals(View.GONE, player.infoBar.getVisibility());
        // Focus must be on the channel list for RIGHT and LEFT to act on it. Here RIGHT selects
        // index 4 and LEFT selects index 0, the two ends of the list.
        player.channelList.requestFocus();
        Screens.press(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(4, player.channelList.getSelectedItemPosition());
        Screens.press(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, player.channelList.getSelectedItemPosition());

        // BACK with the menu open only closes the menu; the activity keeps running.
        Screens.press(player, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, player.leftMenu.getVisibility());
        assertFalse(player.isFinishing());
    }

    @Test
    public void categoryButtonsSwitchToTheNeighbouringSubCategory() {
        LivePlayer player = live();
        // Index 4 is the last of five channels. The next list has only four channels, so that
        // position has no entry there.
        player.playChannel(4);
        player.findViewById(R.id.nextCat).performClick();
        // Info before the new list has loaded shows no channel of it.
        Screens.press(player, KeyEvent.KEYCODE_INFO);
        assertEquals("", text(player, R.id.epg_current_title));
        Screens.await(() -> player.channelAdapter.getCount() == 4);
        assertEquals("Regional channels", text(player, R.id.cat_name));
        assertEquals(1, player.categoryIndex);

        player.findViewById(R.id.prevCat).performClick();
        Screens.await(() -> player.channelAdapter.getCount() == 5);
        assertEquals("National channels", text(player, R.id.cat_name));
        // Prev on the first sub-category does not wrap, so categoryIndex stays 0 and no reload is
        // awaited.
        player.findViewById(R.id.prevCat).performClick();
        assertEquals(0, player.categoryIndex);
    }

    /**
     * Builds a swipe: DOWN at (x1,y1), then ten MOVE events 10 ms apart that each advance a tenth
     * of the way, then UP at (x2,y2) 110 ms after the start. Going from 0.3 to 0.7 of the width,
     * each move adds 0.04 of the width.
     */
    private static void touch(LivePlayer player, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        View screen = player.videoContainer;
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void touchTogglesTheMenuFlingsChangeChannelAndDragsSetVolumeAndBrightness() {
        LivePlayer player = live();
        int width = player.getResources().getDisplayMetrics().widthPixels;
        int height = player.getResources().getDisplayMetrics().heightPixels;

        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the centre form a tap. The 700 ms idle lets any delayed
        // tap handling run before the info bar is checked.
        player.videoContainer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0));
        player.videoContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, width / 2f, height / 2f, 0));
        idleFor(700);
        assertEquals(View.VISIBLE, player.infoBar.getVisibility());

        // A left-to-right swipe moves forward one channel; the reverse swipe goes back.
        touch(player, width * 0.3f, height / 2f, width * 0.7f, height / 2f);
        assertEquals(1, player.currentChannelPosition);
        touch(player, width * 0.7f, height / 2f, width * 0.3f, height / 2f);
        assertEquals(0, player.currentChannelPosition);

        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // Up raises, down lowers; both stay within 0..maxVolume and 0.01..1.
        player.currentVolume = 5;
        touch(player, width * 0.9f, height * 0.6f, width * 0.9f, height * 0.35f);
        assertTrue(player.currentVolume > 5);
        // The new level must reach the music stream itself, not just the field.
        assertEquals(player.currentVolume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.volumeBrightnessView.getVisibility());
        // Each drag spans 90 percent of the height, and two in a row saturate the level. This
        // proves the clamp at maxVolume and, below, the clamp at 0.
        touch(player, width * 0.9f, height * 0.95f, width * 0.9f, height * 0.05f);
        touch(player, width * 0.9f, height * 0.95f, width * 0.9f, height * 0.05f);
        assertEquals(player.maxVolume, player.currentVolume);
        touch(player, width * 0.9f, height * 0.05f, width * 0.9f, height * 0.95f);
        touch(player, width * 0.9f, height * 0.05f, width * 0.9f, height * 0.95f);
        assertEquals(0, player.currentVolume);

        // Drags on the left side, at 0.1 of the width, drive brightness. Downward drags clamp it
        // at 0.01, never 0, both in the field and in the window attributes.
        touch(player, width * 0.1f, height * 0.1f, width * 0.1f, height * 0.9f);
        touch(player, width * 0.1f, height * 0.1f, width * 0.1f, height * 0.9f);
        assertEquals(0.01f, player.brightness, 0.0001f);
        assertEquals(0.01f, player.getWindow().getAttributes().screenBrightness, 0.0001f);

        // The volume and brightness overlay hides within 1500 ms of the last drag.
        idleFor(1500);
        assertEquals(View.GONE, player.volumeBrightnessView.getVisibility());
    }

    @Test
    public void longPressAddsAndRemovesAFavouriteChannel() {
        LivePlayer player = live();
        // Invokes the long-click listener directly for position 2, "Channel Three", with a null
        // row view.
        player.channelList.getOnItemLongClickListener().onItemLongClick(player.channelList, null, 2, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add to favorites", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirm click before the toast and the database are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Channel added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals("Channel Three", ((Channel) Global.db.getFavoriteChannels().get(0)).title);

        // A fresh favourites screen lists three categories. Its first one opens a live player that
        // holds only the favourite channel, matched by URL.
        FavoritesActivity favourites = org.robolectric.Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        Screens.await(() -> favourites.categoryList.getChildCount() == 3);
        favourites.categoryList.getChildAt(0).performClick();
        LivePlayer favouritePlayer = Screens.next(favourites, LivePlayer.class);
        assertEquals(1, favouritePlayer.channelAdapter.getCount());
        assertEquals(player.channelAdapter.items.get(2).url, favouritePlayer.channelAdapter.items.get(0).url);

        // A second long press on the same channel now offers removal instead of adding.
        player.channelList.getOnItemLongClickListener().onItemLongClick(player.channelList, null, 2, 2);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove from favorites", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Channel removed from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(Global.db.getFavoriteChannels().isEmpty());
        // Removing a favourite leaves the player's channel adapter in place.
        assertNotNull(player.channelAdapter);
    }
}

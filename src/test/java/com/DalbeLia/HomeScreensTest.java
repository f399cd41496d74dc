/*
 * Robolectric tests of the home screen's buttons, each opening a screen through open and checking
 * its content against the local panel: favourites, latest additions, settings, account, match page
 * and logout. The panel starts once per class and each test begins from Screens.home(). Several
 * tests write to Global.db or the preferences directly to set up state, and
 * shadowOf(Looper.getMainLooper()).idle() runs posted work so that spinner and dialog callbacks
 * have happened before the assertions read their effects.
 */
package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlternatePlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @BeforeClass
    public static void panel() {
        // Started once before all tests of the class, so every test sees the same panel data.
        Screens.startPanel();
    }

    /**
     * Clicks a home button by id and returns the screen it started; type must match that screen or
     * Screens.next cannot return it as T.
     */
    private static <T extends android.app.Activity> T open(MainActivity home, int button, Class<T> type) {
        home.findViewById(button).performClick();
        return Screens.next(home, type);
    }

    @Test
    public void favouritesListWhatIsStoredOrNothing() {
        MainActivity home = Screens.home();
        FavoritesActivity favourites = open(home, R.id.btn_fav, FavoritesActivity.class);
        // Three fixed rows, live, movies and series, in the order the clicks below rely on.
        Screens.await(() -> favourites.categoryList.getChildCount() == 3);
        assertEquals("Movies", ((TextView) favourites.categoryList.getChildAt(1).findViewById(R.id.title)).getText().toString());

        favourites.categoryList.getChildAt(0).performClick();
        LivePlayer live = Screens.next(favourites, LivePlayer.class);
        // No favourite channel is stored yet, so the live screen opens with no rows but titled
        // with favorites_live.
        assertEquals(0, live.channelAdapter.getCount());
        assertEquals(live.getString(R.string.favorites_live), live.categoryName.getText().toString());
        // Without a channel there is no player: back on the list closes the screen.
        Screens.press(live, KeyEvent.KEYCODE_BACK);
        assertTrue(live.isFinishing());

        // A film with only id, title, rating and year is inserted straight into fav_movies, so the
        // movies row has exactly one favourite to show.
        android.content.ContentValues film = new android.content.ContentValues();
        film.put("id", 2002);
        film.put("title", "Paper Boats");
        film.put("rating", 6.8);
        film.put("year", "2016");
        Global.db.sqL.insert("fav_movies", null, film);
        // The favourites are read when the movies screen opens, which is why the insert comes
        // before this click.
        favourites.categoryList.getChildAt(1).performClick();
        MovieActivity movies = Screens.next(favourites, MovieActivity.class);
        // Waits for the single card to be laid out before reading the adapter.
        Screens.await(() -> movies.recyclerView.getChildCount() == 1);
        assertEquals("Paper Boats", movies.adapter.items.get(0).title);

        favourites.categoryList.getChildAt(2).performClick();
        SerieActivity series = Screens.next(favourites, SerieActivity.class);
        // No favourite series is stored, so the grid is empty and the header comes from
        // favorites_series.
        assertEquals(0, series.adapter.getItemCount());
        assertEquals(series.getString(R.string.favorites_series), series.path.getText().toString());
    }

    @Test
    public void latestLoadsThePanelsNewestOfEachKind() {
        MainActivity home = Screens.home();
        LatestActivity latest = open(home, R.id.btn_notify, LatestActivity.class);
        // The three rows appear only after loading, so their count is awaited.
        Screens.await(() -> latest.categoryList.getChildCount() == 3);

        latest.categoryList.getChildAt(0).performClick();
        // Each row starts its screen only after loading its items, so the test waits for the
        // intent before taking it.
        Screens.await(() -> shadowOf(latest).peekNextStartedActivity() != null);
        LivePlayer live = Screens.next(latest, LivePlayer.class);
        assertEquals(4, live.channelAdapter.getCount());
        assertEquals("Channel One", live.channelAdapter.items.get(0).title);
        // Opening the live list also starts playing a channel; the test waits until the player
        // fragment exists and reports playing.
        Screens.await(() -> live.playerFragment != null && live.playerFragment.isPlaying());

        latest.categoryList.getChildAt(1).performClick();
        Screens.await(() -> shadowOf(latest).peekNextStartedActivity() != null);
        MovieActivity movies = Screens.next(latest, MovieActivity.class);
        assertEquals(3, movies.adapter.getItemCount());
        // A five-based rating is doubled; a film without release date keeps its annee_sortie.
        assertEquals(7.0, movies.adapter.items.get(1).rating, 0.0);
        assertEquals("2004", movies.adapter.items.get(2).year);

        latest.categoryList.getChildAt(2).performClick();
        Screens.await(() -> shadowOf(latest).peekNextStartedActivity() != null);
        SerieActivity series = Screens.next(latest, SerieActivity.class);
        assertEquals(2, series.adapter.getItemCount());
    }

    @Test
    public void settingsStoreThePlayersAndGridSizesAndShowThemAgain() {
        MainActivity home = Screens.home();
        SettingsActivity settings = open(home, R.id.btn_config, SettingsActivity.class);
        Spinner live = settings.findViewById(R.id.spinner_live);
        // VLC is the first entry, selected while nothing has been stored.
        assertEquals("VLC", live.getSelectedItem().toString());
        live.setSelection(1);
        ((Spinner) settings.findViewById(R.id.spinner_series)).setSelection(1);
        // Selections are delivered through posted callbacks, so the looper is idled before
        // anything reads their effects.
        shadowOf(Looper.getMainLooper()).idle();

        ListView menu = settings.findViewById(R.id.setting_list);
        // Menu item 1 swaps in a page whose spinner_movies holds the movies grid size.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner movies = settings.findViewById(R.id.spinner_movies);
        // That spinner starts at position 2, and choosing position 0 stores 4 as movies_grid_size.
        assertEquals(2, movies.getSelectedItemPosition());
        movies.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = settings.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Player choices are stored as spinner positions under player_live and player_series in
        // user_info.
        assertEquals(1, prefs.getInt("player_live", 0));
        assertEquals(1, prefs.getInt("player_series", 0));
        assertEquals(4, prefs.getInt("movies_grid_size", 0));

        // Menu item 2 shows the about page with the version text built by SettingsFragment.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Version 3.0", ((TextView) settings.findViewById(R.id.app_version_text)).getText().toString());

        // A fresh SettingsActivity must read the stored choices back, so live now shows the second
        // entry.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity again = controller.get();
        assertEquals("Android player", ((Spinner) again.findViewById(R.id.spinner_live)).getSelectedItem().toString());
        assertEquals(0, ((Spinner) again.findViewById(R.id.spinner_movies)).getSelectedItemPosition());
        // Recreated, as on a rotation, it shows its one page.
        assertEquals(1, ((ViewGroup) controller.recreate().get().findViewById(R.id.fragment_content)).getChildCount());

        // The films screen opened afterwards must lay out its grid with the stored size as its
        // number of columns.
        MovieActivity films = Screens.openSubCategoryKeepingSettings(2, MovieActivity.class);
        assertEquals(4, ((GridLayoutManager) films.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void accountShowsThisDevicesAccount() {
        MainActivity home = Screens.home();
        AccountActivity account = open(home, R.id.btn_account, AccountActivity.class);
        // The code comes from the panel's account data and the serial from Global.sn.
        assertEquals("12345678", ((TextView) account.findViewById(R.id.code_val)).getText().toString());
        assertEquals("2027-06-30", ((TextView) account.findViewById(R.id.expire_val)).getText().toString());
        // 17 characters is six two-digit hex pairs joined by five colons, the usual MAC format.
        assertEquals(17, ((TextView) account.findViewById(R.id.mac_val)).getText().length());
        assertEquals(Global.sn, ((TextView) account.findViewById(R.id.serial_val)).getText().toString());
        // The model is the device's own Build.MODEL.
        assertEquals(Build.MODEL, ((TextView) account.findViewById(R.id.model_val)).getText().toString());
    }

    @Test
    public void matchPageOpensInTheWebViewAndKeepsItsLinks() {
        MainActivity home = Screens.home();
        // Global.url_match is overwritten so the page points at the local panel before the screen
        // opens.
        Global.url_match = "http://127.0.0.1:8091/img/match.png";
        MatchActivity match = open(home, R.id.btn_match, MatchActivity.class);
        WebView web = match.findViewById(R.id.webView);
        // Loading is checked through the shadow's last loaded URL, not by rendering the page.
        assertEquals(Global.url_match, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A hand-built request standing for a tapped link in the main frame.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1:8091/img/next.png"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // True means the client handled the link itself; the next assertion shows it loaded the
        // link in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals("http://127.0.0.1:8091/img/next.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsEverythingAndOpensLoginAloneOrNoCloses() throws Exception {
        MainActivity home = Screens.home();
        // An activation code and a favourite channel are stored so the logout can be seen to
        // remove them.
        Global.edGlobal.putString("active_code", "12345678").commit();
        android.content.ContentValues channel = new android.content.ContentValues();
        channel.put("id", 1001);
        Global.db.sqL.insert("fav_channel", null, channel);
        File imageCache = new File(home.getCacheDir(), "image_manager_disk_cache");
        // Waits until the image cache directory holds more than one entry, so that later dropping
        // back to at most one shows the logout cleared it.
        Screens.await(() -> imageCache.list() != null && imageCache.list().length > 1);

        home.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the negative button must close the dialog and start no screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.btn_logout).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button must start LoginActivity, finish home, empty user_info and
        // remove the favourite channels.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(home.getSharedPreferences("user_info", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(Global.db.getFavoriteChannels().isEmpty());
        // The cache's clearing is awaited rather than asserted at once, as it may finish after the
        // click returns.
        Screens.await(() -> imageCache.list() == null || imageCache.list().length <= 1);
    }
}

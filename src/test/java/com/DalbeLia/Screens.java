/*
 * Builds the screens the Robolectric tests start from, each by driving the one before it. activate
 * sets up the login activity and the Global account fields, home opens MainActivity and waits for
 * its bouquets, family clicks the first bouquet, and openSubCategory clicks a sub-category and
 * opens whatever activity that started. Loading is waited for with await, which turns the main
 * looper, and next builds the activity a click has started. The KeepingSettings variants skip
 * activate, so player and grid values a test has set in Global stay as they are.
 */
package com.DalbeLia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;

import panel.PanelServer;

/** Helpers of the screen tests: the panel stand-in, waiting for background work, activation. */
final class Screens {

    private Screens() {
    }

    static void startPanel() {
        PanelServer.start();
    }

    /** Runs the main looper, one frame at a time, until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's simulated clock, because idleFor
        // moves that clock 16 ms per turn however long the loop really takes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each turn runs one 16 ms frame of posted and delayed main-thread work, then sleeps
            // briefly in real time so other threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The start, then what a successful activation leaves: LoginActivity opens the database and
     * the preferences, and Global holds the account as ContentLoadTask's login sets it.
     */
    static LoginActivity activate() {
        // Glide outlives a test's application; each test starts it anew on its own.
        Glide.tearDown();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Global.status = 1;
        Global.code = "12345678";
        login.prepareLogin(true);
        Global.expire = "2027-06-30";
        Global.msg = "Welcome to the service";
        // The zero player settings and grid size 6 are what the tests rely on: SeriesTest expects
        // a span count of 6 and, with player_series 0, the VLC fragment.
        Global.url_match = null;
        Global.player_live = 0;
        Global.player_movies = 0;
        Global.player_series = 0;
        Global.movies_grid_size = 6;
        Global.series_grid_size = 6;
        return login;
    }

    /** From home, the first bouquet ("Family") with its first category's sub-categories. */
    static CategoryActivity family() {
        activate();
        return familyKeepingSettings();
    }

    /** The home screen behind the activation, with its two bouquets shown. */
    static MainActivity home() {
        activate();
        return homeKeepingSettings();
    }

    private static MainActivity homeKeepingSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on the row count rather than a fixed delay lets the bouquets load at their own
        // pace.
        await(() -> home.menuList.getChildCount() == 2);
        return home;
    }

    private static CategoryActivity familyKeepingSettings() {
        MainActivity home = homeKeepingSettings();
        // In Robolectric a click only records the started intent; next then builds the activity
        // from it.
        home.menuList.getChildAt(0).performClick();
        CategoryActivity activity = next(home, CategoryActivity.class);
        // Position in openSubCategory indexes these four sub-category rows.
        await(() -> activity.categoryList.getChildCount() == 2 && activity.subCategoryList.getChildCount() == 4);
        return activity;
    }

    /** The screen of the family's sub-category at that position. */
    static <T extends Activity> T openSubCategory(int position, Class<T> type) {
        activate();
        return openSubCategoryKeepingSettings(position, type);
    }

    /** As openSubCategory, with the player and grid settings left as they are. */
    static <T extends Activity> T openSubCategoryKeepingSettings(int position, Class<T> type) {
        CategoryActivity family = familyKeepingSettings();
        family.subCategoryList.getChildAt(position).performClick();
        return next(family, type);
    }

    /** Presses and releases a key on the activity's window. */
    static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started, and a different class name means the click led
        // elsewhere; either way the test fails and names what was started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + ", started " + intent);
        }
        // The started intent is passed on, so the new activity gets its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Robolectric tests for the home screen. They cover the account details, the bouquet list and its
 * backgrounds, the navigation buttons, and the update dialog's cancel, settings, installer and
 * download paths. home() opens the screen through Screens.home and waits until the latest total
 * reads "9", so the panel data has been applied. updateDialog finds the dialog that belongs to a
 * given home screen, because dialogs from earlier screens can still be registered with
 * ShadowDialog. The update tests read the click listener's host to check or change its minVersion.
 */
package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.UpdateClickListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void panel() {
        Screens.startPanel();
    }

    private static MainActivity home() {
        MainActivity home = Screens.home();
        // Waiting for the "9" total makes sure the panel answer is on screen before any test reads
        // it.
        Screens.await(() -> "9".equals(((TextView) home.findViewById(R.id.last_total)).getText().toString()));
        return home;
    }

    /** The update dialog of this home screen; an earlier screen's late check may show its own. */
    private static AlertDialog updateDialog(MainActivity home) {
        // A one-element array lets the lambda hand the found dialog back, since a lambda may only
        // capture effectively final locals.
        AlertDialog[] found = new AlertDialog[1];
        Screens.await(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                View cancel = shown.findViewById(R.id.update_cancel);
                // A dialog matches only if it is showing, has an update_cancel button, and that
                // button's listener has this home screen as its host activity. A later match in
                // the list replaces an earlier one.
                if (shown.isShowing() && cancel != null && updateListener(cancel).host.activity == home) {
                    found[0] = (AlertDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static UpdateClickListener updateListener(View button) {
        // The cast holds only when the button's listener is an UpdateClickListener. Its host field
        // ties the dialog to its activity and its minVersion.
        return (UpdateClickListener) shadowOf(button).getOnClickListener();
    }

    @Test
    public void homeShowsAccountBouquetsAndLatestTotal() {
        MainActivity home = home();

        assertEquals("2027-06-30", ((TextView) home.findViewById(R.id.expire_time)).getText().toString());
        assertEquals("Welcome to the service", ((TextView) home.findViewById(R.id.main_message)).getText().toString());
        assertEquals("Family", ((TextView) home.menuList.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Sports & News", ((TextView) home.menuList.getChildAt(1).findViewById(R.id.title)).getText().toString());
        ImageView logo = home.menuList.getChildAt(1).findViewById(R.id.image);
        // Logos load asynchronously, hence the await instead of a direct check.
        Screens.await(() -> logo.getDrawable() != null);

        // The first bouquet has focus and shows its background; the second shows its own.
        ImageView background = home.findViewById(R.id.bg_cat);
        Screens.await(() -> background.getDrawable() != null);
        Drawable first = background.getDrawable();
        // Focusing the second bouquet must swap the background for a different drawable, checked
        // by identity against the first.
        home.menuList.getChildAt(1).requestFocus();
        Screens.await(() -> background.getDrawable() != null && background.getDrawable() != first);
    }

    @Test
    public void navButtonsOpenTheirScreens() {
        MainActivity home = home();
        int[] buttons = {R.id.btn_config, R.id.btn_account, R.id.btn_fav, R.id.btn_notify};
        Class<?>[] screens = {SettingsActivity.class, AccountActivity.class, FavoritesActivity.class, LatestActivity.class};
        // The two arrays pair each button with the screen it must start, index by index.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Before Global.url_match is set here, the match button starts nothing; once a URL is set,
        // it opens MatchActivity.
        home.findViewById(R.id.btn_match).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        Global.url_match = "http://127.0.0.1:8091/img/match.png";
        home.findViewById(R.id.btn_match).performClick();
        assertEquals(MatchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_logout).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        assertEquals("Warning", ((TextView) logout.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void updateDialogCancelClosesItOrTheAppAboveMinVersion() {
        MainActivity home = home();
        AlertDialog dialog = updateDialog(home);
        // The message must name the update file the panel offers.
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("'update-4.apk'"));

        // Cancel with the panel's own minVersion only dismisses the dialog and keeps the home
        // screen open.
        dialog.findViewById(R.id.update_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A fresh home screen brings a new dialog, and updateDialog tells it apart from the
        // dismissed one by its host.
        home = home();
        dialog = updateDialog(home);
        // A panel whose minVersion is above this app's version 3 makes Cancel close the app.
        updateListener(dialog.findViewById(R.id.update_cancel)).host.minVersion = 4;
        dialog.findViewById(R.id.update_cancel).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateOpensSettingsInstallerOrDownload() throws Exception {
        MainActivity home = home();
        AlertDialog dialog = updateDialog(home);

        // Without permission to request installs, OK sends the user to the unknown-sources
        // settings screen.
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(false);
        dialog.findViewById(R.id.update_ok).performClick();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(home).getNextStartedActivity().getAction());

        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        // A file with that name already in the app's downloads directory makes OK install it
        // instead of downloading it again.
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-4.apk");
        assertTrue(file.createNewFile());
        dialog.findViewById(R.id.update_ok).performClick();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertFalse(dialog.isShowing());
        // Below API 24 the installer gets the file's own URI.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 23 for this one click. The finally block restores it so that later
        // code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            dialog.findViewById(R.id.update_ok).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // On level 23 the install intent carries a file URI built from the downloaded file.
        assertEquals(Uri.fromFile(file), shadowOf(home).getNextStartedActivity().getData());

        // With the file gone, OK enqueues one download request for the panel's update URL and
        // shows a progress dialog.
        assertTrue(file.delete());
        dialog.findViewById(R.id.update_ok).performClick();
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://127.0.0.1:8091/download/update-4.apk", request.getUri().toString());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // 50 of 200 bytes is 50/200 = 25 percent, which the dialog's bar must reach. Marking the
        // request successful then closes the dialog.
        request.setTotalSize(200);
        request.setBytesSoFar(50);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        ProgressBar bar = progress.findViewById(R.id.loader);
        Screens.await(() -> bar.getProgress() == 25);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Screens.await(() -> !progress.isShowing());
    }
}

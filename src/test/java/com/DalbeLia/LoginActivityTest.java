/*
 * Robolectric tests for the activation screen, run against the panel that Screens.startPanel
 * starts once per class. Each test builds a fresh LoginActivity and drives its code field and its
 * Login and Restore buttons. It then checks the message text, the progress bar, focus, and whether
 * any next activity was started. The panel refuses the codes used here, so every path ends back on
 * the code field with a message.
 */
package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Exact refusal text that both the login test and the saved-code test wait for.
     */
    static final String LOGIN_REFUSAL = "Activation refused: this code is not valid or its subscription has expired.";

    @BeforeClass
    public static void panel() {
        Screens.startPanel();
    }

    private static LoginActivity start() {
        // setup() runs create, start and resume, so the screen is fully shown before a test
        // touches it.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void startShowsCodeFieldButtonsLogoAndEmptyMessage() {
        LoginActivity activity = start();

        assertEquals(View.VISIBLE, activity.codeInput.getVisibility());
        assertTrue(activity.codeInput.hasFocus());
        assertEquals("Login", activity.loginButton.getText().toString());
        assertEquals("Restore", activity.restoreButton.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.app_logo)).getDrawable());
        assertEquals("", activity.messageText.getText().toString());
    }

    @Test
    public void loginAsksThePanelAndShowsItsRefusal() {
        LoginActivity activity = start();
        activity.codeInput.setText("12345678");
        // Focus is moved away first, so the later check proves that the refusal returns focus to
        // the code field.
        activity.restoreButton.requestFocus();

        activity.loginButton.performClick();
        // The wait message appears synchronously on click, before the panel answers.
        assertEquals(activity.getString(R.string.would_you_wait), activity.messageText.getText().toString());
        Screens.await(() -> LOGIN_REFUSAL.equals(activity.messageText.getText().toString()));

        // A refusal leaves status at 0, hides the progress bar and starts no activity.
        assertEquals(0, Global.status);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertTrue(activity.codeInput.hasFocus());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginRefusesShortCodesAndMissingConnection() {
        LoginActivity activity = start();
        // A three-character code is rejected locally with the invalid-code message. The
        // eight-character code below passes that check and fails on connectivity instead.
        activity.codeInput.setText("123");
        activity.loginButton.performClick();
        assertEquals(activity.getString(R.string.invalid_code), activity.messageText.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the code fails before any request is made, and the progress bar
        // stays hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.codeInput.setText("12345678");
        activity.loginButton.performClick();
        assertEquals(activity.getString(R.string.check_internet_connection), activity.messageText.getText().toString());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void savedCodeLogsInAtStart() {
        // commit() writes synchronously, so the code is stored before the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().putString("active_code", "87654321").commit();
        LoginActivity activity = start();

        // The saved code fills the field and is sent at start without any click.
        assertEquals("87654321", activity.codeInput.getText().toString());
        Screens.await(() -> LOGIN_REFUSAL.equals(activity.messageText.getText().toString()));
        assertTrue(activity.codeInput.hasFocus());
    }

    @Test
    public void restoreShowsTheRefusalAndClearsTheCode() {
        LoginActivity activity = start();
        // A code containing letters still reaches the panel on Restore, and the panel's answer
        // starts with "Restore refused".
        activity.codeInput.setText("abcd1234");

        activity.restoreButton.performClick();
        Screens.await(() -> activity.messageText.getText().toString().startsWith("Restore refused"));

        // After a refused restore, both the field and Global.code are emptied.
        assertEquals("", activity.codeInput.getText().toString());
        assertEquals("", Global.code);
        assertTrue(activity.codeInput.hasFocus());
    }
}

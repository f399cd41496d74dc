package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void startShowsCodeFieldButtonsLogoAndEmptyMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.codeInput.getVisibility());
        assertTrue(activity.codeInput.hasFocus());
        assertEquals("Login", activity.loginButton.getText().toString());
        assertEquals("Restore", activity.restoreButton.getText().toString());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.app_logo)).getDrawable());
        assertEquals("", activity.messageText.getText().toString());
        assertNotNull(Global.db);
    }
}

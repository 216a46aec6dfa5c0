package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cy.browser.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrowserShareTest {

    @Test
    public void shareFromTheMenuFiresTheShareIntentWithThePageUrl() {
        DeviceInfo.splashPassed = true;
        Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.titlebar_url).requestFocus();
        EditText input = activity.findViewById(R.id.titlebar_url_input);
        input.setText("example.com");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.bottomBar).findViewById(R.id.titleBar).performClick();   // more menu
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_other).performClick();       // "other apps"

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://example.com"));
    }
}

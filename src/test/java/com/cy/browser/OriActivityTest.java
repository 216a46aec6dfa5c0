package com.cy.browser;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;

import com.cy.browser.utils.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OriActivityTest {

    @Test
    public void landscapeRowStoresAndAppliesLandscape() {
        OriActivity activity = Robolectric.buildActivity(OriActivity.class).setup().get();
        activity.findViewById(R.id.landscape_setting).performClick();
        assertEquals(2, ConfigPrefs.getOriStatus(activity));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}

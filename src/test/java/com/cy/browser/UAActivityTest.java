package com.cy.browser;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cy.browser.utils.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UAActivityTest {

    @Test
    public void pcRowStoresDesktopPagesAndMobileRowGoesBack() {
        UAActivity activity = Robolectric.buildActivity(UAActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_select_day).getVisibility());

        activity.findViewById(R.id.rl_night).performClick();
        assertEquals(2, ConfigPrefs.getUaStatus(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_select_night).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_select_day).getVisibility());

        activity.findViewById(R.id.rl_day).performClick();
        assertEquals(1, ConfigPrefs.getUaStatus(activity));
    }
}

package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachEntryStartsItsScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.setting_list);
        Class<?>[] screens = {ChangeSearchEngineActivity.class, UAActivity.class, SetDefaultActivity.class,
                ClearCacheActivity.class, OriActivity.class, SettingAdActivity.class, SetupScriptActivity.class,
                SheildAdActivity.class};
        assertEquals(screens.length + 1, list.getAdapter().getCount()); // the last row is the text size
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}

package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ChoiceCityActivityTest {

    /** The home page opens the picker for request 108; returns what the picker handed back. */
    private static Intent pick(java.util.function.Consumer<ChoiceCityActivity> choose) {
        Activity home = Robolectric.setupActivity(Activity.class);
        home.startActivityForResult(new Intent(home, ChoiceCityActivity.class), 108);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(108, started.requestCode);
        ChoiceCityActivity picker = Robolectric.buildActivity(ChoiceCityActivity.class, started.intent).setup().get();
        choose.accept(picker);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void hotCityIsHandedBack() {
        Intent result = pick(picker -> {
            GridView grid = picker.findViewById(R.id.hotCityGrid);
            grid.performItemClick(grid.getChildAt(1), 1, 1);
        });
        assertEquals("武汉", result.getStringExtra("city"));
        assertEquals("", result.getStringExtra("district"));
    }

    @Test
    public void cityFoundByNameIsHandedBackWithItsDistrict() {
        AppServer.start(RuntimeEnvironment.getApplication());
        Intent result = pick(picker -> {
            picker.findViewById(R.id.searchEdit).performClick();
            ((EditText) picker.findViewById(R.id.searchEdit)).setText("武昌");
            ListView list = picker.findViewById(R.id.searchList);
            long end = System.currentTimeMillis() + 10000;
            while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(0, 0);
                list.layout(0, 0, 480, 800);
            }
            assertEquals(View.VISIBLE, picker.findViewById(R.id.searchResultLay).getVisibility());
            assertEquals(View.GONE, picker.findViewById(R.id.searchEmptyLay).getVisibility());
            list.performItemClick(list.getChildAt(0), 0, 0);
        });
        assertEquals("武汉", result.getStringExtra("city"));
        assertEquals("武昌区", result.getStringExtra("district"));
    }
}

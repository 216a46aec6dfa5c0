package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.view.myGridview.DragGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private static void touch(View grid, int action, View item) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragAndDeleteAreSavedOnBack() {
        Context context = RuntimeEnvironment.getApplication();
        BrowserDao dao = TestBrowserDatabase.open(context);
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) {
            TaskEntity site = new TaskEntity();
            site.setTitle(name);
            site.setTag("https://" + name + ".example/");
            site.setIconUrl("#3366CC");
            dao.saveLabel(site, 2);
        }
        EditActivity activity = Robolectric.setupActivity(EditActivity.class);
        DragGridView grid = activity.findViewById(R.id.userGridView);

        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(2));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();

        grid.getChildAt(0).findViewById(R.id.item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());

        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))); // left to the system
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        List<String> names = new ArrayList<>();
        for (TaskEntity site : dao.getTopLabels()) {
            names.add(site.getTitle());
        }
        assertEquals(Arrays.asList("Gamma", "Alpha"), names);
    }
}

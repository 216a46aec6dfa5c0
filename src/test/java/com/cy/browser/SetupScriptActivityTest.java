package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.entity.ScriptEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupScriptActivityTest {
    private BrowserDao dao;
    private SetupScriptActivity activity;

    @Before
    public void openScripts() {
        Context context = RuntimeEnvironment.getApplication();
        dao = TestBrowserDatabase.open(context);
        activity = Robolectric.buildActivity(SetupScriptActivity.class).setup().get();
    }

    private void type(String title, String domain, String code) {
        activity.findViewById(R.id.shield_ad_add_iv).performClick();
        ((EditText) activity.findViewById(R.id.shield_ad_list_item_title)).setText(title);
        ((EditText) activity.findViewById(R.id.shield_ad_list_item_domain)).setText(domain);
        ((EditText) activity.findViewById(R.id.shield_ad_list_item_code)).setText(code);
    }

    // the list is loaded on a worker thread and handed to the main thread
    private View firstRow() throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.shield_ad_list);
        for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        return list.getChildAt(0);
    }

    @Test
    public void addedScriptIsStoredEnabledThenSwitchedOffAndDeleted() throws InterruptedException {
        type("Dark", "news.example", "document.body.style.background='#000'");
        activity.findViewById(R.id.shield_ad_save_tv).performClick();
        List<ScriptEntity> enabled = dao.getEnabledScripts();
        assertEquals(1, enabled.size());
        assertEquals("news.example", enabled.get(0).getDomain());

        View row = firstRow();
        row.findViewById(R.id.script_switch).performClick();
        assertEquals(0, dao.getEnabledScripts().size());
        row.findViewById(R.id.item_srcipt_layout).performClick();
        assertEquals(0, dao.getScripts(false).size());
    }

    @Test
    public void backWithUnsavedWorkAsksAndDiscardLeavesNothing() {
        type("Dark", "news.example", "alert(1)");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.not_update_btn).performClick();
        assertEquals(0, dao.getScripts(false).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shield_ad_add_iv).getVisibility());
    }
}

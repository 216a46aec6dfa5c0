package com.cy.browser.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.cy.browser.R;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.utils.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

// Kept in src/test/pending until ExitDialog (BrowserController2, FloatWindowHelper, BrowserConfig, BrowserUtils) compiles.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitDialogTest {

    private final List<String> calls = new ArrayList<>();
    private final BrowserController2 controller = (BrowserController2) Proxy.newProxyInstance(
            BrowserController2.class.getClassLoader(), new Class<?>[]{BrowserController2.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                return method.getReturnType() == boolean.class ? false : null;
            });

    @Test
    public void exitWithClearHistoryClearsItAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] dismissed = {false};
        ExitDialog dialog = new ExitDialog(activity, controller, () -> dismissed[0] = true);
        dialog.show();
        dialog.findViewById(R.id.remind_check_box).performClick();   // "clear history on exit"
        dialog.findViewById(R.id.clear_check_box).performClick();    // "don't remind"
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(List.of("pauseTabs"), calls);
        assertFalse(ConfigPrefs.isNoNoticeSetting(activity));
        assertEquals(1, ConfigPrefs.getTestNum(activity));
        assertTrue(dismissed[0]);
        assertTrue(activity.isFinishing());
    }
}

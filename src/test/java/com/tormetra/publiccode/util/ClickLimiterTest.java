package com.tormetra.publiccode.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserScreen;
import com.cy.browser.SplashActivity;
import com.tormetra.publiccode.db.AdBlockDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickLimiterTest {

    @Test
    public void pastTheServersLimitAnAdClickAsksForTheCaptcha() throws Exception {
        // the start's config reply (local server) turns the check on: 5 ad clicks within 10 s
        BrowserActivity main = new BrowserScreen().activity;
        AdBlockDao dao = ClickLimiter.getRecordDao(main);
        for (int i = 0; i < 4; i++) ClickLimiter.recordClick(main, 5);
        assertEquals(0, dao.getUncompleteVerify().length);

        ClickLimiter.recordClick(main, 5);
        assertArrayEquals(new int[]{5, 10, 5}, dao.getUncompleteVerify());

        // the next start shows the unfinished captcha first (the stand-in can't show it) and goes on
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrowserActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(new int[]{5, 10, 5}, dao.getUncompleteVerify());
    }

    @Test
    public void differentWordsSearchedQuicklyInTheTitleBarAskForTheCaptchaPastTheHourlyLimit() {
        // the start's config: words differing within 15 s count, 10 within an hour ask for the captcha
        BrowserScreen browser = new BrowserScreen();
        AdBlockDao dao = ClickLimiter.getRecordDao(browser.activity);
        browser.type("first");
        browser.type("first");
        for (int i = 1; i < 10; i++) browser.type("word" + i);
        assertEquals(9, dao.getCaptchaCount(1, 6, 0));
        assertEquals(0, dao.getUncompleteVerify().length);

        browser.type("word10");
        assertArrayEquals(new int[]{6, 1, 10}, dao.getUncompleteVerify());
    }

    @Test
    public void withoutTheServersFlagNoClickIsCounted() {
        Context context = RuntimeEnvironment.getApplication();
        ClickLimiter.updateDeviceConfig(context, "{\"checkuseraction\":0,\"adclickmaxnum\":1,"
                + "\"searchclickconfig\":[1,1,1],\"searchkeyconfig\":[1,1,1],\"searchkeydifferenceconfig\":[1,1,1,15,0,0,100]}");
        AdBlockDao dao = ClickLimiter.getRecordDao(context);
        int clicks = dao.getCaptchaCount(5, 5, 0);
        int[] pending = dao.getUncompleteVerify();
        for (int i = 0; i < 3; i++) ClickLimiter.recordClick(context, 5);
        assertEquals(clicks, dao.getCaptchaCount(5, 5, 0));
        assertArrayEquals(pending, dao.getUncompleteVerify());
    }
}

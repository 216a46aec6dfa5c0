package com.cy.browser.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserScreen;
import com.tormetra.publiccode.util.AppConfig2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProcessInitializerTest {

    @Test
    public void theStartUpAdFindsNoAdAndTheMainScreenGoesOn() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        BrowserActivity main = browser.activity;
        long asked = AppConfig2.getSplashCount(main);
        // the main screen waits for the ad SDK (it never gets ready here), then asks for the start-up ad
        long deadline = System.currentTimeMillis() + 30000;   // it polls 100 times, 50 ms apart, in real time
        while (AppConfig2.getSplashCount(main) == asked && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(asked + 1, AppConfig2.getSplashCount(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        main.loadUrl("http://news.example/");
        assertEquals("http://news.example/", browser.loadedUrl());
    }
}

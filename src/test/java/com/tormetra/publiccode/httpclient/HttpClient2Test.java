package com.tormetra.publiccode.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClient2Test {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String[] result = new String[2];
    private final Thread[] thread = new Thread[1];

    private void waitForCallback() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getAnswersOnTheUiThread() throws Exception {
        String base = AppServer.start(context);
        HttpClient2.get(context, base + "/AppSettings.ashx?type=41&key=%E6%AD%A6%E6%98%8C", s -> {
            result[0] = s;
            thread[0] = Thread.currentThread();
        });
        waitForCallback();
        assertEquals("[\"武昌区,武汉\"]", result[0]);
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
    }

    @Test
    public void failedRequestGoesToTheErrorCallbackOnly() throws Exception {
        String base = AppServer.start(context);
        HttpClient2.getWithCallbacks(context, base + "/AppSettings.ashx?type=0", s -> result[0] = s, e -> result[1] = e);
        waitForCallback();
        assertNull(result[0]);
        assertTrue(result[1].contains("404"));
    }
}

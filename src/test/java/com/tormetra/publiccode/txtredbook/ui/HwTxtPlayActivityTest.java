package com.tormetra.publiccode.txtredbook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cy.browser.yuedu.page.PageView;
import com.cy.browser.yuedu.page.ReadAloudController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HwTxtPlayActivityTest {

    @Test // a local .txt (here GBK, as Chinese TXT files often are) opens in the TXT reader and pages with the volume keys
    public void txtFileOpensAndPagesWithTheVolumeKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "book.txt");
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("段").append("正文".repeat(20)).append("\r\n");
        }
        Files.write(file.toPath(), text.toString().getBytes(Charset.forName("GBK")));

        HwTxtPlayActivity.startFromFile(app, file.getPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        HwTxtPlayActivity activity = Robolectric.buildActivity(HwTxtPlayActivity.class, started).setup().get();
        PageView page = (PageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ReadAloudController reader = page.getController();
        assertTrue(reader.getReadAloudText().startsWith("\u3000\u3000第1段正文"));

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, reader.getCurPagePos());
        assertTrue(!reader.getReadAloudText().contains("第1段"));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0, reader.getCurPagePos());
    }
}

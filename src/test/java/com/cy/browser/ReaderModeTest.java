package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.util.PermissionHelper;
import com.cy.browser.fragment.FictionBookmarkFragment;
import com.cy.browser.fragment.WebFragment;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.NavScreen;
import com.cy.browser.yuedu.page.PageView;
import com.cy.browser.yuedu.page.ReadAloudController;
import com.cy.browser.yuedu.service.ReadAloudService;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Robolectric's WebView runs no script: a test hands the Tab's and the catalogue's bridges ("toApp") what the
// injected page scripts would.
@RunWith(RobolectricTestRunner.class)
public class ReaderModeTest {
    private static final String BOOK = "http://novel.test/book/";

    private Activity activity;

    static String url(int chapter) {
        return BOOK + chapter + ".html";
    }

    /** What the page script reads from chapter n: 40 long paragraphs (several pages), links to its neighbours. */
    static String chapter(int n) {
        StringBuilder content = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            content.append("第").append(n).append("章第").append(i).append("段").append("文字".repeat(15)).append("\\n");
        }
        return "{\"title\":\"书\",\"chapter\":\"第" + n + "章\",\"content\":\"" + content + "\",\"next\":\"" + url(n + 1)
                + "\",\"prev\":\"" + url(n - 1) + "\",\"catalog\":\"" + BOOK + "\"}";
    }

    @Before
    public void start() {
        DeviceInfo.splashPassed = true;
        FictionPrefs.readerModeOpen = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.storagePermissions);
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopReadAloud() {
        ReadAloudService.running = false;
        ReadAloudService.isPlaying = false;
    }

    private BrowserWebView page() {
        List<BrowserWebView> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), found, BrowserWebView.class);
        return found.get(0);
    }

    private static <T extends View> void find(View view, List<T> out, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) out.add(type.cast(view));
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), out, type);
        }
    }

    private WebFragment webFragment() {
        for (Fragment f : ((BrowserActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebFragment) return (WebFragment) f;
        }
        throw new AssertionError("no WebFragment");
    }

    private static void call(Object bridge, String method, String json) throws Exception {
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, json);
        ShadowLooper.idleMainLooper();
    }

    /** The page finishes loading and its script hands over the chapter's text. */
    private void pageFinished(int chapter) throws Exception {
        BrowserWebView page = page();
        shadowOf(page).getWebViewClient().onPageFinished(page, url(chapter));
        call(shadowOf(page).getJavascriptInterface("toApp"), "setNovelInfo", chapter(chapter));
    }

    private ReadAloudController reader() {
        return ((PageView) page().getChildAt(0)).getController();
    }

    private void key(int code) {
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        ShadowLooper.idleMainLooper();
    }

    /** Opens chapter 1 the way the user does, taps the reader-mode icon, and lets the preloaded chapter 2 arrive. */
    private ReadAloudController enterReader() throws Exception {
        activity.findViewById(R.id.titlebar_url).requestFocus();
        EditText input = activity.findViewById(R.id.titlebar_url_input);
        input.setText(url(1));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        pageFinished(1);
        View icon = activity.findViewById(R.id.linear_fiction_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(FictionPrefs.readerModeOpen);
        assertEquals(url(2), shadowOf(page()).getLastLoadedUrl());   // the next chapter is fetched ahead
        pageFinished(2);
        return reader();
    }

    @Test // in reader mode the volume keys turn pages, read aloud speaks the page, the chapter list jumps to
          // another chapter, auto-read advances at the speed picked in its dialog, the open-tabs button shows the tabs
    public void readerMode() throws Exception {
        ReadAloudController reader = enterReader();
        assertTrue(reader.getReadAloudText().startsWith("\u3000\u3000第1章第1段"));
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(1, reader.getCurPagePos());
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(0, reader.getCurPagePos());

        activity.findViewById(R.id.tv_readaloud).performClick();
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!ReadAloudService.class.getName().equals(intent.getComponent().getClassName()));
        ServiceController<ReadAloudService> service = Robolectric.buildService(ReadAloudService.class, intent).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        assertTrue(tts.getSpokenTextList().get(0).contains("第1章第1段"));
        service.destroy();

        activity.findViewById(R.id.tv_fiction_tableOfContents).performClick();
        ShadowLooper.idleMainLooper();
        Field field = WebFragment.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView catalogue = (WebView) field.get(webFragment());
        assertEquals(BOOK, shadowOf(catalogue).getLastLoadedUrl());
        StringBuilder chapters = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            chapters.append(i == 1 ? "" : ",").append("{\"title\":\"%E7%AC%AC").append(i).append("%E7%AB%A0\",\"link\":\"").append(url(i)).append("\"}");
        }
        call(shadowOf(catalogue).getJavascriptInterface("toApp"), "setMenuInfo",
                "{\"chapter\":[" + chapters + "],\"next\":\"\",\"select\":[],\"pagetitle\":\"书\"}");
        RecyclerView list = activity.findViewById(R.id.rv_chapter);
        assertEquals("第4章", ((TextView) list.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(url(4), shadowOf(page()).getLastLoadedUrl());
        pageFinished(4);
        reader = reader();
        assertEquals(1, reader.getFictionBeanList().size());
        assertTrue(reader.getReadAloudText().startsWith("\u3000\u3000第4章第1段"));

        activity.findViewById(R.id.novel_showsetup).performClick();
        activity.findViewById(R.id.page_four).performClick();                       // scrolling pages
        activity.findViewById(R.id.novel_start_self_motion_readbook).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar speed = dialog.findViewById(R.id.seek_auto_read);
        speed.setProgress(100);                                                    // fastest
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        dialog.cancel();                                                           // auto-read starts
        long start = System.currentTimeMillis();
        while (reader.getCurPagePos() == 0 && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        long elapsed = System.currentTimeMillis() - start;
        assertEquals(1, reader.getCurPagePos());
        assertTrue("took " + elapsed + " ms", elapsed < 6000);   // a line each 200 ms, not each 500 (the default)
        dialog.show();                                                             // (a tap in the middle)
        dialog.findViewById(R.id.tv_auto_read_exit).performClick();               // auto-read stops

        activity.findViewById(R.id.novel_open_newwindow).performClick();
        ShadowLooper.idleMainLooper();
        List<NavScreen> tabs = new ArrayList<>();
        find(activity.getWindow().getDecorView(), tabs, NavScreen.class);
        assertEquals(1, tabs.size());
    }

    @Test // the book saved from the reader is listed in the novel bookmarks tab, reopens, and can be deleted
    public void savedBookIsListedAndReopens() throws Exception {
        enterReader();
        activity.findViewById(R.id.image_fiction_collectionhistory).performClick();
        assertEquals("书签", ((TextView) activity.findViewById(R.id.fiction_collectionhistory_text)).getText().toString());
        activity.findViewById(R.id.image_fiction_collectionhistory).performClick();   // bookmarked: opens the list
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("position", 0));

        BookmarkHistoryActivity list = Robolectric.buildActivity(BookmarkHistoryActivity.class, open).setup().get();
        RecyclerView rows = novelRows(list, 1);
        Thread.sleep(510);   // a click within 500 ms of the last one is ignored
        rows.getChildAt(0).performClick();
        assertEquals(90, shadowOf(list).getResultCode());
        String saved = shadowOf(list).getResultIntent().getStringExtra("result");
        assertTrue(saved.startsWith(BOOK));   // the tab's chapter page when it was saved

        shadowOf(activity).receiveResult(open, 90, shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(saved, shadowOf(page()).getLastLoadedUrl());   // the reader jumps to it

        BookmarkHistoryActivity again = Robolectric.buildActivity(BookmarkHistoryActivity.class, open).setup().get();
        novelRows(again, 1).getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delect_favorite).performClick();
        novelRows(again, 0);
    }

    /** The novel bookmarks tab's list once it shows n rows. */
    private static RecyclerView novelRows(BookmarkHistoryActivity activity, int n) throws InterruptedException {
        RecyclerView rows = null;
        for (int i = 0; i < 200 && (rows == null || rows.getAdapter().getItemCount() != n || n > 0 && rows.getChildCount() != n); i++) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof FictionBookmarkFragment) rows = ((FictionBookmarkFragment) f).recyclerView;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(n, rows.getAdapter().getItemCount());
        return rows;
    }
}

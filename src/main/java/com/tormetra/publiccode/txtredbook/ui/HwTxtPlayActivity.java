package com.tormetra.publiccode.txtredbook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.cy.browser.novel.ReaderConfig;
import com.cy.browser.yuedu.page.PageView;
import com.cy.browser.yuedu.page.ReadAloudController;
import com.tormetra.publiccode.noveltranscode.FictionBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地 TXT 阅读器：整个文件作为一章，用阅读模式的页面排版，点左右两边或按音量键翻页
 */
public class HwTxtPlayActivity extends Activity implements ReadAloudController.PageListener, PageView.TouchListener {

    private static final String EXTRA_PATH = "path";

    private PageView pageView;
    private ReadAloudController controller;

    public static void startFromFile(Context context, String path) {
        Intent intent = new Intent(context, HwTxtPlayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        File file = path == null ? null : new File(path);
        String text;
        try {
            text = readText(file);
        } catch (IOException e) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        FictionBean book = new FictionBean();
        book.setTitle(file.getName());
        book.setChapterTitle(file.getName().replaceAll("\\.[^.]*$", ""));
        book.setContent(text);
        book.setCurrentUrl(file.getAbsolutePath());

        pageView = new PageView(this);
        pageView.setBackground(ReaderConfig.getInstance().getBackgroundDrawable(this));
        setContentView(pageView);
        controller = pageView.createLoader(book, this, this);
        controller.noMoreChapter = true;
        controller.addFiction(book);
        controller.openChapter(0, 0);
    }

    /** UTF-8 读不通时按 GBK 读 */
    static String readText(File file) throws IOException {
        byte[] bytes;
        try (InputStream in = new FileInputStream(file)) {
            bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    public ReadAloudController getController() {
        return controller;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (controller != null && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            controller.turnNextPage();
            return true;
        }
        if (controller != null && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            controller.turnPrevPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public List<FictionBean> getFictionBeans() {
        return controller == null ? new ArrayList<>() : controller.getFictionBeanList();
    }

    @Override
    public void onPageChanged(int percentage, int currentChapter, int currentPage, boolean isReadAloud) {
    }

    @Override
    public void onPageUnavailable() {
        Toast.makeText(this, "已经是最后一页了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadError(String errorMsg) {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onPageFinish() {
    }

    @Override
    public void onPageCountChanged(int count) {
    }

    @Override
    public void onTouchStart() {
    }

    @Override
    public void onCenterClick() {
    }

    @Override
    public void onPageCancel() {
    }
}

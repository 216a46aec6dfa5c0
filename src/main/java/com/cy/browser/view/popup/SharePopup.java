package com.cy.browser.view.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.net.URL;

/**
 * 长按网页中的链接或图片弹出的菜单
 */
public class SharePopup extends PopupWindow {
    public interface Listener {
        void onSaveImage();

        void onOpenInTab();

        void onReload();

        void onNewTab();

        void onScan(String scanResult);
    }

    private final Activity activity;
    private final boolean isImage;
    private String imageUrl;
    private Listener listener;
    private String url;

    /**
     * @param isImage 长按的是图片（否则是链接）
     * @param link    链接地址（长按图片时为空：图片地址在弹出时取自 WebView）
     * @param pageUrl 当前网页地址
     */
    public SharePopup(Activity activity, int elevation, int width, int height, boolean isImage, int type, String link, String pageUrl) {
        super(width, height);
        this.activity = activity;
        this.isImage = isImage;
        this.url = pageUrl;
        setFocusable(true);
        setOutsideTouchable(true);
        setElevation(elevation);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        if (isImage) {
            addItem(menu, "保存图片", () -> listener.onSaveImage());
            addItem(menu, "识别图中二维码", this::scanImage);
        } else {
            addItem(menu, "后台打开", () -> listener.onOpenInTab());
            addItem(menu, "新窗口打开", () -> listener.onNewTab());
        }
        addItem(menu, "屏蔽此元素", () -> listener.onReload());
        setContentView(menu);
    }

    private void addItem(LinearLayout menu, String text, Runnable action) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(Color.BLACK);
        item.setPadding(48, 30, 96, 30);
        item.setOnClickListener(v -> {
            dismissPopup();
            if (listener != null) {
                action.run();
            }
        });
        menu.addView(item);
    }

    /** 下载图片并识别其中的二维码，识别不出时交回空串 */
    private void scanImage() {
        final String target = imageUrl;
        new Thread(() -> {
            String result = "";
            try (InputStream in = new URL(target).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String text = result;
            activity.runOnUiThread(() -> listener.onScan(text));
        }).start();
    }

    /** 长按图片时，图片地址取自 WebView 的命中结果 */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isImage && parent instanceof WebView && ((WebView) parent).getHitTestResult() != null) {
            imageUrl = ((WebView) parent).getHitTestResult().getExtra();
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}

package com.cy.browser.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.IntentUtils;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

import org.adblockplus.libadblockplus.R;

public class ShareDialogs {
    private static BaseDialog dialog;
    private static boolean isShowing = false;

    public static String shareText = "一款超好用的浏览器！快去下载吧~";
    public static String shareUrl = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_APP_ID";

    public static void showImageShareDialog(final Activity activity, final String imagePath, IWXAPI iwxapi) {
        if (iwxapi == null) {
            return;
        }
        dialog = new BaseDialog(activity, R.style.MyDialogStyle);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 1.0d);
        attributes.height = BrowserUtils.dpToPxRounded(212);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.share_dialog);
        window.setWindowAnimations(R.style.mystyle);
        window.findViewById(R.id.share_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialogs.dialog.cancel();
                ShareDialogs.dialog = null;
                ShareDialogs.isShowing = false;
            }
        });
        window.findViewById(R.id.share_quanzi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialogs.dialog.cancel();
                ShareDialogs.dialog = null;
                ShareDialogs.isShowing = false;
                BrowserUtils.shareImageToWeixin("circle", imagePath, iwxapi, activity);
            }
        });
        window.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialogs.dialog.cancel();
                ShareDialogs.dialog = null;
                ShareDialogs.isShowing = false;
                BrowserUtils.shareImageToWeixin("wechat", imagePath, iwxapi, activity);
            }
        });
        window.findViewById(R.id.share_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialogs.dialog.cancel();
                ShareDialogs.dialog = null;
                ShareDialogs.isShowing = false;
                try {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        Uri fileUri = IntentUtils.getFileUri(activity, file);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        intent.setType("image/*");
                        WebUtils.startActivitySafely(activity, Intent.createChooser(intent, "请选择您要分享的应用"));
                    }
                } catch (Exception ignored) {
                }
            }
        });
        if ("night".equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("browser_model", "day"))) {
            ViewGroup viewGroup = window.findViewById(R.id.share_model);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view = new View(activity);
            view.setBackgroundColor(Color.parseColor("#B3141416"));
            viewGroup.addView(view, layoutParams);
        }
    }

    public static void showLinkShareDialog(final Activity activity, String str, String str2, final Bitmap bitmap, IWXAPI iwxapi) {
        if (activity != null) {
            if (!isShowing) {
                if (TextUtils.isEmpty(str2)) {
                    str = shareText;
                    str2 = shareUrl;
                }
                final String title = str;
                final String pageUrl = str2;
                isShowing = true;
                dialog = new BaseDialog(activity, R.style.MyDialogStyle);
                dialog.setCancelable(false);
                dialog.show();
                Window window = dialog.getWindow();
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (defaultDisplay.getWidth() * 1.0d);
                attributes.height = BrowserUtils.dpToPxRounded(212);
                window.setAttributes(attributes);
                window.setGravity(Gravity.BOTTOM);
                window.setContentView(R.layout.share_dialog);
                window.setWindowAnimations(R.style.mystyle);
                window.findViewById(R.id.share_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialogs.dialog.cancel();
                        ShareDialogs.dialog = null;
                        ShareDialogs.isShowing = false;
                    }
                });
                window.findViewById(R.id.share_quanzi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialogs.dialog.cancel();
                        ShareDialogs.dialog = null;
                        ShareDialogs.isShowing = false;
                        BrowserUtils.shareWebpageToWeixin("circle", title, bitmap, pageUrl, iwxapi, activity);
                        AnalyticsHelper.onEventWithLabel(activity, "browser_share", "circle");
                    }
                });
                window.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialogs.dialog.cancel();
                        ShareDialogs.dialog = null;
                        ShareDialogs.isShowing = false;
                        BrowserUtils.shareWebpageToWeixin("wechat", title, bitmap, pageUrl, iwxapi, activity);
                        AnalyticsHelper.onEventWithLabel(activity, "browser_share", "wechat");
                    }
                });
                window.findViewById(R.id.share_other).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialogs.dialog.cancel();
                        ShareDialogs.dialog = null;
                        ShareDialogs.isShowing = false;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + pageUrl + "\n来自" + activity.getString(com.qq.e.R.string.app_name));
                        WebUtils.startActivitySafely(activity, Intent.createChooser(intent, "请选择您要分享的应用"));
                        AnalyticsHelper.onEventWithLabel(activity, "browser_share", "others");
                    }
                });
                if ("night".equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("browser_model", "day"))) {
                    ViewGroup viewGroup = window.findViewById(R.id.share_model);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    View view = new View(activity);
                    view.setBackgroundColor(Color.parseColor("#B3141416"));
                    viewGroup.addView(view, layoutParams);
                }
            }
        }
    }
}

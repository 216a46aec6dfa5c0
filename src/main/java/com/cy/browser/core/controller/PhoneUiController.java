/*
 * Drives the phone browser's overlays on top of the web content: the search screen and history
 * panel, the slide-in tab switcher, the long-press share popup, the night brightness dialog and a
 * video player that sits either inside the page or in a floating system window. handleKey walks
 * these layers from the top down and closes the first open one before it touches page history. The
 * player and the download store are shared state: playPageVideo creates or replaces videoPlayer,
 * setLoading tears it down, and the VideoCacheManager listener registered in the constructor
 * writes cache progress into downloadStore and the player's download icon. Tab selection and theme
 * changes are passed on to the host controller and to every tab.
 */
package com.cy.browser.core.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.cy.browser.AddFavoriteActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.FeedBackActivity;
import com.cy.browser.ZxingResultActivity;
import com.cy.browser.event.VideoTaskEvent;
import com.cy.browser.fragment.HomeFragment;
import com.cy.browser.utils.PlayStatUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.FileTypeUtil;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ViewAnimUtils;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.HistoryView;
import com.cy.browser.view.NavScreen;
import com.cy.browser.view.NewSearchScreen;
import com.cy.browser.view.dialog.BottomDialog2;
import com.cy.browser.view.dialog.ExitDialog;
import com.cy.browser.view.popup.SharePopup;
import com.cy.browser.webViewVideo.MyJzvdStd;
import com.cy.browser.webViewVideo.VideoHistoryDao;
import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.StatusBarUtil;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.FeedbackDialogs;
import com.media.cache.model.VideoTaskItem;
import com.media.cache.VideoCacheManager;
import com.media.cache.listener.VideoDownloadListener;

import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;

import java.net.URLEncoder;
import java.util.UUID;

import org.adblockplus.libadblockplus.R;

/**
 * 手机端 UI 控制器：管理搜索界面、标签导航、视频播放器、图片/链接长按菜单和视频缓存状态等界面逻辑
 */
public class PhoneUiController extends BrowserController implements UiController {
    /**
     * Built anew by each showTabSwitcher call; isNavShowing reads this view's visibility rather
     * than trusting navVisible.
     */
    private NavScreen navScreen;
    private NewSearchScreen searchScreen;
    private SharePopup sharePopup;
    /**
     * Kept only while the dialog exists; its dismiss callback clears it, so the next
     * showMenuDialog builds a fresh one.
     */
    private ExitDialog menuDialog;
    private HistoryView historyView;
    /**
     * Set by showTabSwitcher and cleared at the start of every selectTab call, even when that call
     * returns early.
     */
    private boolean navVisible = false;
    /**
     * True while slideOutNav runs; selectTab ignores requests during that time, so the out
     * animation is not started twice.
     */
    private boolean navAnimating;
    /**
     * Written by selectTab after -1 has been resolved to the active index.
     */
    private int currentTabIndex;
    private boolean videoEnabled = true;
    /**
     * Counts back presses at the root of a tab: at 0 the next press shows the exit hint, at 1 the
     * next press posts the second message and resets to 0.
     */
    private int backPressCount = 0;
    private String logTag = "PhoneUI";
    /**
     * Random file name chosen in showContextMenu and reused by its save-image callback; when the
     * long-pressed element has no image URL, the previous name stays.
     */
    private String imageFileName = "";
    /**
     * Tracks whether updateHistoryView last received a non-empty URL; refreshHistoryView only
     * re-inserts the panel while this is true.
     */
    private boolean historyVisible = false;
    /**
     * URL last handed to playVideo; updateDownloadState ignores cache events for any other URL.
     */
    private String currentVideoUrl = "";
    /**
     * Read from the keep-floating preference in playPageVideo, and recomputed in setLoading from
     * where the player is actually attached.
     */
    private Boolean floatingVideo = false;
    /**
     * The single live player, null when no video is set up; a BrowserWebView can also hold its own
     * reference, which playVideo reuses.
     */
    private MyJzvdStd videoPlayer;
    /**
     * Combined with portrait orientation in playPageVideo to request fullscreen, and cleared after
     * each play.
     */
    private boolean pendingFullscreen;
    /**
     * Same object as host; passed to every MyJzvdStd this class creates.
     */
    private final BrowserController2 jzvdConfig;
    /**
     * Null when the shared SQLite database could not be opened; most callers check it before use,
     * and openDownloadStore can create it later.
     */
    private DownloadDatabase downloadStore;

    public PhoneUiController(Activity activity, BrowserController2 host) {
        super(activity, host);
        bottomBar.setPhoneUI(this);
        jzvdConfig = host;
        // setupListeners reads downloadListener, an instance field that is initialised after
        // super() returns and before this body runs, so the listener it registers is never null.
        setupListeners();
        // Same store creation as openDownloadStore; when the database is null the store stays
        // null.
        SQLiteDatabase db = DatabaseHelper.getInstance(activity).getDatabase();
        if (db != null) {
            downloadStore = new DownloadDatabase(db, activity);
        }
    }

    /**
     * 显示对话框
     */
    private void showMenuDialog() {
        // Reuses the dialog while it exists, so a repeated call re-shows the same instance instead
        // of stacking a second one; any failure while building or showing it is only printed.
        try {
            if (menuDialog == null) {
                menuDialog = new ExitDialog(activity, host, new ExitDialog.Callback() {
                    @Override
                    public void onDismissed() {
                        menuDialog = null;
                    }
                });
            }
            // The dialog closes only through its own controls or the back key, not by a tap
            // outside it.
            menuDialog.setCanceledOnTouchOutside(false);
            menuDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示夜间模式亮度调整对话框
     */
    private void showBrightnessDialog() {
        // On Android 12 (API 31) and above this returns before any dialog is built, so switching
        // to night mode there shows no brightness control.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return;
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window is sized and filled, so the custom layout replaces
        // the content AlertDialog installs on its first show.
        dialog.show();
        Window window = dialog.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        double width = display.getWidth();

        params.width = (int) (width * 1.0);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A zero dim amount leaves the page behind fully visible, so the effect of the slider can
        // be seen while dragging.
        window.setDimAmount(0.0F);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setContentView(R.layout.dialog_night_brightness);
        final TextView label = window.findViewById(R.id.layout_night_number);
        final SeekBar bar = window.findViewById(R.id.layout_night_seek);
        // The stored slider value; the label shows it as a share of 153 through toPercent.
        int progress = ConfigPrefs.getNightColorMd5(activity);
        label.setText(toPercent(progress) + "%");
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                label.setText(toPercent(value) + "%");
                // Builds an eight-digit colour string whose leading pair is 153 - value + 16 in
                // hex and whose last six digits are zero; value 0 gives "#a9000000", value 153
                // gives "#10000000". For values from 0 to 153 the leading number stays between 16
                // and 169, so it prints as exactly two hex digits, which Android's #AARRGGBB
                // notation reads as the alpha of black.
                themeManager.setColor("#" + Integer.toHexString(153 - value + 16) + "000000");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Only a cancel (outside tap or back) stores the slider position; dragging alone does not
        // save it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ConfigPrefs.setNightColorMd5(activity, bar.getProgress());
            }
        });
    }

    /**
     * Re-attaches the tab's WebView to the bottom panel and to this controller; while navVisible
     * is set it first calls onTabChanged2 for currentTab.
     */
    private void bindTab(Tab tab) {
        if (navVisible) onTabChanged2(currentTab);

        BrowserWebView webView = tab.getWebView();
        // A tab without a WebView is skipped with no attachment.
        if (webView == null) return;
        webView.attachController(webFragment.getBottomPanel(), this);
    }

    /**
     * 处理二维码及条形码扫描结果
     * 该方法由长按菜单的扫描回调调用
     * 逻辑：
     * 1. 检查扫描是否失败（返回空字符串）
     * 2. 创建Intent并设置扫描结果数据
     * 3. 判断内容是否为URL地址
     * 4. 特殊处理微信二维码
     * 5. URL在浏览器中打开，其他内容打开ZxingResultActivity
     */
    private void handleScanResult(String content) {
        // 如果扫描失败，content为空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content ends here with a toast, and nothing is opened.
            Toast.makeText(activity, "Scan failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 创建携带扫描结果的Intent
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", content);
        resultIntent.putExtras(bundle);
        
        // 判断扫描到的内容是否是URL地址（只要以http://，https://，www.开头都认为是）
        if (content.startsWith("http://") || content.startsWith("https://") || content.startsWith("www.")) {
            // 检查是否是微信二维码
            if (content.toLowerCase().startsWith("http://weixin.qq.com/r/") && BrowserUtils.isPackageInstalled(activity, "com.tencent.mm")) {
                BrowserUtils.openWeixin(activity);
            } else {
                // 直接加载URL
                host.loadUrlInTab(null, content);
            }
        } else {
            // 非URL内容：打开ZxingResultActivity显示内容
            Intent intent = new Intent();
            // Any other text, such as plain words or a number, goes to ZxingResultActivity under
            // the "qrcode_result" extra.
            intent.setClass(activity, ZxingResultActivity.class);
            intent.putExtra("qrcode_result", content);
            WebUtils.startActivitySafely(activity, intent);
        }
    }

    /**
     * Only KEYCODE_BACK is consumed and every other key returns false. The back key goes to the
     * first layer that can take it, in this order: a locked fullscreen player, the Jzvd player, a
     * custom view, the tab switcher, the search screen, fullscreen video, the reader, then the tab
     * itself; once this branch is entered it always returns true.
     */
    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Player errors are printed and ignored so the remaining layers still get the back
                // key.
                try {
                    Jzvd video = Jzvd.CURRENT_JZVD;
                    // A locked fullscreen player swallows the key entirely, so back does nothing
                    // while the lock is on.
                    if (video != null && video instanceof MyJzvdStd) {
                        // 由播放器优先拦截返回键
                        if (((MyJzvdStd) video).isLockedFullscreen()) return true;
                    }
                    if (Jzvd.backPress()) return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isCustomViewShowing()) {
                    exitCustomView();
                    return true;
                }
                if (isNavShowing()) {
                    // Closing the switcher returns to the active tab, and the third argument also
                    // closes the reader.
                    selectTab(tabManager.getActiveIndex(), false, true);
                    return true;
                }
                if (isSearchShowing()) {
                    // The tab's load mode is reset before the search screen hides.
                    setCurrentTabLoadMode(false);
                    closeSearchScreen();
                    return true;
                }
                if (com.cy.browser.webViewVideo.VideoUtils.isFullscreenAllowed(activity)) {
                    exitFullscreenVideo();
                    return true;
                }

                if (FictionPrefs.readerModeOpen) {
                    host.closeReader(true);
                    return true;
                }

                // canGoBack is read once here and reused for every later check.
                Tab tab = getCurrentTab();
                boolean canGoBack = tab.canGoBack();

                // 如果视频全屏且可以回退，先退出全屏
                if (tab.isVideoFullscreen() && canGoBack) {
                    tab.exitVideoFullscreen();
                    return true;
                }

                if (canGoBack) {
                    // A tab that is not at its first history entry just goes back one page.
                    if (!tab.isAtHistoryStart()) {
                        tab.goBack();
                        return true;
                    } else {
                        // At the first entry, with the confirmation preference on, the menu dialog
                        // replaces the double-press logic.
                        if (ConfigPrefs.getCancelSearchDialog(activity)) {
                            showMenuDialog();
                            return true;
                        }
                    }
                    // Double-press exit: the first press shows the hint, sets the counter to 1 and
                    // posts one message after 2000 ms; a press while the counter is 1 posts the
                    // other message after 100 ms and sets it back to 0. resetBackPress also sets
                    // it to 0.
                    if (backPressCount == 0) {
                        BrowserUtils.showToast(activity.getString(R.string.press_back_again_to_exit));
                        backPressCount++;
                        tipManager.sendDelayedMessage(2131361803, 2000L);
                    } else {
                        tipManager.sendDelayedMessage(2131361802, 100L);
                        backPressCount = 0;
                    }
                } else {
                    // Without history the tab goes to its home page unless ad-pick mode is on, and
                    // page 4 is shown while the find-bar flag is set; the key is consumed either
                    // way.
                    if (!BrowserApplication.adPickMode) {
                        tab.goHome();
                    }
                    if (BrowserApplication.findBarShown) {
                        showPage(4);
                    }
                    return true;
                }
                return true;
        }
        return false;
    }

    /**
     * Same attachment as bindTab without the switcher notification; a tab without a WebView is
     * ignored.
     */
    @Override
    public void onTabUpdated(Tab tab) {
        BrowserWebView webView = tab.getWebView();
        if (webView != null) webView.attachController(webFragment.getBottomPanel(), this);
    }

    /**
     * Null is ignored; any other WebView must be a BrowserWebView or the cast throws
     * ClassCastException.
     */
    @Override
    public void attachWebView(WebView webView) {
        if (webView != null) {
            ((BrowserWebView) webView).attachController(webFragment.getBottomPanel(), this);
        }
    }

    /**
     * Opens the search screen on page type 0.
     */
    public void onHomeInputShown() {
        onInputUrlShown(0);
    }

    /**
     * Registers downloadListener with the shared VideoCacheManager, and routes navButton clicks to
     * the restore path in showAudioDetail.
     */
    private void setupListeners() {
        VideoCacheManager.getInstance().addListener(downloadListener);
        navButton.setOnClickListener(v -> onVideoIconClick(v));
    }

    /**
     * A tab that is not current is reported to the host first and then selected by index; for the
     * current tab, -1 lets selectTab use the active index. In both cases the index and tab count
     * are stored in ConfigPrefs.
     */
    private void switchToTab(Tab tab) {
        int index = getTabManager().indexOfTab(tab);
        if (tab != getCurrentTab()) {
            host.onTabSelected(tab);
            selectTab(index, false, true);
        } else {
            selectTab(-1, false, true);
        }
        ConfigPrefs.setCurrentPosition(activity, index);
        ConfigPrefs.setTabCount(activity, getTabManager().getTabCount());
    }

    /**
     * Re-themes every view this controller knows about after a day/night switch, then reports the
     * switch to the log endpoint.
     */
    private void applyTheme() {

        TypedValue cardBgValue = new TypedValue();
        TypedValue bgValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // The first resolved value goes to the search screen cards, the second to the more-menu
        // list.
        theme.resolveAttribute(2130903475, cardBgValue, true);
        theme.resolveAttribute(2130903206, bgValue, true);
        bottomBar.applyTheme();
        BottomDialog2 morePage = getMoreMenu();
        if (morePage != null) {
            morePage.applyListTheme(bgValue);
        }
        webFragment.applyNightMode();
        if (searchScreen != null) {
            searchScreen.applyTheme(cardBgValue);
        }
        // Each tab's home fragment is found by the tag "home" plus that tab's hashCode, so the tag
        // must be built the same way wherever the fragment is added.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        for (int i = 0; i < getTabManager().getTabCount(); i++) {
            getTabManager().getTabAt(i).refreshTheme();

            HomeFragment fragment = (HomeFragment) manager.findFragmentByTag("home" + getTabManager().getTabAt(i).hashCode());

            if (fragment != null) fragment.applyTheme();
        }

        try {
            // A failed report is printed and does not affect the theme change.
            HttpClient2.fetch(activity, WebUtils.logUrl + "clickChangeModel?browsertype=" + activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps 0..153 onto 0..100 with integer division, e.g. 76 gives 7600 / 153 = 49.
     */
    private int toPercent(int progress) {
        return progress * 100 / 153;
    }

    /**
     * The view's visibility, not navVisible, decides whether the switcher counts as open.
     */
    private boolean isNavShowing() {
        return navScreen != null && navScreen.getVisibility() == View.VISIBLE;
    }

    /**
     * Prepares the player for url without starting it; playPageVideo starts it when the bundle
     * asks for autoplay. A player already stored on the WebView is reused, otherwise a new one is
     * created and stored there.
     */
    private void playVideo(String url, String name, int orientation, BrowserWebView webView) {
        try {
            JZDataSource data = new JZDataSource(url, name);
            videoPlayer = webView.getMyJzvdStd();
            if (videoPlayer == null) {
                videoPlayer = new MyJzvdStd(activity, jzvdConfig);
                videoPlayer.setUI(this);
                webView.setMyJzvdStd(videoPlayer);
            }
            videoPlayer.setLeftSuspendAutoPlaying(1);
            //把当前播放页面的链接传过去
            videoPlayer.setCurrentUrl(webView.getUrl());
            // Remembered so that later cache events for this URL update the player's download
            // icon.
            currentVideoUrl = url;
            Jzvd.TOOL_BAR_EXIST = false;
            videoPlayer.setUp(data, 0, com.cy.browser.utils.AppConfig.getScreenType());
            // Looks up the cache task state for this exact URL in the download store.
            int state = downloadStore.getVideoTaskState(url);
            // -2 表示没有对应的缓存任务
            if (state == -2) {
                state = 0;
            }
            if (videoPlayer != null) {
                videoPlayer.setDownloadState(state);
            }
            // The floating restore button is hidden while a player is set up.
            navButton.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            // Any failure is reported to analytics rather than printed.
            AnalyticsHelper.reportException(activity, e);
        }
    }

    private void slideInNav() {
        // Both animations run together for 370 ms with deceleration: the overlay fades from 0.3 to
        // full opacity while the switcher slides from half the screen width to x = 0.
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(overlayFrame, "alpha", new float[]{0.3F, 1.0F});
        ObjectAnimator animator = ObjectAnimator.ofFloat(navScreen, "x", new float[]{ConfigPrefs.getScreenWidth(activity) / 2, 0.0F});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(370L);
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(animator0, animator);
        set.start();
    }

    /**
     * Reverse of slideInNav, but linear and also fading the switcher itself; navAnimating is set
     * after start and cleared in onAnimationEnd, where both views become GONE.
     */
    private void slideOutNav() {
        ObjectAnimator animator_alpha0 = ObjectAnimator.ofFloat(overlayFrame, "alpha", new float[]{1.0F, 0.0F});
        ObjectAnimator animator = ObjectAnimator.ofFloat(navScreen, "x", new float[]{0.0F, ConfigPrefs.getScreenWidth(activity) / 2});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(navScreen, "alpha", new float[]{1.0F, 0.0F});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(370L);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(animator2, animator, animator_alpha0);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                navAnimating = false;
                navScreen.setVisibility(View.GONE);
                overlayFrame.setVisibility(View.GONE);
            }
        });
        set.start();
        navAnimating = true;
    }

    /**
     * 视频悬浮按钮点击 - 手机端处理
     */
    private void onVideoIconClick(View v) {
        // Errors in the restore path are only printed.
        try {
            showAudioDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Once the search screen exists, the clipboard-link offer is switched on while it is
        // visible and off otherwise.
        super.onResume();
        if (searchScreen != null) {
            BrowserApplication.offerClipboardLink = searchScreen.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void setShareUrl(String url) {
        // Empty URLs are ignored; before any context menu has been shown sharePopup is null, and
        // the resulting exception is caught and printed.
        try {
            if (!TextUtils.isEmpty(url)) {
                sharePopup.setUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The search screen is hidden before loading so the page is visible; loadUrlInTab gets null as
     * its first argument.
     */
    public void loadUrl(String url) {
        closeSearchScreen();
        host.loadUrlInTab(null, url);
    }

    /**
     * Animates an icon from the last touch point down toward the bottom of the screen; it is
     * called by the ClickDownload handler. The icon is added to contentContainer and removed when
     * its final drop ends.
     */
    @Override
    public void showNewTab() {
        // 动画起始位置（使用触摸点坐标）
        float startX = BrowserWebView.lastTouchX;
        float startY = BrowserWebView.lastTouchY;

        // 创建新的飞行图标
        ImageView flyingIcon = new ImageView(activity);
        flyingIcon.setImageResource(R.drawable.fly_download_icon);
        int iconHeight = BrowserUtils.dpToPxRounded(35);
        int iconWidth = BrowserUtils.dpToPxRounded(35);
        // The landing gap above the bottom is 120 dp while the bottom panel is visible and 75 dp
        // otherwise, and 15 dp whenever the feedback-icon flag is set.
        int bottomOffset = (webFragment.getBottomPanel() != null && webFragment.getBottomPanel().getVisibility() == View.VISIBLE) ? 120 : 75;
        int panelHeight = BrowserUtils.dpToPxRounded(BrowserApplication.showFeedbackIcon ? 15 : bottomOffset);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        // The icon starts a third of its width left of the touch point and one icon height above
        // it; the right and bottom margins are measured from the screen edges.
        params.setMargins((int) startX - iconWidth / 3, (int) startY - iconHeight, DeviceInfo.screenWidth - (int) startX, DeviceInfo.screenHeight - (int) startY);
        contentContainer.addView(flyingIcon, params);

        // 动画1：上升阶段（仿抛物线）
        AnimatorSet animatorSet = new AnimatorSet();
        // Let D = screenHeight - startY - panelHeight in pixels, e.g. 2000 - 1000 - 200 = 800.
        // This first leg moves down to D * 2 / 5 = 320 in 250 ms, using integer arithmetic.
        ObjectAnimator riseY = ObjectAnimator.ofFloat(flyingIcon, "translationY", 0f, (DeviceInfo.screenHeight - (int) startY - panelHeight) * 2 / 5);
        riseY.setInterpolator(new LinearInterpolator());
        riseY.setDuration(250);

        // The horizontal target is T = screenWidth / 2 - startX - iconWidth / 5, e.g. 540 - 300 -
        // 20 = 220 for a 1080 px screen and 100 px icon; this leg covers T * 2 / 3 = 146 after
        // integer division.
        ObjectAnimator riseX = ObjectAnimator.ofFloat(flyingIcon, "translationX", 0f, (DeviceInfo.screenWidth / 2 - (int) startX - iconWidth / 5) * 2 / 3);
        riseX.setInterpolator(new LinearInterpolator());
        riseX.setDuration(250);

        // 动画2：继续移动到底部
        ObjectAnimator fallY = ObjectAnimator.ofFloat(flyingIcon, "translationY", (DeviceInfo.screenHeight - (int) startY - panelHeight) * 2 / 5, (DeviceInfo.screenHeight - (int) startY - panelHeight) - 10);
        // The second leg goes on from 320 to D - 10 = 790 vertically and from 146 to the full 220
        // horizontally, over 300 ms.
        fallY.setInterpolator(new LinearInterpolator());
        fallY.setDuration(300);

        ObjectAnimator fallX = ObjectAnimator.ofFloat(flyingIcon, "translationX", (DeviceInfo.screenWidth / 2 - (int) startX - iconWidth / 5) * 2 / 3, DeviceInfo.screenWidth / 2 - (int) startX - iconWidth / 5);
        fallX.setInterpolator(new LinearInterpolator());
        fallX.setDuration(300);


        // 停留
        ObjectAnimator bounceUpY = ObjectAnimator.ofFloat(flyingIcon, "translationY",
                DeviceInfo.screenHeight - (int) startY - panelHeight - 10, DeviceInfo.screenHeight - (int) startY - panelHeight - 10);
        // A 1500 ms hold at D - 10: start and end values are equal, so only time passes, and the
        // scale-up runs during its first 100 ms.
        bounceUpY.setInterpolator(new LinearInterpolator());
        bounceUpY.setDuration(1500);


        // 下落消失
        ObjectAnimator bounceDownY = ObjectAnimator.ofFloat(flyingIcon, "translationY",
                DeviceInfo.screenHeight - (int) startY - panelHeight - 10, DeviceInfo.screenHeight - (int) startY - panelHeight + 110);
        // The final 600 ms drop goes 120 px further, from D - 10 to D + 110, and its end listener
        // removes the icon.
        bounceDownY.setInterpolator(new LinearInterpolator());
        bounceDownY.setDuration(600);

        // 反弹上升
        ObjectAnimator bounceUpY5 = ObjectAnimator.ofFloat(flyingIcon, "translationY",
                DeviceInfo.screenHeight - (int) startY - panelHeight - 10, DeviceInfo.screenHeight - (int) startY - panelHeight - 60);
        // Moves up to D - 60 in 100 ms; bounceFallY then returns to D - 10 in another 100 ms.
        bounceUpY5.setInterpolator(new LinearInterpolator());
        bounceUpY5.setDuration(100); // 100ms

        // 反弹下落（轻微）
        ObjectAnimator bounceFallY = ObjectAnimator.ofFloat(flyingIcon, "translationY",
                DeviceInfo.screenHeight - (int) startY - panelHeight - 60, DeviceInfo.screenHeight - (int) startY - panelHeight - 10);
        bounceFallY.setInterpolator(new LinearInterpolator());
        bounceFallY.setDuration(100); // 100ms

        bounceDownY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentContainer.removeView(flyingIcon);
            }
        });

        //缩小
        ObjectAnimator bounceScaleXY = ObjectAnimator.ofFloat(flyingIcon, "scaleX", 1f, 0.7f);
        ObjectAnimator bounceScaleYY = ObjectAnimator.ofFloat(flyingIcon, "scaleY", 1f, 0.7f);
        bounceScaleYY.setInterpolator(new LinearInterpolator());
        bounceScaleXY.setInterpolator(new LinearInterpolator());
        bounceScaleYY.setDuration(100); // 100ms
        bounceScaleXY.setDuration(100); // 100ms

        //放大
        ObjectAnimator bounceScaleXYF = ObjectAnimator.ofFloat(flyingIcon, "scaleX", 1f, 1.2f);
        // Scales both axes from 1 to 1.2; the icon keeps that size until it is removed.
        ObjectAnimator bounceScaleYYF = ObjectAnimator.ofFloat(flyingIcon, "scaleY", 1f, 1.2f);
        bounceScaleXYF.setInterpolator(new LinearInterpolator());
        bounceScaleYYF.setInterpolator(new LinearInterpolator());
        bounceScaleXYF.setDuration(100); // 100ms
        bounceScaleYYF.setDuration(100); // 100ms

        // 组装动画序列
        animatorSet.setStartDelay(500); // 添加延迟
        // After a 500 ms delay the order is rise (250) then fall (300), bounce up (100), bounce
        // down (100), hold with scale-up (1500) and drop (600), about 3350 ms in total before
        // removal.
        animatorSet.play(riseY).with(riseX);
        animatorSet.play(fallY).with(fallX).after(riseY);
        animatorSet.play(bounceUpY5).after(fallY);

        animatorSet.play(bounceFallY).after(bounceUpY5);

        animatorSet.play(bounceScaleXYF).with(bounceScaleYYF).with(bounceUpY).after(bounceFallY);
        animatorSet.play(bounceDownY).after(bounceUpY);
        animatorSet.start();
    }

    @Override
    public void openDownloadStore() {
        // Rebuilds downloadStore from the shared database; while the database is still null, the
        // old store, possibly null, is kept.
        SQLiteDatabase db = DatabaseHelper.getInstance(activity).getDatabase();
        if (db != null) {
            downloadStore = new DownloadDatabase(db, activity);
        }
    }

    @Override
    public void refreshSearchList() {
        // Does nothing until the search screen has been created.
        if (searchScreen != null) {
            searchScreen.refreshList();
        }
    }

    /**
     * A new NavScreen replaces whatever overlayFrame held, is shown over a translucent black
     * background and slides in; the current tab's selection is cleared first.
     */
    @Override
    public void showTabSwitcher() {
        navVisible = true;
        navScreen = new NavScreen(activity, host, this);
        overlayFrame.removeAllViews();
        overlayFrame.addView(navScreen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayFrame.setVisibility(View.VISIBLE);
        currentTab.clearSelection();
        overlayFrame.bringToFront();
        overlayFrame.setBackgroundColor(Color.parseColor("#c3000000"));
        slideInNav();
    }


    public void refreshHistoryView() {
        // Moves the panel one position below the container's last child, e.g. [search, history]
        // becomes [search] after removal, and index 0 then gives [history, search]; with an empty
        // container, addView's -1 index appends it.
        if (historyVisible && historyView != null) {
            inputQuickContainer.removeView(historyView);
            inputQuickContainer.addView(historyView, inputQuickContainer.getChildCount() - 1, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void resetBackPress() {
        backPressCount = 0;
    }

    @Override
    public void updateHistoryView(String url) {
        // A non-empty URL shows the panel, creating it on first use; null or empty hides it and
        // drops the instance through closeHistoryView.
        if (url != null && !"".equals(url)) {
            historyVisible = true;
            if (historyView == null) historyView = new HistoryView(activity, this);
            historyView.loadUrl(url);
        } else {
            historyVisible = false;
            if (historyView != null) closeHistoryView();
        }
    }

    /**
     * 移除历史面板
     */
    @Override
    public void closeHistoryView() {
        // The panel reference is kept while inputQuickContainer is null, so a later call can still
        // remove it.
        if (historyView != null && inputQuickContainer != null) {
            inputQuickContainer.removeView(historyView);
            historyView = null;
        }
    }

    /**
     * 选择标签并关闭导航界面
     *
     * @param index 标签位置，-1 表示当前活动标签
     */
    public void selectTab(int index, boolean b, boolean bc) {
        // Cleared before the guard, so navVisible is false after any call, even if the switcher
        // stays on screen.
        navVisible = false;
        // Nothing else happens while the switcher is hidden or already sliding out.
        if (!isNavShowing() || navAnimating) {
            return;
        }
        if (index == -1) index = tabManager.getActiveIndex();
        Tab iMainTab = host.getTabController().getTabAt(index);

        // When b is false, or no tab exists at index, the chosen tab, or the active tab as a
        // fallback while any tab remains, is activated and bound and the switcher slides out; when
        // b is true and the tab exists, neither happens.
        if (iMainTab == null || !b) {
            if (iMainTab != null) {
                onTabChanged(iMainTab);
                bindTab(iMainTab);
            } else if (tabManager.getTabCount() > 0) {
                onTabChanged(tabManager.getActiveTab());
                bindTab(tabManager.getActiveTab());
            }
            contentContainer.setVisibility(View.VISIBLE);
            slideOutNav();
        }
        // With bc set the host is also asked to close the reader.
        if (bc) host.closeReader(false);
        currentTabIndex = index;
        // onResume re-syncs the clipboard-link flag with the search screen's visibility.
        onResume();
    }

    public boolean isSearchShowing() {
        return searchScreen != null && (searchScreen.getVisibility() == View.VISIBLE);
    }

    /**
     * Saves the play record, then animates the player toward orientationButton; the end callback
     * clears inVideoTransition and makes navButton visible and clickable again.
     */
    public void shrinkVideoToBottom() {
        videoPlayer.saveCurrentPlayRecord(false);
        ViewAnimUtils.flyOutToTarget(videoPlayer, (View) videoPlayer.getParent(), orientationButton, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                com.cy.browser.utils.AppConfig.inVideoTransition = false;
                navButton.setVisibility(View.VISIBLE);
                navButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    public void hideBottomBar() {
        webFragment.hideBottomPanel();
    }

    /**
     * 显示搜索
     */
    public void onInputUrlShown(final int type) {
        // A search screen that is already visible keeps its current page; type is applied only on
        // creation or when the screen is shown again.
        if (isSearchShowing()) {
            return;
        }
        if (searchScreen == null) {
            // The first call creates the screen with type and adds it full-size to
            // inputQuickContainer; later calls reuse it, switch it to type and refresh its list.
            searchScreen = new NewSearchScreen(activity, host, this, type);
            inputQuickContainer.addView(searchScreen, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            inputQuickContainer.bringToFront();
            inputQuickContainer.setVisibility(View.VISIBLE);
        } else {
            searchScreen.setVisibility(View.VISIBLE);
            searchScreen.setVpSelectItem(type);
            searchScreen.refreshList();
            inputQuickContainer.setVisibility(View.VISIBLE);
            inputQuickContainer.bringToFront();
        }
        // With empty search text, a leftover history panel is removed and dropped.
        if (historyView != null && (webFragment.getSearchText() == null || "".equals(webFragment.getSearchText()))) {
            inputQuickContainer.removeView(historyView);
            historyView = null;
        }
    }

    @Override
    public void dismissSharePopup() {
        if (sharePopup != null) {
            sharePopup.dismissPopup();
        }
    }

    /**
     * Only "day" and "night" change the theme, overlay, background and nightMode flag; any other
     * value still updates the navigation bar and runs applyTheme with the unchanged flag.
     */
    @Override
    public void applyDayNightTheme(String mode) {
        if ("day".equals(mode)) {
            activity.setTheme(R.style.Theme_Browser);
            themeManager.hide();
            mainContainer.setBackgroundColor(Color.WHITE);
            BrowserApplication.nightMode = false;
        } else if ("night".equals(mode)) {
            activity.setTheme(R.style.Theme_Browser_Night);
            themeManager.show();
            // Night mode also opens the brightness dialog, which returns at once on API 31 and
            // above.
            showBrightnessDialog();
            mainContainer.setBackgroundColor(Color.BLACK);
            BrowserApplication.nightMode = true;
        }
        StatusBarUtil.setNavigationBarTransparent(activity, BrowserApplication.nightMode);
        applyTheme();
    }

    public void pauseWebViews(Context context) {
        host.init(context);
    }

    public void resumeWebViews(Context context) {
        host.attachContext(context);
    }

    public void releaseVideo() {
        // The static pause is only called while this controller holds a player, and errors are
        // printed.
        try {
            if (videoPlayer != null) {
                // 暂停播放器
                MyJzvdStd.pauseForExternalPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TabManager getTabManager() {
        return tabManager;
    }

    /**
     * 添加当前页面到收藏
     */
    @Override
    public void openAddBookmark() {
        // Nothing opens without a current tab; the page title and URL are sent with collect type 2
        // and folder id 0.
        if (currentTab != null) {
            Intent intent = new Intent(activity, AddFavoriteActivity.class);
            String title = currentTab.getPageInfo().title;
            String pageUrl = currentTab.getPageInfo().url;
            intent.putExtra("collecttype", 2);
            intent.putExtra("title", title);
            intent.putExtra("url", pageUrl);
            intent.putExtra("parentfileid", 0);//默认收藏文件夹0
            intent.putExtra("createfoldername", "收藏");
            WebUtils.startActivitySafely(activity, intent);//跳转到添加收藏页面
        }
    }

    /**
     * Does nothing without a player; handleKey calls it while the fullscreen check allows it.
     */
    public void exitFullscreenVideo() {
        if (videoPlayer != null) {
            videoPlayer.toggleFullscreen(1, true);
        }
    }

    /**
     * 更新当前播放视频的下载状态
     */
    public void updateDownloadState(VideoTaskItem task) {
        // The player, the task and the store must all be present, and the task URL must equal
        // currentVideoUrl; events for other videos are ignored. Example: a matching task in state
        // 3 shows 3, unless the store returns -2 for that URL, in which case 0 is shown.
        if (videoPlayer != null && task != null && downloadStore != null) {
            if (!TextUtils.isEmpty(currentVideoUrl) && currentVideoUrl.equals(task.getUrl())) {
                // -2 表示没有对应的缓存任务
                if (downloadStore != null && downloadStore.getVideoTaskState(task.getUrl()) == -2) {
                    videoPlayer.setDownloadState(0);
                } else {
                    videoPlayer.setDownloadState(task.getTaskState());
                }
            }
        }
    }

    @Override
    public void closeSearchScreen() {
        try {
            // All steps share one try: if searchScreen is still null, the first line throws and
            // nothing after it runs, including the focus change.
            searchScreen.setVisibility(View.GONE);
            searchScreen.hideSearch();
            inputQuickContainer.setVisibility(View.GONE);
            webFragment.onTabFocused(getCurrentTab());
            getCurrentWebView().requestFocus();
        } catch (Exception ignored) {

        }
    }

    public void showAudioDetail(){
        // Without a player, the current tab's URL is swapped for the video URL the history DAO
        // resolves for it and video is re-enabled on the fragment view; with a player, the player
        // flies back in from orientationButton. Both paths end with inVideoTransition set and
        // navButton hidden and unclickable.
        if (videoPlayer == null) {
            try {
                SQLiteDatabase db = VideoDatabaseHelper.getInstance().getDatabase();
                VideoHistoryDao videoDaos = new VideoHistoryDao(db, BrowserApplication.getInstance());
                host.getFragmentView().setVideoEnabled(true);
                String videoUrl = videoDaos.resolveVideoUrl(host.getCurrentTab().getUrl());
                host.getCurrentTab().setUrlDirect(videoUrl);
                com.cy.browser.utils.AppConfig.inVideoTransition = true;
                navButton.setVisibility(View.INVISIBLE);
                navButton.setClickable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            videoPlayer.saveCurrentPlayRecord(false);
            ViewAnimUtils.flyInFromTarget(videoPlayer, (View) videoPlayer.getParent(), orientationButton, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    com.cy.browser.utils.AppConfig.inVideoTransition = true;
                    navButton.setVisibility(View.INVISIBLE);
                    navButton.setClickable(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
    }

    @Override
    public void setVideoEnabled(boolean isOpen) {
        videoEnabled = isOpen;
    }


    /**
     * The event's getUrl carries an action name, not a page address; only "ClickDownload" and
     * "ClickWaitWifiDownload" are handled and any other value is ignored. A null value makes the
     * string switch throw NullPointerException.
     */
    @Override
    public void onTabChanged(VideoTaskEvent event) {
        switch (event.getUrl()) {
            case "ClickDownload":
                try {
                    // Without an activity or a store, the player shows state 6 and no task is
                    // created.
                    if (activity == null || downloadStore == null) {
                        if (videoPlayer != null) {
                            videoPlayer.setDownloadState(6);
                        }
                        return;
                    }
                    VideoTaskItem videoTaskItem = event.getVideoItem();
                    showNewTab();
                    // The connect type is 0 when the network check returns true and 1 when it
                    // returns false; a null result leaves it unset.
                    Boolean isWifi = BrowserUtils.getNetworkConnected(activity);
                    if (isWifi != null) {
                        videoTaskItem.setConnectType(isWifi ? 0 : 1);
                    }
                    ConfigPrefs.setShowDownloadNotice(activity, true);
                    updateBadge(1);
                    // The task is saved to the store before VideoCacheManager receives it; the
                    // manager's callbacks then update it through downloadListener.
                    downloadStore.saveVideoTask(videoTaskItem);
                    VideoCacheManager.getInstance().addTask(videoTaskItem);
                    // State 3 is shown once the task is queued; an exception anywhere above shows
                    // a retry toast and state 6 instead.
                    if (videoPlayer != null) {
                        videoPlayer.setDownloadState(3);
                    }
                } catch (Exception e) {
                    if (activity != null) {
                        Toast.makeText(activity, "缓存失败，请重新缓存", Toast.LENGTH_SHORT).show();
                        if (videoPlayer != null) {
                            videoPlayer.setDownloadState(6);
                        }
                    }
                }

                break;
            case "ClickWaitWifiDownload":
                if (activity == null || downloadStore == null) {
                    if (videoPlayer != null) {
                        videoPlayer.setDownloadState(6);
                    }
                    return;
                }
                VideoTaskItem videoTaskItem = event.getVideoItem();
                BrowserUtils.showToastForDuration(activity, "缓存任务已创建，将在接入WIFI后缓存", 4 * 1000L);
                Boolean isWifi = BrowserUtils.getNetworkConnected(activity);
                if (isWifi != null) {
                    videoTaskItem.setConnectType(isWifi ? 0 : 1);
                }
                // This task is stored with state 7 and is not handed to VideoCacheManager in this
                // branch, which also has no try/catch.
                videoTaskItem.setTaskState(7);
                downloadStore.saveVideoTask(videoTaskItem);

                // Both branches set the download-notice flag before updateBadge(1), so the badge
                // becomes visible.
                ConfigPrefs.setShowDownloadNotice(activity, true);
                updateBadge(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showExitDialog() {
        showMenuDialog();
    }

    /**
     * With 1 the badge shows while the download-notice flag, the image-notice flag or fullscreen
     * mode is set; 2 hides the badge view directly; other values change nothing.
     */
    @Override
    public void updateBadge(int theme) {
        if (theme == 1) {
            if (ConfigPrefs.isShowDownloadNotice(activity)||ConfigPrefs.isShowImgNotice(activity)|| BrowserApplication.fullscreenMode) {
                bottomBar.setBadgeVisible(true);
            } else {
                bottomBar.setBadgeVisible(false);
            }
        } else if (theme == 2) {
            bottomBar.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContextMenu(final View view, final String imageUrl, final String linkUrl, int menuType) {
        // The extension is chosen by a substring anywhere in the URL, checked in the order .gif,
        // .png, then .jpg, so a URL containing both ".png" and ".gif" gets .gif; a null image URL
        // leaves imageFileName unchanged.
        if(imageUrl != null) {
            if (imageUrl.contains(".gif")) {
                imageFileName = UUID.randomUUID().toString() + ".gif";
            } else if (imageUrl.contains(".png")) {
                imageFileName = UUID.randomUUID().toString() + ".png";
            } else {
                imageFileName = UUID.randomUUID().toString() + ".jpg";
            }
        }

        String url = getCurrentTab().getUrl();
        // Menu type 2 is shown only when the ad preference allows it; otherwise no popup is built.
        if (menuType == 2 && !ConfigPrefs.isShowAd(activity)) {
            return;
        } else {
            // Each call replaces sharePopup with a new popup, so setShareUrl and dismissSharePopup
            // act on the latest one.
            sharePopup = new SharePopup(activity, 5, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, imageUrl != null, menuType, linkUrl, url);
            sharePopup.setListener(new SharePopup.Listener() {
                @Override
                public void onSaveImage() {
                    // Saving needs mounted external storage; the file goes to appDataDir plus the
                    // name chosen above, and the page URL is passed along.
                    if (!FileUtils.isSdCardMounted()) {
                        Toast.makeText(activity, activity.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FileTypeUtil.saveImage(tipManager, currentTab.webView.getUrl(), imageUrl, DeviceInfo.appDataDir + imageFileName);
                }

                @Override
                public void onOpenInTab() {
                    // On the UI thread, opens the link in a background tab (second argument
                    // false), or shows the tab-limit toast when no tab can be added.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getTabManager().canAddTab()) {
                                getTabManager().createTabWithUrl(linkUrl, false);
                                onTabOpenedInBackground();
                            } else {
                                showTabLimitToast();
                            }
                        }
                    });
                }

                @Override
                public void onReload() {
                    // Sets the global ad-pick flag, hides the bars, clears the WebView selection
                    // and shows the ad-block bar.
                    BrowserApplication.adPickMode = true;
                    BrowserWebView webView = getCurrentTab().getWebView();
                    hideBars();
                    webView.resetSelection();
                    showAdBlockBar();
                }

                @Override
                public void onNewTab() {
                    // Posted to the main looper: creates a tab for the link and switches to it, or
                    // shows the limit toast and closes the switcher onto the active tab; the
                    // reader is closed in both cases.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Tab tab2;
                            if (getTabManager().canAddTab()) {
                                tab2 = getTabManager().createTabWithUrl(linkUrl, false);
                                switchToTab(tab2);
                                updateTabCount();
                            } else {
                                showTabLimitToast();
                                selectTab(-1, false, true);
                            }
                            host.closeReader(false);
                        }
                    });
                }

                @Override
                public void onScan(String scanResult) {
                    // Scan results go through handleScanResult.
                    handleScanResult(scanResult);
                }
            });
            try {
                float x = BrowserWebView.lastTouchX;
                float y = BrowserWebView.lastTouchY;
                // The popup is placed at the last touch point recorded by BrowserWebView.
                sharePopup.showAtLocation(view, Gravity.NO_GRAVITY, (int) x, (int) y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.pausePlayback();
        }
    }

    @Override
    public MyJzvdStd getVideoPlayer() {
        if (videoPlayer != null) {
            return videoPlayer;
        }
        return null;
    }

    /**
     * 关闭当前视频播放器
     */
    @Override
    public void setLoading(boolean saveData) {
        try {
            // The player counts as floating when its container's parent is not a ViewGroup, as
            // with a root view added through WindowManager, whose parent is the window's view
            // root; an inline player inside a LinearLayout inside a FrameLayout gives false.
            floatingVideo = videoPlayer != null && videoPlayer.getParent() != null && !(videoPlayer.getParent().getParent() instanceof ViewGroup);
            if (videoPlayer != null) {
                String pageUrl = "";
                try {
                    pageUrl = getCurrentTab().webView.getUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String finalPageUrl = pageUrl;
                // A feedback dialog for the current page is shown whenever a player exists, before
                // the player is closed; submitting it opens the feedback activity with that page
                // URL.
                FeedbackDialogs.showFeedbackDialog(activity, pageUrl,1, new FeedbackDialogs.OnSubmitListener() {
                    @Override
                    public void onSubmitted() {
                        Intent intent = new Intent(activity, FeedBackActivity.class);
                        intent.putExtra("recentlyurl", finalPageUrl);
                        activity.startActivity(intent);
                    }
                });
                // With saveData and an inline player, the record is saved and removal waits for
                // the end of the fly-out animation, so videoPlayer stays set until then.
                if (saveData && !floatingVideo) {
                    videoPlayer.saveCurrentPlayRecord(false);
                    MyJzvdStd.clearVideoTag(getCurrentTab().webView);
                    ViewAnimUtils.flyOutToTarget(videoPlayer, (View) videoPlayer.getParent(), orientationButton, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                ViewGroup itemView = (ViewGroup) videoPlayer.getParent();
                                itemView.removeView(videoPlayer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                com.cy.browser.utils.AppConfig.inVideoTransition = false;
                                // After removal, an mp3 source brings back navButton and any other
                                // source brings back orientationButton with the play icon, but
                                // only while the in-app player preference is on; otherwise both
                                // buttons are hidden.
                                if (videoPlayer != null && AppPreferences.isOurVideoPlayerEnabled(activity)) {
                                    if (videoPlayer.jzDataSource.getCurrentUrl().toString().contains("mp3")) {
                                        navButton.setVisibility(View.VISIBLE);
                                        navButton.setClickable(true);
                                    } else {
                                        orientationButton.setVisibility(View.VISIBLE);
                                        orientationButton.setImageResource(R.drawable.video_play_bottom_bt);
                                        orientationButton.setClickable(true);
                                    }
                                } else {
                                    // 隐藏浮动按钮
                                    orientationButton.setVisibility(View.GONE);
                                    navButton.setVisibility(View.GONE);
                                }
                                // Cleared in finally, so a failed removal still leaves no player
                                // reference.
                                videoPlayer = null;
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
                } else {
                    //退出Video
                        if (floatingVideo) {
                            // A floating player has its record saved, every Jzvd video is
                            // released, and its whole window is removed from WindowManager.
                            videoPlayer.saveCurrentPlayRecord(false);
                            Jzvd.releaseAllVideos();
                            com.cy.browser.utils.AppConfig.inVideoTransition = false;
                            LinearLayout floatingRoot = (LinearLayout) videoPlayer.getParent();
                            floatingRoot.removeAllViews();
                            WindowManager wm = (WindowManager) BrowserApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
                            wm.removeView(floatingRoot);
                        } else {
                            // An inline player is removed from its container at once, without
                            // animation.
                            MyJzvdStd.clearVideoTag(getCurrentTab().webView);
                            com.cy.browser.utils.AppConfig.inVideoTransition = false;
                            ViewGroup itemView = (ViewGroup) videoPlayer.getParent();
                            itemView.removeView(videoPlayer);
                        }
                        // The resolved video URL for the current page picks the restore button:
                        // the mp3 rule above applies when the player's URL matches it, the home
                        // page is not shown and the in-app player is on; in any other case both
                        // buttons are hidden.
                        SQLiteDatabase db = VideoDatabaseHelper.getInstance().getDatabase();
                        VideoHistoryDao videoDaos = new VideoHistoryDao(db, BrowserApplication.getInstance());
                        String videoUrl = videoDaos.resolveVideoUrl(host.getCurrentTab().getUrl());
                        if (videoPlayer != null && videoPlayer.jzDataSource.getCurrentUrl().equals(videoUrl) && !BrowserApplication.onHomePage
                                && AppPreferences.isOurVideoPlayerEnabled(activity)) {
                            if (videoPlayer.jzDataSource.getCurrentUrl().toString().contains("mp3")) {
                                navButton.setVisibility(View.VISIBLE);
                                navButton.setClickable(true);
                            } else {
                                orientationButton.setVisibility(View.VISIBLE);
                                orientationButton.setImageResource(R.drawable.video_play_bottom_bt);
                                orientationButton.setClickable(true);
                            }
                        } else {
                            if (videoPlayer != null && videoPlayer.jzDataSource.getCurrentUrl().equals(videoUrl) && !BrowserApplication.onHomePage) {
                                orientationButton.setImageResource(R.drawable.video_play_bottom_bt);
                            }
                            orientationButton.setVisibility(View.GONE);
                            navButton.setVisibility(View.GONE);
                        }
                    // Cleared here straight away, unlike the animated branch.
                    videoPlayer = null;
                }
                // These resets run on both branches immediately, even while the fly-out animation
                // is still running.
                ConfigPrefs.setMyVideoPlayerNoStory(activity, false);
                BrowserUtils.setOrientation(activity, ConfigPrefs.getOriStatus(activity));
                // The current WebView's download state goes back to 0.
                getCurrentTab().webView.setDownloadState(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playPageVideo(Bundle savedInstanceState) {
        // Nothing plays on the home page. The bundle must carry "videoUrl", and "autoPlay" decides
        // whether playback starts.
        if (BrowserApplication.onHomePage) return;
        AppPreferences.incrementOpenVideoTimes(activity);
        // The floating preference is read before the old player is inspected; setLoading later
        // recomputes the flag from the actual attachment.
        floatingVideo = AppPreferences.isVideoKeepSuspends(activity);
        // The toast appears only when the network check returns false, not when it returns null.
        if (BrowserUtils.getNetworkConnected(activity) != null && BrowserUtils.getNetworkConnected(activity) == false) {
            Toast.makeText(activity, "正在使用流量播放", Toast.LENGTH_SHORT).show();
        }
        ConfigPrefs.setMyVideoPlayerNoStory(activity, true);
        // Portrait is forced before setup, even when the same URL returns early below.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            if (!ConfigPrefs.isWhetherHwComment(activity) && !ConfigPrefs.getCancelPlayerDialog(activity)) {
                ConfigPrefs.setSaveWatchTvNum(activity, 1);
            }
            final String videoUrl = savedInstanceState.getString("videoUrl");
            // For non-mp3 sources the bottom bar is told a video exists and orientationButton
            // shows the background-play icon.
            if (null != bottomBar && !videoUrl.contains("mp3")) {
                bottomBar.hasVideo = true;
                orientationButton.setVisibility(View.VISIBLE);
                orientationButton.setImageResource(R.drawable.video_icon_bkplay);
            }
            WindowManager wm = (WindowManager) BrowserApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
            try {
                // An existing player with the same URL ends the call; a different one is first
                // removed from its floating window or its inline container, using the same parent
                // test as setLoading.
                if (videoPlayer != null) {
                    // 播放器已存在：同一视频直接返回，否则移除旧播放器
                    if (videoPlayer.jzDataSource.getCurrentUrl().toString().equals(videoUrl)) {
                        return;
                    }
                    if (!(videoPlayer.getParent().getParent() instanceof ViewGroup)) {
                        LinearLayout fatherView = (LinearLayout) videoPlayer.getParent();
                        fatherView.removeAllViews();
                        wm.removeView(fatherView);
                    } else {
                        ViewGroup fatherView = (ViewGroup) videoPlayer.getParent();
                        fatherView.removeView(videoPlayer);
                    }
                    videoPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The inline size is full screen width at 16:9, e.g. 1080 px wide gives 1080 * 9 / 16
            // = 607 px high.
            int w = WebUtils.getScreenWidth(activity);
            int h = w * 9 / 16;
            BrowserWebView webView = host.getCurrentTab().webView;
            int orientation = BrowserUtils.getOrientation(activity);
            playVideo(videoUrl, webView.getTitle(), orientation, webView);
            // Because && binds tighter than ||, this reads landscape OR (portrait AND
            // pendingFullscreen).
            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT && pendingFullscreen) {
                videoPlayer.gotoScreenFullscreen();
            }
            // With autoPlay false the player stays prepared but idle.
            if (savedInstanceState.getBoolean("autoPlay")) {
                videoPlayer.startVideo();
                PlayStatUtils.onVideoPlay(activity, 1, webView.getUrl());
            }
            // pendingFullscreen is used up by this one play.
            pendingFullscreen = false;
            if (floatingVideo) {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

                // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8.0 (API 26) and
                // TYPE_PHONE below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                wmParams.format = PixelFormat.RGBA_8888;
                // The floating window takes no focus and does not block touches outside it, so the
                // page behind stays usable.
                wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                wmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                wmParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                wmParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

                wmParams.gravity = Gravity.TOP;


                // Size and position come from saved preferences, with y measured from the top
                // because of Gravity.TOP.
                wmParams.width = AppPreferences.getVideoPipWidth(activity);
                wmParams.height = AppPreferences.getVideoPipHeight(activity);
                wmParams.x = AppPreferences.getVideoPipX(activity);
                wmParams.y = AppPreferences.getVideoPipY(activity);

                LinearLayout fatherView = new LinearLayout(activity);
                fatherView.addView(videoPlayer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoPlayer.setWindowParams(wmParams, wm);
                wm.addView(fatherView, wmParams);
            } else {
                FrameLayout parent = (FrameLayout) webView.getParent();
                // These AbsoluteLayout params go to a FrameLayout, which converts them to its own
                // params keeping width and height, so the container sits at the parent's top-left.
                AbsoluteLayout.LayoutParams p = new AbsoluteLayout.LayoutParams(w, h, 0, 0);
                LinearLayout fatherView = new LinearLayout(activity);
                fatherView.addView(videoPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                parent.addView(fatherView, p);
                // The WebView gets tag "0" and inVideoTransition is set; the container starts GONE
                // and is revealed by showFromTop.
                webView.setTag("0");
                com.cy.browser.utils.AppConfig.inVideoTransition = true;
                fatherView.setVisibility(View.GONE);
                ViewAnimUtils.showFromTop(fatherView);
            }
            // A saved activity-finish flag sends the new player straight to fullscreen once and is
            // then cleared.
            if (ConfigPrefs.getActivityFinishState(activity)) {
                videoPlayer.gotoScreenFullscreen();
                ConfigPrefs.setActivityFinishState(activity, false);
            }
            AnalyticsHelper.onEvent(activity, "video_playvideo");
        } catch (Exception e) {
            // A failure anywhere clears inVideoTransition so the flag is not left set.
            com.cy.browser.utils.AppConfig.inVideoTransition = false;
            e.printStackTrace();
        }
    }

    /**
     * Callbacks from VideoCacheManager: default, waiting, start, pause, error and success refresh
     * the current player's icon; progress, state change, pause, resume and success write the
     * item's progress to downloadStore when it exists; pending, prepare and cancel do nothing.
     */
    private VideoDownloadListener downloadListener = new VideoDownloadListener() {
        @Override
        public void onDownloadDefault(VideoTaskItem item) {
            updateDownloadState(item);
        }

        @Override
        public void onDownloadPending(VideoTaskItem item) {

        }

        @Override
        public void onDownloadPrepare(VideoTaskItem item) {

        }

        @Override
        public void onDownloadProgress(VideoTaskItem item) {
            if (downloadStore != null) {
                downloadStore.updateVideoTaskProgress(item);
            }
        }

        @Override
        public void onDownloadStateChanged(VideoTaskItem item) {
            if (downloadStore != null) {
                downloadStore.updateVideoTaskProgress(item);
            }
        }

        @Override
        public void onDownloadWaiting(VideoTaskItem item) {
            updateDownloadState(item);
        }

        @Override
        public void onDownloadStart(VideoTaskItem item) {
            updateDownloadState(item);
        }

        @Override
        public void onDownloadPause(VideoTaskItem item) {
            updateDownloadState(item);
            if (downloadStore != null) {
                downloadStore.updateVideoTaskProgress(item);
            }
        }
        @Override
        public void onDownloadResume(VideoTaskItem item) {

            if (downloadStore != null) {
                downloadStore.updateVideoTaskProgress(item);
            }
        }

        @Override
        public void onDownloadError(VideoTaskItem item) {
            updateDownloadState(item);
            try {
                // The failure is reported with the video URL and the current page URL, both
                // URL-encoded as UTF-8; any error while reporting is only printed.
                HttpClient2.fetch(activity, WebUtils.logUrl + "videodownfail?browsertype=" + activity.getPackageName() + "&videourl=" + URLEncoder.encode(item.getUrl(), "utf-8") + "&weburl=" + URLEncoder.encode(host.getCurrentTab().webView.getUrl(), "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onDownloadSuccess(VideoTaskItem item) {
            updateDownloadState(item);
            if (downloadStore != null) {
                downloadStore.updateVideoTaskProgress(item);
            }
        }

        @Override
        public void onDownloadCancel(VideoTaskItem item) {

        }
    };
}

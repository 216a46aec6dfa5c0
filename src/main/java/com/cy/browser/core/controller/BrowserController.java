/*
 * Builds and runs the browser's main screen around one WebFragment. The constructor inflates
 * content_browser into the activity's content view, looks up the containers the other methods
 * later show or hide, adds the web fragment, and wires listeners for toolbar hide and show,
 * keyboard height, error refresh and the orientation button. Tab callbacks pass the tab's state on
 * to the fragment, title bar and bottom bar, and most of them ignore tabs that are not active. The
 * bottom bar is shown and hidden by setting its bottom margin to zero or a negative value, and the
 * keyboard check, find bar, fullscreen and configuration handlers all rewrite that same layout
 * param. Fullscreen video puts the page's custom view in a fullscreen container and turns vertical
 * swipes on touch areas above and below it into brightness and volume changes.
 */
package com.cy.browser.core.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.Jzvd;

import com.cy.browser.BrowserApplication;
import com.cy.browser.FloatWindowHelper;
import com.cy.browser.R;
import com.cy.browser.entity.TitleEnum;
import com.cy.browser.fragment.WebFragment;
import com.cy.browser.ui.ControllerHandler;
import com.cy.browser.utils.AppConfig;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.ViewAnimUtil;
import com.cy.browser.utils.ViewAnimUtils;
import com.cy.browser.utils.WindowOverlay;
import com.cy.browser.view.AdBlockdBottom;
import com.cy.browser.view.AspectSize;
import com.cy.browser.view.BottomBar;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.InputQuickView;
import com.cy.browser.view.MyNestedScrollParent;
import com.cy.browser.view.PageProgressView;
import com.cy.browser.view.PointEvaluator;
import com.cy.browser.view.TitleBar;
import com.cy.browser.view.TopCopyView;
import com.cy.browser.view.dialog.BottomDialog;
import com.cy.browser.view.dialog.BottomDialog2;
import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.cy.browser.webViewVideo.VideoHistoryDao;
import com.ld.error.view.ErrorView;
import com.tormetra.publiccode.interfaces.EditorCallback;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.ViewUtils;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;
import com.tormetra.publiccode.widget.WebFindView;

import java.util.List;

/**
 * Browser 控制器
 */


public abstract class BrowserController implements BrowserFragmentView {

    /**
     * Set by onConfigurationChanged. The next keyboard-driven size change that passes the
     * threshold in checkKeyboardLayout forces the bottom bar's margin back to 0 instead of the
     * keyboard value, then clears this flag, so the override lasts one pass.
     */
    public boolean needsBottomReset = false;
    /**
     * Only used as the data of the VIEW intent in getDefaultBrowserPackage, so what resolves is
     * whichever app the system would open such a web link with; the path ends in this app's
     * package name.
     */
    private String helpUrl = "http://help.example/hwz/about/" + DeviceInfo.packageName + ".html";

    private FrameLayout contentRoot;
    RelativeLayout inputQuickContainer, mainContainer;
    FrameLayout contentContainer;
    public ImageView navButton, orientationButton;
    private MyNestedScrollParent nestedScrollParent;
    private RelativeLayout leftDrawerContainer;
    private RelativeLayout volumeOverlay, brightnessOverlay;
    private FrameLayout topFrame;

    private FragmentManager fragmentManager;
    public WebFragment webFragment;

    private GestureDetector brightnessGestureDetector;
    private GestureDetector volumeGestureDetector;
    BottomBar bottomBar;
    private WebFindView webFindView;

    protected FrameLayout overlayFrame;

    private BottomDialog bottomDialog;

    private TopCopyView topCopyView;
    ControllerHandler tipManager;

    /**
     * Saved by showCustomView and called by exitCustomView to tell the page its fullscreen view
     * has been hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * WebView the find bar searches. It is captured in showFindBar and cleared when the bar closes
     * in showPage case 4; showPage and findAll do nothing while it is null.
     */
    private BrowserWebView findWebView;


    public WindowOverlay themeManager;
    /**
     * Created once in the constructor; onConfigurationChanged dismisses it through getMoreMenu.
     */
    private final BottomDialog2 moreMenu;
    public Activity activity;
    BrowserController2 host;
    /**
     * Non-null while a page's fullscreen custom view sits in fullscreenContainer; showCustomView
     * rejects a second view while it is set, and isCustomViewShowing reports it.
     */
    private View customView;
    /**
     * Tab whose flipper is attached to webFragment, assigned only in onTabChanged. Some methods
     * read the active tab from tabManager or host instead of this field.
     */
    Tab currentTab;

    private InputMethodManager inputMethodManager;

    /**
     * Dark translucent overlay laid over contentContainer; it is created hidden.
     */
    private View maskView;
    /**
     * Last view given to setFocusView or hideKeyboardFrom; the private showKeyboard and
     * hideKeyboard methods aim their soft-input calls at it.
     */
    private View focusedView;
    protected FrameLayout contentFrame, extraFrame, findBarContainer, promptContainer, adBlockBottomContainer;
    private final TitleBar titleBar;
    /**
     * EditText last passed to showKeyboard(EditText). showPage needs it non-null and hides the
     * keyboard from it after each find step.
     */
    private EditText searchEditText;

    TabManager tabManager;
    RelativeLayout exitFullscreenLayout;

    private FrameLayout topTouchArea, bottomTouchArea, fullscreenContainer;
    private RelativeLayout copyContainer;
    private LinearLayout fullscreenControls;
    private ProgressBar volumeBar, brightnessBar;
    private RelativeLayout hintLayout;
    private ImageView topImageView;
    private View noNetworkView;

    private ErrorView errorView;
    private PageProgressView pageProgressView;
    private ValueAnimator flyAnimator;
    private ImageView flyImage;
    private AspectSize flyStartPoint;
    private VideoHistoryDao videoHistoryDao = null;

    /**
     * Must run on the UI thread with a FragmentActivity, since it inflates into the window's
     * content view and casts the activity to reach its fragment manager. bottomBar must exist
     * before addMaskView and before the layout listener is registered, because both use it. The
     * fragment transaction is committed asynchronously, so webFragment is assigned here but its
     * views are not created yet.
     */
    public BrowserController(Activity activity, BrowserController2 host) {
        this.activity = activity;
        this.host = host;
        // Tab list comes from the host; currentWebView and the fullscreen methods read the active
        // tab from it.
        tabManager = host.getTabController();

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.themeManager = new WindowOverlay(activity);

        contentRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        LayoutInflater.from(activity).inflate(R.layout.content_browser, contentRoot);
        inputQuickContainer = contentRoot.findViewById(R.id.input_quick_container);
        mainContainer = contentRoot.findViewById(R.id.main_container);
        contentContainer = contentRoot.findViewById(R.id.content_container);
        nestedScrollParent = contentRoot.findViewById(R.id.nested_scroll_parent);
        flyImage = contentRoot.findViewById(R.id.fly_image);

        // The nested scroll parent calls this with type 0 to hide the toolbars and any other value
        // to show them, and reader mode suppresses both. On hide, a home page tab keeps its
        // content where it is. The orientation button slides with the bars only when the bottom
        // bar reports a video and the built-in player is enabled.
        nestedScrollParent.setOnShowHideAnimationCallback(new MyNestedScrollParent.ShowHideCallback() {
            @Override
            public void onShowHide(int type) {
                if(FictionPrefs.readerModeOpen){
                    return;
                }
                if (type == 0) {
                    currentTab.setToolbarShown(false);
                    if(!currentTab.isHomePage())
                        ViewAnimUtil.animateHide(nestedScrollParent, webFragment.getContentView(),300);
                } else {
                    currentTab.setToolbarShown(true);
                    ViewAnimUtil.animateShow(nestedScrollParent, webFragment.getContentView(), 300,host.getCurrentTab(), false);
                }
                if (bottomBar != null && bottomBar.hasVideo && AppPreferences.isOurVideoPlayerEnabled(BrowserController.this.activity)) {
                    ViewAnimUtils.toggleSlideVertical(orientationButton, type != 0);
                }
            }
        });
        topFrame = contentRoot.findViewById(R.id.top_frame);
        topImageView = contentRoot.findViewById(R.id.textView);
        leftDrawerContainer = contentRoot.findViewById(R.id.second);
        volumeOverlay = contentRoot.findViewById(R.id.volumeOverlay);
        brightnessOverlay = contentRoot.findViewById(R.id.brightnessOverlay);
        hintLayout = contentRoot.findViewById(R.id.hintLayout);
        // Tapping the video guide hint dismisses it.
        hintLayout.setOnClickListener(view -> hideHint());
        fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Added without a tag. getWebFragment creates a new, unattached instance only if this
        // field is null.
        fragmentManager.beginTransaction().add(R.id.webFragmentContainer, webFragment = WebFragment.newInstance(this, host)).commit();
        pageProgressView = contentRoot.findViewById(R.id.progress);
        // Starts at 100 so the bar reads as complete until a page reports progress.
        pageProgressView.setProgress(100);
        exitFullscreenLayout = contentRoot.findViewById(R.id.exitFullscreenLayout);
        // Clears the selection, collapses the toolbar and bottom bar, closes an open find bar with
        // its keyboard, then creates or redisplays the floating window, hides this layout and
        // records that bars are no longer shown in fullscreen. If the find bar was open but no
        // search EditText has been recorded, the handler returns before the floating window step.
        exitFullscreenLayout.setOnClickListener(view -> {
            BrowserWebView webView = currentWebView();
            if (webView == null) {
                return;
            }
            webView.clearTextSelection();
            setToolbarVisible(false);
            hideNavigation();
            if (BrowserApplication.findBarShown && findBarContainer.getVisibility() == View.VISIBLE) {
                findBarContainer.setVisibility(View.GONE);
                if (null == searchEditText) return;
                hideKeyboardFrom(searchEditText);
            }

            if(!FloatWindowHelper.isCreated()){
                FloatWindowHelper.show(activity);
            }else{
                FloatWindowHelper.display(activity);
            }

            exitFullscreenLayout.setVisibility(View.GONE);
            BrowserApplication.barsShownInFullscreen = false;
        });
        // Both listeners read and write the controller's savedVolume and startBrightness fields.
        // resetGestureOverlays sets these back to -1 when a touch ends.
        brightnessGestureDetector = new GestureDetector(activity, new BrightnessGestureListener(activity));
        volumeGestureDetector = new GestureDetector(activity, new VolumeGestureListener(activity));

        contentFrame = contentRoot.findViewById(R.id.content_frame);
        extraFrame = contentRoot.findViewById(R.id.custom_view_container);
        topTouchArea = contentRoot.findViewById(R.id.top_touch_area);
        bottomTouchArea = contentRoot.findViewById(R.id.bottom_touch_area);
        copyContainer = contentRoot.findViewById(R.id.copy_container);
        fullscreenContainer = contentRoot.findViewById(R.id.fullscreen_container);
        fullscreenControls = contentRoot.findViewById(R.id.fullscreen_controls);
        volumeBar = contentRoot.findViewById(R.id.volumeBar);
        brightnessBar = contentRoot.findViewById(R.id.brightnessBar);

        // 配置亮度和音量的最大值
        brightnessBar.setMax(100);
        volumeBar.setMax(100);

        overlayFrame = contentRoot.findViewById(R.id.overlay_frame);
        errorView = contentRoot.findViewById(R.id.error_view);
        noNetworkView = contentRoot.findViewById(R.id.no_network_view);
        // Black at alpha 0x64 (100 of 255), so content stays visible underneath.
        maskView = new TextView(activity);
        maskView.setBackgroundColor(Color.parseColor("#64000000"));
        maskView.setLayoutParams(fullSizeLayoutParams());
        maskView.setVisibility(View.GONE);

        // The title bar holds this controller; onCopyClicked passes split clipboard text to it.
        this.titleBar = new TitleBar(activity, this);
        titleBar.setProgress(100);
        // The bottom bar gets the host, this controller and contentContainer; the margin
        // animations and the keyboard check resize it through its layout params.
        bottomBar = new BottomBar(activity, host, this, contentContainer);
        addMaskView();

        promptContainer = contentRoot.findViewById(R.id.prompt_container);
        adBlockBottomContainer = contentRoot.findViewById(R.id.adblock_bottom_container);
        findBarContainer = contentRoot.findViewById(R.id.find_bar_container);
        bottomDialog = new BottomDialog(activity);
        // Needs promptContainer and bottomDialog, which are set just above.
        checkPromotion();


        // Shared handler; showCustomView schedules the play_guide message on it.
        this.tipManager = ControllerHandler.getInstance();
        // Registered after bottomBar exists because every layout pass calls checkKeyboardLayout,
        // which changes the bar's margin.
        registerKeyboardListener(contentRoot);
        errorView.setErrorListener(new ErrorView.ErrorListener() {
            @Override
            public void refresh() {
                // The error page's retry reloads whatever tab is current at the time of the tap.
                getCurrentTab().refresh();
            }
        });
        this.moreMenu = new BottomDialog2(activity, host, this);
        navButton = contentRoot.findViewById(R.id.button_nav);
        orientationButton = contentRoot.findViewById(R.id.button_orientation);
        // Switches back to portrait and reloads the resolved video URL; see switchToPortrait.
        orientationButton.setOnClickListener(view -> switchToPortrait(view));
        // The DAO uses the shared video database and the application context. switchToPortrait is
        // its only user here.
        SQLiteDatabase database = VideoDatabaseHelper.getInstance().getDatabase();
        videoHistoryDao = new VideoHistoryDao(database, BrowserApplication.getInstance());
    }


    /**
     * Reads the active tab from tabManager, not the currentTab field. It returns null when there
     * is no active tab or that tab has no WebView.
     */
    private BrowserWebView currentWebView(){

        final Tab currentTab = tabManager.getActiveTab();
        if (currentTab == null) {
            return null;
        }
        final BrowserWebView webView = currentTab.getWebView();

        if(webView == null) {
            return null;
        }
        return webView;
    }

    /**
     * Visible window height at the last accepted change. 0 means not yet measured, so the first
     * layout pass only records it.
     */
    private int lastVisibleHeight;

    /**
     * Height of the part of the window left visible, which shrinks when the soft keyboard covers
     * the bottom.
     */
    private int visibleFrameHeight(View v){
        Rect r = new Rect();
        v.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * Any exception, for example from a null focusedView, is printed and swallowed.
     */
    private void hideKeyboard(){
        try {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A change counts as keyboard-related only if the hidden height, or the change since the last
     * accepted height, is at least a quarter of the root height. Example with a 2000px root: the
     * visible height drops from 2000 to 1200, so the diff of 800 is at least 500 and the bar is
     * pushed 48dp below the edge. Back at 2000 the diff is 0 but the change is 800, so the margin
     * returns to 0. A move from 2000 to 1950 is ignored and lastVisibleHeight stays at 2000.
     */
    private void checkKeyboardLayout(View contentView) {
        // Fullscreen mode skips the check entirely and leaves lastVisibleHeight untouched.
        if (BrowserApplication.fullscreenMode) {
            return;
        }

        final int newVisibleHeight = visibleFrameHeight(contentView);
        if (lastVisibleHeight == 0) {
            lastVisibleHeight = newVisibleHeight;
            return;
        }
        if (newVisibleHeight != lastVisibleHeight) {
            int rootViewVisibleHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewVisibleHeight - newVisibleHeight;

            if (heightDiff >= rootViewVisibleHeight / 4 || Math.abs(newVisibleHeight - lastVisibleHeight) >= rootViewVisibleHeight / 4) {
                ViewGroup.MarginLayoutParams el = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
                if (heightDiff >= rootViewVisibleHeight / 4) {
                    el.bottomMargin = -BrowserUtils.dpToPxRounded(48);
                } else {
                    el.bottomMargin = BrowserUtils.dpToPxRounded(0);
                }
                // After a configuration change this wins over the keyboard result once, so the bar
                // is not pushed off on the first resize.
                if (needsBottomReset) {
                    el.bottomMargin = BrowserUtils.dpToPxRounded(0);
                    needsBottomReset = false;
                }
                bottomBar.setLayoutParams(el);
                lastVisibleHeight = newVisibleHeight;
            }
        }
    }


    /**
     * Does nothing when AppConfig locks orientation or the built-in player is off. Otherwise it
     * forces portrait, marks the current tab as pendingLoad and loads the URL the video history
     * DAO resolves from the tab's URL. Exceptions are printed and swallowed.
     */
    private void switchToPortrait(View view) {
        try {
            if (AppConfig.orientationLocked){
                return;
            }
            if (AppPreferences.isOurVideoPlayerEnabled(BrowserController.this.activity)) {
                BrowserController.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                String liveUrl = videoHistoryDao.resolveVideoUrl(host.getCurrentTab().getUrl());
                host.getCurrentTab().pendingLoad = true;
                host.getCurrentTab().loadUrl(liveUrl);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null tab is ignored; otherwise the tab's flipper is placed in the web fragment.
     */
    private void attachTabView(Tab tab) {
        if (tab == null) {
            return;
        }
        final ViewFlipper flipper = tab.getFlipper();
        webFragment.attachFlipper(flipper);
    }

    /**
     * The banner is offered only when the DeviceInfo device check returns false.
     */
    private void checkPromotion() {
        if (!DeviceInfo.isHuawei()) {
            showPromotionBanner();
        }
    }

    /**
     * Shows the banner when the run count is a multiple of 3 below 10 (0, 3, 6 or 9) and this app
     * is not what the system resolves for web links. Example: run 6 with another app as the
     * handler shows it; runs 7 and 12 never do.
     */
    private void showPromotionBanner() {
        long countOfRun = com.cy.browser.prefs.AppPreferences.getInstance().getRunNumber();
        if (countOfRun % 3 == 0 && countOfRun < 10 && !activity.getPackageName().equals(getDefaultBrowserPackage())) {
            promptContainer.setVisibility(View.VISIBLE);
            promptContainer.addView(bottomDialog, bottomLayoutParams());
        }
    }


    private FrameLayout.LayoutParams fullSizeLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Unlike attachTabView there is no null check, so callers pass a non-null tab.
     */
    private void detachTabView(Tab tab) {
        final ViewFlipper flipper = tab.getFlipper();
        webFragment.detachFlipper(flipper);
    }

    /**
     * ConfigPrefs keeps tab hash codes as strings. If this tab's hash code is listed, the tab is
     * refreshed and its entry is removed and saved back, so a tab is reloaded once for each time
     * its code was recorded.
     */
    private void removeTabRecord(Tab currentTab) {
        List<String> stringList = ConfigPrefs.getStringList(activity);
        if (stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                String homeTag = "" + currentTab.hashCode();
                if (homeTag.equals(stringList.get(i))) {
                    currentTab.refresh();
                    stringList.remove("" + currentTab.hashCode());
                    ConfigPrefs.saveStringList(activity, stringList);
                }
            }
        }
    }

    /**
     * Adds the mask as the last child, so it draws above the views already in contentContainer.
     */
    private void addMaskView() {
        contentContainer.addView(maskView);
    }

    /**
     * Keyboard height is taken as display height minus the bottom of the visible frame, and work
     * runs only when that value changes. Example: a 2000px display with the frame ending at 1200
     * gives 800, so the quick-input views appear; when it returns to 0 they are removed.
     * checkKeyboardLayout runs on every layout pass either way.
     */
    private void registerKeyboardListener(final View view) {
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int defaultDisplayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int newKeyboardHeight = defaultDisplayHeight - r.bottom;
                if (newKeyboardHeight != keyboardHeight) {
                    keyboardHeight = newKeyboardHeight;
                    if (newKeyboardHeight > 0) {
                        onKeyboardShown();
                    } else {
                        removeQuickInput();
                    }
                }
                checkKeyboardLayout(view);
            }
        };

        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Returns a new instance on each call, so each child added with it gets its own params.
     */
    private FrameLayout.LayoutParams bottomLayoutParams() {
        final FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParameters.gravity = Gravity.BOTTOM;
        return layoutParameters;
    }


    /**
     * Asks PackageManager which activity would handle a browsable VIEW intent for helpUrl,
     * matching default-category activities only. It returns an empty string when nothing resolves
     * or an exception is thrown.
     */
    private String getDefaultBrowserPackage() {
        String packageName = "";
        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            browserIntent.addCategory(Intent.CATEGORY_DEFAULT);
            browserIntent.setData(Uri.parse(helpUrl));

            ResolveInfo resolveInfo = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                packageName = resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Runs on each finger lift in the video touch areas. Setting both start values to -1 makes the
     * next swipe read the current volume and brightness again, so each gesture measures from where
     * it began.
     */
    private void resetGestureOverlays() {
        savedVolume = -1;
        startBrightness = -1;
        volumeOverlay.setVisibility(View.GONE);
        brightnessOverlay.setVisibility(View.GONE);
    }

    /**
     * Builds a new 600ms animator that moves flyImage from near the bottom right of the web view,
     * 20dp above its height, to the bottom bar's animation x at 48dp above the screen bottom.
     * PointEvaluator gets a control point halfway across and 100dp above the start, which makes
     * the image arc upward. Example: start (1080, 1700) and end (900, 2300) give a control x of
     * 990.
     */
    private void prepareFlyAnimation() {
        int[] outLocation = new int[2];
        flyImage.getLocationInWindow(outLocation);

        flyStartPoint = new AspectSize((int) BrowserWebView.viewWidth, (int) BrowserWebView.viewHeight - BrowserUtils.dpToPxRounded(20));
        AspectSize endPoint = new AspectSize(bottomBar.getAnimotionLastLeftPlace(), WebUtils.getScreenHeight(activity) - BrowserUtils.dpToPxRounded(48));
        int controlX = (flyStartPoint.width + endPoint.width) / 2;
        int controlY = flyStartPoint.height - BrowserUtils.dpToPxRounded(100);
        AspectSize controlPoint = new AspectSize(controlX, controlY);

        flyAnimator = ValueAnimator.ofObject(new PointEvaluator(controlPoint), flyStartPoint, endPoint);
        flyAnimator.setDuration(600);
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AspectSize point = (AspectSize) valueAnimator.getAnimatedValue();
                flyImage.setX(point.width);
                flyImage.setY(point.height);

            }
        });
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the flight ends the image is hidden, the tab count is updated and the
                // bottom bar pulses, so the count changes as the image lands.
                flyImage.setVisibility(View.GONE);
                updateTabCount();
                bottomBar.pulseAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
    }

    /**
     * Returns early if the bar is already visible or reader mode is on. Otherwise it animates the
     * bottom margin from -48dp to 0 over 10ms and makes the bar visible when the animation starts,
     * so it slides up from below the edge.
     */
    private void showBottomBar() {
        if ((bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) || FictionPrefs.readerModeOpen) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(BrowserUtils.dpToPxRounded(48), 0);
        valueAnimator.setDuration(10);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
                params.bottomMargin = -value;
                bottomBar.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                bottomBar.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.start();
    }

    /**
     * Requests the keyboard for focusedView; exceptions, such as a null view, are printed and
     * swallowed.
     */
    private void showKeyboard(){
        try {
            inputMethodManager.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * With the find bar open, the bottom bar is kept hidden. Otherwise its margin is reset to 0,
     * needsBottomReset stops the keyboard check from pushing it off on the next resize, and the
     * more menu is dismissed. In reader mode the active tab's reader view is redrawn, and any
     * failure there is printed.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (BrowserApplication.findBarShown) {
            hideNavigation();
        } else {
            needsBottomReset = true;
            ViewGroup.MarginLayoutParams el = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
            el.bottomMargin = BrowserUtils.dpToPxRounded(0);
            bottomBar.setLayoutParams(el);

            BaseDialog menu = getMoreMenu();
            if (menu != null) {
                menu.dismiss();
            }

        }

        if(FictionPrefs.readerModeOpen){
            try {
                tabManager.getActiveTab().getReaderView().invalidate();
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        bottomBar.showTabs();
        if (currentTab != null) {
            currentTab.resume();
        }
    }

    /**
     * Only changes nestedScrollParent's bottom margin, to 0 when visible and 48 when hidden;
     * ViewAnimUtil decides the unit.
     */
    @Override
    public void setToolbarVisible(boolean visible) {
        activity.getWindow().getAttributes();
        if (visible) {
            ViewAnimUtil.setBottomMargin(nestedScrollParent, 0);
        } else {
            ViewAnimUtil.setBottomMargin(nestedScrollParent, 48);
        }
    }

    /**
     * Code 1 finds the previous match, 2 the next, 3 clears the highlights and 4 closes the find
     * bar. Nothing happens until showFindBar has set findWebView and showKeyboard has recorded
     * searchEditText.
     */
    @Override
    public void showPage(int i) {
        if (findWebView == null || searchEditText == null) {
            return;
        }
        switch (i) {
            case 1://up page
                findWebView.findNext(false);
                hideKeyboardFrom(searchEditText);
                break;
            case 2://down page

                findWebView.findNext(true);
                hideKeyboardFrom(searchEditText);

                break;
            case 3://del
                findWebView.clearMatches();
                break;
            // Closing restores the bottom bar and removes the find view. It also clears both
            // references and the global flag, so the fullscreen and configuration handlers stop
            // treating the bar as open.
            case 4://hide bar
                if (bottomBar == null || findBarContainer == null) {
                    return;
                }
                findWebView.clearMatches();
                showBottomBar();
                findBarContainer.setVisibility(View.GONE);
                hideKeyboardFrom(webFindView.searchInput);

                if (webFindView != null) {
                    findBarContainer.removeView(webFindView);
                    webFindView = null;
                    findWebView = null;
                }
                BrowserApplication.findBarShown = false;
                break;
        }
    }


    /**
     * Hides the bottom bar and replaces any existing find view with a new one. It captures the
     * current tab's WebView as the search target, which stays the target until the bar closes even
     * if tabs change, and sets the global flag the other handlers check.
     */
    @Override
    public void showFindBar(EditorCallback editorCallback) {
        if (bottomBar == null || findBarContainer == null) {
            return;
        }
        hideNavigation();
        findBarContainer.setVisibility(View.VISIBLE);
        if (webFindView != null) {
            findBarContainer.removeAllViews();
        }

        this.findWebView = getCurrentTab().getWebView();
        webFindView = new WebFindView(BrowserApplication.appContext, editorCallback);
        findBarContainer.addView(webFindView, bottomLayoutParams());
        BrowserApplication.findBarShown = true;
    }

    /**
     * Shows the toolbars with duration 0; the flag only selects ViewAnimUtil's animated mode.
     */
    public void showToolbarsAnimated(boolean animated) {
        ViewAnimUtil.animateShow(nestedScrollParent, webFragment.getContentView(), 0, host.getCurrentTab(), animated);
    }

    /**
     * Only detaches the given tab's flipper and does not attach a replacement.
     */
    public void onTabChanged2(Tab tab) {
        detachTabView(tab);
    }


    /**
     * Detaches the previous tab only when it differs from the new one, so reselecting the same tab
     * does not remove its flipper. It then attaches the new tab and refreshes the title and
     * progress through onTabLoaded and onProgressChanged, which act only on active tabs.
     * removeTabRecord may reload the tab.
     */
    @Override
    public void onTabChanged(Tab tab) {
        if (tab == null) {
            return;
        }

        if(tab != currentTab && currentTab != null) {
            detachTabView(currentTab);
        }

        currentTab = tab;

        attachTabView(tab);

        onTabLoaded(tab);
        onProgressChanged(tab);
        removeTabRecord(currentTab);

        BrowserApplication.onHomePage = tab.isHomePage();
    }

    /**
     * Inactive tabs are ignored so a background tab never replaces the visible one.
     */
    @Override
    public void updateTab(Tab tab, boolean switched) {
        if (!tab.isActive()) {
            return;
        }
        webFragment.showTab(tab);
        bottomBar.updateForTab(tab, switched);
    }

    /**
     * Reverses showCustomView: it returns orientation to the user's choice, hides the containers,
     * calls the saved callback, removes the custom view, restores the brightness saved on entry
     * and shows the status bar. If a step throws, for example with no saved callback, the later
     * steps are skipped and the exception is printed.
     */
    @Override
    public void exitCustomView() {
        try {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            fullscreenContainer.setVisibility(View.GONE);
            fullscreenControls.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            fullscreenContainer.setVisibility(View.GONE);
            if(customView != null) {
                fullscreenContainer.removeView(customView);
                customView = null;
            }
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Undoes any brightness swipes made during the video.
            attrs.screenBrightness = savedBrightness;
            activity.getWindow().setAttributes(attrs);
            setStatusBarVisible(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showBottomBarAndHideExitButton() {
        showBottomBar();
        if (exitFullscreenLayout.getVisibility() == View.VISIBLE) {
            exitFullscreenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a new ad-block bar each time it is called; nothing here removes earlier ones.
     */
    public void showAdBlockBar() {
        BrowserWebView webView = getCurrentTab().getWebView();
        if (webView == null) {
            return;
        }
        ViewUtils.setVisibility(adBlockBottomContainer, View.VISIBLE);
        AdBlockdBottom view = new AdBlockdBottom(activity, webView);
        adBlockBottomContainer.addView(view, bottomLayoutParams());
    }


    public void hidePromptBar() {
        promptContainer.setVisibility(View.GONE);
    }

    /**
     * Accepts a page's fullscreen request only when no Jzvd player is current. Otherwise, or when
     * a custom view is already shown, the page is told at once that the view is hidden.
     * Orientation is set to landscape and brightness is saved before the duplicate check.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (Jzvd.CURRENT_JZVD == null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreenContainer.setVisibility(View.GONE);
            fullscreenControls.setVisibility(View.GONE);
            savedBrightness = activity.getWindow().getAttributes().screenBrightness;

            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            fullscreenContainer.addView(view);
            customView = view;
            topTouchArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    brightnessGestureDetector.onTouchEvent(event);
                    // Action 1 is MotionEvent.ACTION_UP. Returning true consumes every touch, so
                    // touches in this area never reach the video below.
                    if (event.getAction() == 1) {
                        resetGestureOverlays();
                    }
                    return true;
                }
            });
            bottomTouchArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    volumeGestureDetector.onTouchEvent(event);
                    if (event.getAction() == 1) {
                        resetGestureOverlays();
                    }
                    return true;
                }
            });
            customViewCallback = callback;

            // 显示视频全屏时的容器和关闭按钮
            fullscreenContainer.setVisibility(View.VISIBLE);
            fullscreenControls.setVisibility(View.VISIBLE);
            // The guide is shown only the first time, the preference is set before it shows, and a
            // play_guide message is scheduled through tipManager after 5000ms.
            if (!ConfigPrefs.isVideoGuideShown(activity)) {
                ConfigPrefs.setVideoGuideShown(activity, true);
                hintLayout.setVisibility(View.VISIBLE);
                this.tipManager.sendDelayedMessage(R.id.play_guide, 5000L);
            }
            setStatusBarVisible(false);
        } else {
            callback.onCustomViewHidden();
        }
    }

    /**
     * Runs when the keyboard closes. inputQuickView is the only guard; topCopyView is expected
     * alongside it because initInputQuickViews creates both. The container's top margin goes back
     * to 48 once the copy row is gone.
     */
    public void removeQuickInput() {
        if (inputQuickView == null) return;

        inputQuickView.hide();
        topCopyView.hide();
        inputQuickContainer.removeView(inputQuickView);
        copyContainer.removeView(topCopyView);
        inputQuickView = null;
        topCopyView = null;

        copyContainer.setVisibility(View.GONE);
        ViewAnimUtil.setTopMargin(inputQuickContainer, 48);
    }

    /**
     * The url and error code are not used; any load error shows the same error view and hides the
     * no-network view.
     */
    @Override
    public void showLoadError(String url, int e) {
        noNetworkView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.refreshErrorState(activity);
    }

    /**
     * Null or empty input is ignored. URLs containing the news domain suffix are rewritten before
     * they load.
     */
    @Override
    public void openUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if (baseUrl.contains(BrowserUtils.getNewsDomainSuffix())) {
                baseUrl = BrowserUtils.rewriteNewsUrl(activity, baseUrl);
            }
            webFragment.loadUrl(baseUrl);
        }
    }

    /**
     * Falls back to a new instance only when the field is null; that instance is not added to the
     * fragment manager here.
     */
    @Override
    public WebFragment getWebFragment() {
        if (webFragment == null) {
            webFragment = WebFragment.newInstance(this, host);
        }
        return webFragment;
    }

    /**
     * The browser_model preference defaults to day. A value other than day or night leaves the
     * overlay as it is.
     */
    @Override
    public void applyNightOverlay() {
        String s = PreferenceManager.getDefaultSharedPreferences(activity).getString("browser_model", "day");
        if ("day".equals(s)) {
            themeManager.hide();
        } else if ("night".equals(s)) {
            themeManager.show();
        }
    }

    /**
     * Looks up the tab's home fragment by the tag "home" plus the tab's hash code.
     */
    @Override
    public void onTabClosed(Tab currentTab) {
        currentTab.removeFragment(fragmentManager.findFragmentByTag("home" + currentTab.hashCode()));
    }

    /**
     * The thin progress view is shown only in fullscreen mode while the bars are hidden.
     */
    @Override
    public void onPageStarted() {
        this.webFragment.onPageStarted();
        if (BrowserApplication.fullscreenMode && !BrowserApplication.barsShownInFullscreen) {
            pageProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置当前的焦点view
     * @param view
     */
    public void setFocusView(View view){
        // A null argument keeps the previous focusedView, so the call reopens the keyboard for it;
        // the request is posted to the UI thread.
        if (view != null) {
            this.focusedView = view;
        }
        if (focusedView == null) {
            return;
        }

        if (inputMethodManager != null) {
            activity.runOnUiThread(this::showKeyboard);
        }
    }

    /**
     * The title bar gets the progress only once loading has stopped. The page progress view shows
     * progress only in fullscreen with bars hidden and the floating window showing, and is hidden
     * otherwise. Example: with all three true, progress 40 sets 40; if any is false the view goes
     * away.
     */
    @Override
    public void onProgressChanged(Tab tab) {
        int progress = tab.getProgress();
        if (tab.isActive()) {
            if(!tab.isLoading()) {
                titleBar.setProgress(progress);
            }
            webFragment.updateProgress(progress);
            if (!BrowserApplication.fullscreenMode || BrowserApplication.barsShownInFullscreen || !FloatWindowHelper.isShowing()) {
                pageProgressView.setVisibility(View.GONE);
            }else{
                pageProgressView.setProgress(progress);
            }
        }
    }

    public void setHasVideo(String url) {

    }

    @Override
    public void showAddressInput() {
        webFragment.switchTo(TitleEnum.INPUTURL, 1);
    }

    @Override
    public void hidePageProgress() {
        if (null != pageProgressView) {
            if (pageProgressView.getVisibility() == View.VISIBLE) {
                pageProgressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the toolbars at once, slides the bottom bar away and sets the hidden-toolbar margin.
     */
    @Override
    public void hideAllBars() {
        hideBars();
        hideNavigation();
        setToolbarVisible(false);
    }

    /**
     * Needs the find bar to be open, because webFindView is null otherwise.
     */
    @Override
    public void setSearchMode(boolean isSearchMode, String searchHit) {
        this.webFindView.setMode(isSearchMode, searchHit);
    }

    /**
     * Uses the currentTab field, unlike currentWebView, which asks tabManager for the active tab.
     */
    protected BrowserWebView getCurrentWebView() {
        if (currentTab != null) {
            return currentTab.getWebView();
        } else {
            return null;
        }
    }


    /**
     * Reader mode keeps the bottom bar hidden; otherwise it is shown and raised above its
     * siblings.
     */
    @Override
    public void updateToolbar() {
        if(!FictionPrefs.readerModeOpen) {
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.bringToFront();
        }
    }

    public boolean isWebFragmentVisible(){
       return webFragment.isVisible();
    }

    @Override
    public void hideErrorViews() {
        errorView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE);
    }


    /**
     * The progress argument is not used; the fragment rereads the tab.
     */
    @Override
    public void setTabProgress(Tab tab, int mProgress) {
        if (!tab.isActive()) {
            return;
        }
        webFragment.refreshTab(tab);
    }

    /**
     * Shows the toolbars, slides the bottom bar in and resets the toolbar margin to 0.
     */
    @Override
    public void showAllBars() {
        showToolbarsAnimated(true);
        showBottomBar();
        setToolbarVisible(true);
    }

    boolean isCustomViewShowing () {
        return customView != null;
    }

    public Tab getCurrentTab() {
        return currentTab;
    }

    @Override
    public void hideHint() {
        if(hintLayout.getVisibility() == View.VISIBLE) {
            hintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the animator on every call, so the end point follows the bottom bar's current
     * position.
     */
    public void onTabOpenedInBackground() {
        prepareFlyAnimation();
        this.flyImage.setVisibility(View.VISIBLE);
        this.flyAnimator.start();
    }

    /**
     * Created lazily when the keyboard first shows and dropped by removeQuickInput; null means the
     * quick-input views are not on screen.
     */
    private InputQuickView inputQuickView;

    /**
     * Creates both quick-input views and their click handlers. Copied text shorter than 3
     * characters is ignored; otherwise the first two characters and everything from the fourth on
     * go to the title bar, dropping the third. Example: "ab:xyz" gives "ab" and "xyz". Quick-input
     * clicks send their text to the web fragment.
     */
    public void initInputQuickViews(){
        this.inputQuickView = new InputQuickView(this.activity);
        this.topCopyView = new TopCopyView(this.activity);
        topCopyView.setOnButtonClickListener(new TopCopyView.CopyClickListener(){
            @Override
            public void onCopyClicked(String content) {
                if (content.isEmpty() || content.length() < 3) {
                    return;
                }
                String left = content.substring(0, 2);
                String rigth = content.substring(3, content.length());
                titleBar.handleSuggestion(left, rigth);
            }
        });
        inputQuickView.setOnButtonClickListener(new InputQuickView.OnQuickClickListener() {
            @Override
            public void onQuickClick(String url) {
                webFragment.sendInput(url);
            }
        });
    }

    /**
     * Only active tabs whose WebView has a URL are handled, and an empty title is replaced by the
     * URL. For pages that are neither blank nor failed, the title, rewritten if the URL is on the
     * news domain, goes to webFragment.loadUrl; for blank or failed pages the rewritten URL does.
     */
    @Override
    public void onTitleChanged(Tab tab) {
        WebView webView = tab.getWebView();
        if (webView == null) {
            return;
        }
        String url = webView.getUrl();
        String title = webView.getTitle();
        if (url == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = url;
        }
        if (tab.isActive()) {
            if (!tab.getPageState().blank && !tab.getPageState().failed) {
                if (url.contains(BrowserUtils.getNewsDomainSuffix())) {
                    String rewritten = BrowserUtils.rewriteNewsUrl(activity, title);
                    webFragment.loadUrl(rewritten);
                } else {
                    webFragment.loadUrl(title);
                }
            } else {
                String rewritten = BrowserUtils.rewriteNewsUrl(activity, url);
                webFragment.loadUrl(rewritten);
            }
        }
    }

    @Override
    public void showHomePage() {
        webFragment.showHomePage();
    }

    @Override
    public void setSearchEngineName(String text) {
        webFragment.searchText(text);
    }

    /**
     * Needs currentTab to be set, so it can only be called after onTabChanged.
     */
    public void setToolbarShown(boolean shown) {
        currentTab.setToolbarShown(shown);
    }

    /**
     * Mirror of showBottomBar: it animates the margin from 0 to -48dp over 10ms and sets the bar
     * to GONE at the end. It returns early only when the bar is already GONE and, unlike
     * showBottomBar, does not check reader mode.
     */
    @Override
    public void hideNavigation() {
        if (bottomBar != null && bottomBar.getVisibility() == View.GONE) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, BrowserUtils.dpToPxRounded(48));
        valueAnimator.setDuration(10);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
                params.bottomMargin = -value;
                bottomBar.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bottomBar.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();
    }

    /**
     * Uses getCurrentTab, so a tab must already be selected.
     */
    public void setCurrentTabLoadMode(boolean editing) {
        getCurrentTab().setEditing(editing);
    }

    /**
     * With no active tab only the button is hidden; otherwise the WebView leaves fullscreen and
     * the bottom bar returns.
     */
    @Override
    public void exitFullscreen() {
        final Tab activeTab = tabManager.getActiveTab();
        if (activeTab == null) {
            exitFullscreenLayout.setVisibility(View.GONE);
            return;
        }
        final BrowserWebView webView = activeTab.getWebView();
        if (webView != null) {
            webView.exitFullscreen();
        }
        showBottomBar();
        exitFullscreenLayout.setVisibility(View.GONE);
    }

    /**
     * Records the EditText for the find bar and asks for the keyboard 100ms later on a Handler for
     * the current thread's looper, after the view has had a chance to attach and take focus.
     */
    @Override
    public void showKeyboard(final EditText editText) {
        if (editText == null) {
            return;
        }
        searchEditText = editText;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    public void hideExitFullscreenButton() {
        if (exitFullscreenLayout.getVisibility() == View.VISIBLE) {
            exitFullscreenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With the find bar open, the bottom bar is hidden and the find bar kept visible; otherwise
     * the bottom bar is shown. The exit button is shown whenever there is an active tab.
     */
    @Override
    public void enterFullscreen() {
        final Tab activeTab = tabManager.getActiveTab();
        if (activeTab == null) {
            return;
        }
        final BrowserWebView webView = activeTab.getWebView();
        if (webView != null) {
            webView.enterFullscreen();
        }
        if (BrowserApplication.findBarShown) {
            hideNavigation();
            findBarContainer.setVisibility(View.VISIBLE);
        } else {
            showBottomBar();
        }
        exitFullscreenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Searches the WebView captured by showFindBar; results arrive asynchronously on the WebView's
     * find listener.
     */
    @Override
    public void findAll(String text) {
        WebView webView = findWebView;
        if (webView != null) {
            webView.findAllAsync(text);
        }
    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress view again for fullscreen with hidden bars, matching onPageStarted.
     */
    @Override
    public void onPageFinished(Tab tab) {
        webFragment.onPageFinished();
        if (BrowserApplication.fullscreenMode && !BrowserApplication.barsShownInFullscreen) {
            pageProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Outside fullscreen mode the button stays hidden.
     */
    @Override
    public void showExitFullscreenButton() {
        if (BrowserApplication.fullscreenMode) {
            exitFullscreenLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the bottom bar after clearing, so a selection tap does not leave it shown.
     */
    @Override
    public void clearSelection() {
        BrowserWebView webView = currentWebView();
        if (webView == null) {
            return;
        }
        webView.clearTextSelection();
        hideNavigation();
    }

    /**
     * Reads the count from the host's tab controller, not from this controller's tabManager field.
     */
    public void updateTabCount() {
        bottomBar.setTabCount(host.getTabController().getTabCount());
    }

    public BottomDialog2 getMoreMenu() {
        return moreMenu;
    }

    /**
     * Hiding sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so video can draw under the status
     * bar; showing clears them. On Lollipop and later it also swaps the translucent status flag
     * with drawing system bar backgrounds.
     */
    public void setStatusBarVisible(boolean visible) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Both views are removed before being added, so repeated keyboard shows never add a child that
     * already has a parent, which would throw. The copy row appears only when topCopyView reports
     * copied content and offerClipboardLink is set, and it moves the input row's top margin from
     * 48 to 96. Clearing the flag afterwards means the offer shows once until something sets it
     * again.
     */
    public void onKeyboardShown() {
        if (inputQuickView == null || topCopyView == null){
            initInputQuickViews();
        }
        copyContainer.removeView(topCopyView);
        boolean copied = topCopyView.showIfCopied();
        inputQuickContainer.removeView(inputQuickView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inputQuickContainer.addView(inputQuickView, params);
        if (copied && BrowserApplication.offerClipboardLink) {
            copyContainer.setVisibility(View.VISIBLE);
            copyContainer.addView(topCopyView, params);
            ViewAnimUtil.setTopMargin(inputQuickContainer, 96);
        }
        BrowserApplication.offerClipboardLink = false;
    }

    /**
     * Adds to contentFrame, not to contentContainer where the mask lives.
     */
    public void addContentView(View view){
        this.contentFrame.addView(view);
    }

    /**
     * Hides the toolbars with a duration of 0.
     */
    public void hideBars() {
        ViewAnimUtil.animateHide(nestedScrollParent, webFragment.getContentView(),0);
    }

    /**
     * The progress argument is not used. Error views go away as soon as the current tab has a page
     * state that is not blank.
     */
    @Override
    public void hideErrorViewsOnProgress(int progress) {
        if (getCurrentTab().getPageState() != null && !getCurrentTab().getPageState().blank) {
            errorView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.GONE);
        }
    }

    /**
     * Inactive tabs are ignored; the active one refreshes the fragment and the bottom bar without
     * marking a tab switch.
     */
    @Override
    public void onTabLoaded(Tab tab) {
        if (!tab.isActive()) {
            return;
        }
        webFragment.refreshTab(tab);
        bottomBar.updateForTab(tab, false);
    }

    /**
     * Runs only when fullscreen mode is off, the fullscreen lock flag is on and a tab exists. It
     * restores the toolbar margin, removes the floating window, hides the progress view, makes the
     * tab leave fullscreen and hides the exit button.
     */
    public void onWelcomeShown() {

        final Tab currentTab = getCurrentTab();

        if(!BrowserApplication.fullscreenMode
                && BrowserApplication.fullscreenLocked
                && currentTab != null) {
            setToolbarVisible(true);
            FloatWindowHelper.remove(BrowserController.this.activity);
            hidePageProgress();
            currentTab.exitFullscreen();
            hideExitFullscreenButton();
        }
    }


    /**
     * A null view keeps the previous focus, and with none the quick-input view is used. The
     * keyboard is hidden only while the quick-input view is visible; onKeyboardShown adds it when
     * the measured keyboard height becomes positive.
     */
    @Override
    public void hideKeyboardFrom(View view) {
        if (view != null) {
            this.focusedView = view;
        }
        if(focusedView == null){
            this.focusedView = inputQuickView;
        }
        if (inputQuickView != null &&
                inputQuickView.getVisibility() == View.VISIBLE&&
                inputMethodManager != null) {
            activity.runOnUiThread(() -> hideKeyboard());
        }
    }

    /**
     * Expects contentContainer to have LinearLayout params. It changes the layout only when the
     * margin differs, which avoids a layout pass on repeated calls.
     */
    public void setTopMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        if (layoutParams.topMargin != i) {
            layoutParams.topMargin = i;
            contentContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reader mode suppresses it; otherwise the toolbars appear at once.
     */
    @Override
    public void animateToolbarIn() {
        if(FictionPrefs.readerModeOpen){
            return;
        }
        ViewAnimUtil.animateShow(nestedScrollParent, webFragment.getContentView(),0, host.getCurrentTab(), false);
    }

    @Override
    public void showTabLimitToast() {
        Toast.makeText(activity, activity.getString(R.string.tab_limit_reached), Toast.LENGTH_SHORT).show();

    }

    /**
     * Created in registerKeyboardListener and added to the content root's view tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Last keyboard height from the layout listener; 0 means no keyboard, and only changes to it
     * trigger work.
     */
    private int keyboardHeight = 0;

    /**
     * Stream volume at the start of the current swipe; -1 means it has not been read yet.
     */
    private int savedVolume = -1;
    /**
     * Window brightness saved on entering video fullscreen and restored on exit; a negative value
     * means the window follows the system setting.
     */
    private float savedBrightness;
    /**
     * Brightness at the start of the current swipe; -1 means it has not been read yet.
     */
    private float startBrightness = -1;

    /**
     * Drives the top touch area during fullscreen video.
     */
    private class BrightnessGestureListener extends GestureDetector.SimpleOnGestureListener {
        private Activity activity;

        BrightnessGestureListener(Context context) {
            this.activity = (Activity) context;
        }

        /**
         * percent is the fraction of the screen height swiped upward since touch down, added to
         * the brightness at gesture start. A window value of 0 or less, meaning the system
         * default, counts as 0.5. Example: swiping up a quarter of the screen from the default
         * gives 0.75. Results are clamped to 0.01 to 1.0 and shown as 1 to 100 on brightnessBar.
         */
        private void adjustBrightness(float percent) {
            if (startBrightness < 0) {
                startBrightness = activity.getWindow().getAttributes().screenBrightness;
                if (startBrightness <= 0.00f) {
                    startBrightness = 0.50f;
                }
                if (startBrightness < 0.01f) {
                    startBrightness = 0.01f;
                }
            }

            WindowManager.LayoutParams attributesParams = activity.getWindow().getAttributes();
            attributesParams.screenBrightness = startBrightness + percent;
            if (attributesParams.screenBrightness > 1.0f) {
                attributesParams.screenBrightness = 1.0f;
            } else if (attributesParams.screenBrightness < 0.01f) {
                attributesParams.screenBrightness = 0.01f;
            }
            activity.getWindow().setAttributes(attributesParams);
            brightnessOverlay.setVisibility(View.VISIBLE);
            brightnessBar.setProgress((int) (attributesParams.screenBrightness * 100));
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 is the touch-down event and e2 the current one, so an upward swipe gives a
            // positive fraction that covers the whole gesture, not this scroll step.
            adjustBrightness((e1.getY() - e2.getY()) / activity.getWindowManager().getDefaultDisplay().getHeight());
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Drives the bottom touch area during fullscreen video and works on the music stream.
     */
    private class VolumeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private AudioManager audioManager;
        private int maxVolume;
        private Activity activity;

        VolumeGestureListener(Context context) {
            this.activity = (Activity) context;
            initAudioManager();
        }

        /**
         * Adds percent times maxVolume, truncated toward zero, to the volume at gesture start and
         * clamps the result to 0 to maxVolume. Example: max 15, start 7, an upward swipe of 0.3 of
         * the screen gives 4 steps, so volume 11 and the bar shows 11*100/15 = 73. A flags value
         * of 0 sets the volume without showing the system volume UI.
         */
        private void adjustVolume(float percent) {
            if (savedVolume == -1) {
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (savedVolume < 0) {
                    savedVolume = 0;
                }
            }
            int newVolume = (int) (percent * maxVolume) + savedVolume;
            if (newVolume > maxVolume) {
                newVolume = maxVolume;
            } else if (newVolume < 0) {
                newVolume = 0;
            }
            int currentPercent = newVolume * 100 / maxVolume;
            volumeOverlay.setVisibility(View.VISIBLE);
            volumeBar.setProgress(currentPercent);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
        }

        /**
         * Reads the music stream's maximum once; adjustVolume uses it for both scaling and
         * clamping.
         */
        private void initAudioManager() {
            this.audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Same measure as the brightness listener: the upward distance from touch down as a
            // fraction of the display height.
            adjustVolume((e1.getY() - e2.getY()) / activity.getWindowManager().getDefaultDisplay().getHeight());
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

}

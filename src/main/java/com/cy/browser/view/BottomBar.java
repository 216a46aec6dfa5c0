/*
 * A bottom navigation bar for the browser, inflated from a layout, that sends its button clicks to
 * the controllers it is given, mostly acting on the current tab. The constructor stores the
 * controllers and builds the views at once. After that, the host calls updateForTab on tab
 * changes, showTabs to attach the bar and refresh the tab count, and applyTheme to repaint for day
 * or night. updateVideoButtons looks up the current URL in the video history store and shows or
 * hides two buttons owned by the BrowserController. Attaching the bar, cancelling its animation
 * and the offset animation all share the hidden flag and the titleBarAnimator field.
 */
package com.cy.browser.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.cy.browser.BookmarkHistoryActivity;
import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.core.controller.BrowserController;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.utils.AppConfig;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.view.dialog.BottomDialog2;
import com.cy.browser.webViewVideo.VideoHistoryDao;
import com.cy.browser.webViewVideo.VideoUtils;
import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

import app.download.storage.DownloadDatabase;
import app.download.storage.DatabaseHelper;

public class BottomBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Holds orientationButton and navButton, which updateVideoButtons toggles, and receives the
     * bar through addContentView.
     */
    private BrowserController ui;
    /**
     * Stays null until setPhoneUI is called; until then onClick skips releasing the video.
     */
    private PhoneUiController phoneUi;
    private FrameLayout contentLayout;
    private LinearLayout container;

    /**
     * Set to true by attachBar. Together with a non-null parent, it means the bar is already
     * attached.
     */
    private boolean hidden;
    /**
     * When true, animateVisibility makes the bar visible and resets its offset instead of
     * animating. attachBar turns it on only for the length of one call.
     */
    private boolean skipTitleBarAnimations;
    /**
     * The running offset animation, if any. cancelAnimation cancels it and clears the field before
     * a new one is made.
     */
    private Animator titleBarAnimator;
    private Context context;

    private BrowserController2 controller;

    /**
     * Filled in initViews, in the order the buttons are found. applyTheme gives every entry the
     * same themed background.
     */
    private List<View> allButtons = new ArrayList<>();
    private View backButton;
    private View homeButton;
    private View bookmarksButton;
    private View tabsButton;
    private View menuButton;
    private View newTabButton;
    private TextView tabCountText;
    private TextView backgroundText;

    private ImageView backIcon;
    private ImageView forwardIcon;
    private ImageView homeIcon;
    private ImageView refreshIcon;
    private ImageView bookmarkIcon;
    private ImageView pulseImage;

    private ImageView toolbarIcon;
    public ImageView badgeView;
    private DownloadDatabase cacheDao;
    private boolean noCacheOpen;
    /**
     * Static, so all BottomBar instances share this one field, and the most recent initViews call
     * decides which view it holds.
     */
    public static View noCacheView;
    private SharedPreferences prefs;

    /**
     * Created lazily on the first lookup in updateVideoButtons, then reused.
     */
    private VideoHistoryDao videoDao;
    /**
     * Reset to false at the start of each lookup, and true only once the current URL resolves to a
     * non-mp3 entry. It keeps its old value when the lookup is skipped.
     */
    public boolean hasVideo = false;

    private View titleBar;

    public BottomBar(Context context, BrowserController2 controller, BrowserController ui,
                     FrameLayout layout) {
        // Passes no attribute set, so every styling comes from the inflated layout and applyTheme.
        // context must be stored before initViews runs, because initViews inflates from it.
        super(context, null);
        this.context = context;
        this.controller = controller;
        this.ui = ui;
        contentLayout = layout;

        initViews();
    }


    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as the parent, so the layout's children become children of the
        // bar itself.
        inflater.inflate(R.layout.bottombar, this);

        backButton = findViewById(R.id.back);
        homeButton = findViewById(R.id.home);
        bookmarksButton = findViewById(R.id.bookmarks);
        newTabButton = findViewById(R.id.new_tab);
        tabsButton = findViewById(R.id.tabs);
        menuButton = findViewById(R.id.menu);
        titleBar = findViewById(R.id.titleBar);

        container = findViewById(R.id.bottomBar);

        tabCountText = findViewById(R.id.tabsCount);
        backgroundText = findViewById(R.id.text_bg);
        badgeView = findViewById(R.id.badge);
        toolbarIcon = findViewById(R.id.toolbarIcon);

        noCacheView = findViewById(R.id.get_from_cache);
        forwardIcon = findViewById(R.id.forward);
        backIcon = findViewById(R.id.back_icon);
        refreshIcon = findViewById(R.id.refresh);
        bookmarkIcon = findViewById(R.id.bookmark_icon);
        homeIcon = findViewById(R.id.home_icon);
        pulseImage = findViewById(R.id.pulse_image);

        // The list must be complete before applyTheme runs below, or the missing buttons keep the
        // default background.
        allButtons.add(homeButton);
        allButtons.add(backButton);
        allButtons.add(bookmarksButton);
        allButtons.add(newTabButton);
        allButtons.add(titleBar);
        allButtons.add(tabsButton);
        allButtons.add(menuButton);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        newTabButton.setOnClickListener(this);
        bookmarksButton.setOnClickListener(this);
        titleBar.setOnClickListener(this);
        tabsButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the stored preference decides whether the cache view starts visible; it defaults to
        // hidden.
        noCacheOpen = prefs.getBoolean("noCacheOpen", false);
        if (noCacheOpen) {
            noCacheView.setVisibility(View.VISIBLE);
        } else {
            noCacheView.setVisibility(View.GONE);
        }
        // Runs before the database check, so the theme is applied even when the early return below
        // leaves cacheDao null.
        applyTheme();

        SQLiteDatabase db = DatabaseHelper.getInstance(context).getDatabase();
        if (db == null) {
            return;
        }
        cacheDao = new DownloadDatabase(db, context);
    }


    /**
     * Can only show the badge, never hide it. setBadgeVisible relies on this, so a pending update
     * overrides a request to hide.
     */
    private void showBadgeIfEnabled() {
        if (BrowserUtils.needUpdate(context)) {
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when the bar is already attached. Otherwise it marks the bar attached, snaps
     * it visible with no animation, and moves it under the controller's content view.
     */
    private void attachBar() {
        ViewGroup parent = (ViewGroup) getParent();
        if (hidden && parent != null) {
            return;
        }

        hidden = true;
        // The skip flag wraps the single animateVisibility call, so the bar snaps into place and
        // later calls animate again.
        setSkipTitleBarAnimations(true);
        animateVisibility();
        setSkipTitleBarAnimations(false);

        // A view can have only one parent, so it must be removed before being added again, or
        // addView throws IllegalStateException.
        if (parent != null) {
            parent.removeView(this);
        }
        if (hidden) {
            ui.addContentView(this);
        } else {
            contentLayout.addView(this, createLayoutParams());
        }
    }

    private ViewGroup.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if (phoneUi != null) {
            if (!AppPreferences.isVideoKeepSuspends(context)) {
                phoneUi.releaseVideo();
            }
        }
        switch (v.getId()) {
            case R.id.new_tab:
                // In reader mode this button closes the reader; otherwise it opens a new tab from
                // the current one.
                if (FictionPrefs.readerModeOpen) {
                    controller.closeReader(true);
                } else {
                    controller.getCurrentTab().openNewTab();
                }
                break;
            case R.id.tabs:
                // Shows the toolbar and saves a bookmark of the current tab. It also shows
                // bookmarks, but only when the comment flag is off and the channel check passes.
                // In reader mode it clears the tabs, and then it always shows the home page.
                ui.animateToolbarIn();
                controller.getCurrentTab().saveBookmark();
                if(!ConfigPrefs.isWhetherHwComment(context)){
                    if(WebUtils.isHuaweiChannel(context)){
                        controller.getCurrentTab().showBookmarks();
                    }
                }
                if (FictionPrefs.readerModeOpen) {
                    controller.clearTabs();
                }
                controller.getCurrentTab().showHomePage();
                break;
            case R.id.home:
                controller.getCurrentTab().showHomePage();
                break;
            case R.id.bookmarks:
                Intent intent = new Intent(context, BookmarkHistoryActivity.class);
                intent.putExtra("position", 0);
                ((BrowserActivity) context).startActivityForResult(intent, 0);
                break;
            case R.id.back:
                // If the video player handles the back press, the click ends here without touching
                // the reader or the tab.
                if (Jzvd.backPress()){
                    return;
                }
                if (FictionPrefs.readerModeOpen) {
                    controller.closeReader(true);
                } else {
                    refreshTabs();
                }
                break;
            case R.id.titleBar:
                // Opens the more-menu dialog only when it exists and is not already showing. It
                // then hides the prompt bar and clears the update badge.
                BottomDialog2 dialog = ui.getMoreMenu();
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                ui.hidePromptBar();
                badgeView.setVisibility(View.GONE);
                break;
            case R.id.menu:
                // Sets window mode in the shared fiction prefs before showing the tab switcher,
                // casting ui to PhoneUiController.
                FictionPrefs.setWindowMode(context, true);
                ((PhoneUiController)ui).showTabSwitcher();
                ui.animateToolbarIn();
                break;
            default:
                break;
        }
    }


    public void setPhoneUI(PhoneUiController phoneUi) {
        this.phoneUi = phoneUi;
    }

    void setSkipTitleBarAnimations(boolean skip) {
        skipTitleBarAnimations = skip;
    }

    public void setTabCount(int count) {
        tabCountText.setText(String.valueOf(count));
    }


    void setupTitleBarAnimator(Animator animator) {
        // All offset animations run for 200 ms with a decelerate factor of 2.5, so they start fast
        // and ease out.
        animator.setInterpolator(new DecelerateInterpolator(2.5f));
        animator.setDuration(200);
    }

    /**
     * Clears the field after cancelling, so a later call does nothing until a new animator is
     * created. Pass true to also snap the offset back to 0.
     */
    void cancelAnimation(boolean translateToZero) {
        if (titleBarAnimator != null) {
            titleBarAnimator.cancel();
            titleBarAnimator = null;
        }
        if(translateToZero) {
            setTranslationY(0);
        }
    }

    public void updateVideoButtons(Tab currentTab, boolean isHomePage) {
        try {
            // Does nothing on the home page or when the in-app player is turned off, and both
            // buttons keep their previous state.
            if (!isHomePage && AppPreferences.isOurVideoPlayerEnabled(context)) {
                hasVideo = false;
                if (currentTab == null || currentTab.isNewTab()) {
                    ui.orientationButton.setVisibility(View.INVISIBLE);
                    ui.navButton.setVisibility(View.INVISIBLE);
                } else {
                    if (videoDao == null) {
                        SQLiteDatabase db = VideoDatabaseHelper.getInstance().getDatabase();
                        videoDao = new VideoHistoryDao(db, BrowserApplication.getInstance());
                    }
                    // A result of -1 means the URL has no stored video, so both buttons are
                    // hidden.
                    long videoId = videoDao.findVideoId(currentTab.getUrl());
                    if (videoId == -1) {
                        ui.orientationButton.setVisibility(View.INVISIBLE);
                        ui.navButton.setVisibility(View.INVISIBLE);
                    } else {
                        String format = videoDao.resolveVideoUrl(currentTab.getUrl());
                        // A format containing "mp3" takes the audio path: the nav button is shown
                        // only outside bkPlayMode, and the orientation button is hidden. Any other
                        // format counts as video and sets hasVideo.
                        if (format.contains("mp3")) {
                            if (!AppConfig.bkPlayMode) {
                                ui.navButton.setVisibility(View.VISIBLE);
                                ui.navButton.setClickable(true);
                            }
                            ui.orientationButton.setVisibility(View.INVISIBLE);
                        } else {
                            hasVideo = true;
                            ui.orientationButton.setVisibility(View.VISIBLE);
                            ui.navButton.setVisibility(View.INVISIBLE);
                            if (AppConfig.bkPlayMode) {
                                // In bkPlayMode the orientation button gets a different icon and
                                // its clickable state is left as it was.
                                ui.orientationButton.setImageResource(R.drawable.video_icon_bkplay);
                            } else {
                                ui.orientationButton.setImageResource(R.drawable.video_play_bottom_bt);
                                ui.orientationButton.setClickable(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null format from resolveVideoUrl reaching contains, hides
            // both buttons. That way a broken lookup never leaves a stale button on screen.
            ui.orientationButton.setVisibility(View.INVISIBLE);
            ui.navButton.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    public void applyTheme() {
        TypedValue ta1 = new TypedValue();
        TypedValue ta2 = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Resolves the two theme attributes to resource ids. The button background goes on every
        // entry of allButtons and the bar background goes on the container.
        theme.resolveAttribute(R.attr.bottombar_btn_bg, ta1, true);
        theme.resolveAttribute(R.attr.bottombar_bg, ta2, true);

        for (View v : allButtons) {
            v.setBackgroundResource(ta1.resourceId);
        }

        container.setBackgroundResource(ta2.resourceId);
        // Night mode swaps each icon for its dark version and uses a darker backing color. Every
        // icon set here is also reset in the day branch, so switching either way leaves no mixed
        // set.
        if (BrowserApplication.nightMode) {
            backgroundText.setBackgroundColor(Color.parseColor("#23262B"));
            backIcon.setImageResource(R.drawable.ic_back_black);
            forwardIcon.setImageResource(R.drawable.ic_forward_black);
            bookmarkIcon.setImageResource(R.drawable.bottombar_bookmarks_ic_black);
            refreshIcon.setImageResource(R.drawable.ic_refresh_black);
            toolbarIcon.setImageResource(R.drawable.ic_toolbar_menu_black);
            tabCountText.setBackground(getResources().getDrawable(R.drawable.status_bar_item_background_night));
            homeIcon.setImageResource(R.drawable.bottombar_home_ic_black);
        } else {
            backgroundText.setBackgroundColor(Color.parseColor("#DADADA"));
            backIcon.setImageResource(R.drawable.ic_back);
            forwardIcon.setImageResource(R.drawable.ic_forward);
            bookmarkIcon.setImageResource(R.drawable.bottombar_bookmarks_ic);
            refreshIcon.setImageResource(R.drawable.ic_refresh);
            toolbarIcon.setImageResource(R.drawable.ic_toolbar_menu);
            tabCountText.setBackground(getResources().getDrawable(R.drawable.status_bar_item_background));
            homeIcon.setImageResource(R.drawable.bottombar_home_ic);
        }
        controller.applyNightOverlay();
    }


    public void updateForTab(Tab tab, boolean isHomePage) {
        // Runs before the null check, so the video buttons are still updated when there is no tab.
        updateVideoButtons(tab, isHomePage);
        if (tab == null) {
            return;
        }
        // On a home tab the home button makes way for the back button; otherwise the reverse.
        if (tab.isHome()) {
            homeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        } else {
            homeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }
        // A private tab shows the new-tab button in place of bookmarks.
        if (tab.isPrivate()) {
            bookmarksButton.setVisibility(View.GONE);
            newTabButton.setVisibility(View.VISIBLE);
        } else {
            bookmarksButton.setVisibility(View.VISIBLE);
            newTabButton.setVisibility(View.GONE);
        }
        if (BrowserApplication.nightMode) {
            toolbarIcon.setImageResource(R.drawable.ic_toolbar_menu_black);
        } else {
            toolbarIcon.setImageResource(R.drawable.ic_toolbar_menu);
        }

        // Reached only with a non-null tab, because of the early return above.
        handleTabClick(tab);
    }

    private void handleTabClick(Tab currentTab) {
        // Acts only when DeviceInfo.isPublicCodeAllowed() is false. A new tab is sent to its home
        // page, and a tab whose URL is a video URL opens the video page. Any other tab is left as
        // it is.
        if (!DeviceInfo.isPublicCodeAllowed()) {
            if (currentTab.isNewTab()) {
                currentTab.showHomePage();
            } else {

                if (VideoUtils.isVideoUrl(currentTab.getUrl())) {
                    currentTab.openVideoPage();
                }
            }
        }
    }

    private void refreshTabs() {
        // History is cleared before the reload, so after this the reloaded page is the only entry
        // in the tab's history.
        controller.getCurrentTab().clearHistory();
        controller.getCurrentTab().reload();
    }

    /***
     * 返回动画结束时的横向位置
     */
    public int getAnimotionLastLeftPlace() {
        int width = 0;
        // getLeft and getRight are each measured in the view's own parent coordinates. The result
        // is the sum of three such offsets.
        width = titleBar.getRight() + menuButton.getLeft() + pulseImage.getLeft();
        return width;
    }

    /***
     * 返回动画结束时的纵向位置
     */
    public int getAnimotionLastTopPlace() {
        int height = 0;
        height = pulseImage.getTop();
        return height;
    }

    public void showTabs() {
        attachBar();
        // Attaches first, then reads the count from the tab controller, so the number is shown on
        // the attached bar.
        setTabCount(controller.getTabController().getTabCount());
    }


    public void pulseAnimation() {
        // Made visible before the animation starts, and hidden again by the listener when the
        // shrink finishes.
        pulseImage.setVisibility(VISIBLE);
        AnimatorSet pulseAnimation=new AnimatorSet();
        ObjectAnimator scaleXUp=ObjectAnimator.ofFloat(pulseImage,"scaleX",0.9f,1.2f);
        ObjectAnimator scaleYUp=ObjectAnimator.ofFloat(pulseImage,"scaleY",0.9f,1.2f);
        ObjectAnimator scaleXDown=ObjectAnimator.ofFloat(pulseImage,"scaleX",1.2f,0f);
        ObjectAnimator scaleYDown=ObjectAnimator.ofFloat(pulseImage,"scaleY",1.2f,0f);
        scaleXUp.setDuration(500);
        scaleYUp.setDuration(500);
        scaleXDown.setDuration(200);
        scaleYDown.setDuration(200);
        // One repeat makes each grow step run twice, 0.9 to 1.2 and again, for 1000 ms in total.
        // The 200 ms shrink to 0 then follows, about 1200 ms overall.
        scaleXUp.setRepeatCount(1);
        scaleYUp.setRepeatCount(1);
        scaleXDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pulseImage.setVisibility(INVISIBLE);
            }
        });
        pulseAnimation.setInterpolator(new DecelerateInterpolator());
        // Both shrink animators are placed after scaleXUp, so they start together once the grow
        // steps finish. The set's decelerate interpolator applies to all four.
        pulseAnimation.play(scaleXUp).with(scaleYUp).before(scaleXDown).before(scaleYDown);
        pulseAnimation.start();
    }


    /**
     * A null badge means there is nothing to update, so the call is ignored.
     */
    public void setBadgeVisible(boolean isVisible) {
        if (badgeView == null) {
            return;
        }
        if (isVisible) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        // Runs after the requested visibility is applied, so when an update is needed the badge
        // ends up visible even if false was passed.
        showBadgeIfEnabled();
    }



    void animateVisibility() {
        // Cancels any running animator without resetting the offset, so the new animation can
        // start from the current position.
        cancelAnimation(false);

        if (skipTitleBarAnimations) {
            setVisibility(VISIBLE);
            setTranslationY(0);
            return;
        }

        int visibleTitleHeight = getVisibleTitleHeight();
        float hiddenOffset = -getEmbeddedHeight() + visibleTitleHeight;

        // A bar already partly moved resumes from where it is, but never from beyond the hidden
        // offset. For example, with a hidden offset of -120 and a current offset of -40, the start
        // is -40; at offset 0 the start is -120.
        float start = getTranslationY() != 0 ? Math.max(hiddenOffset, getTranslationY()) : hiddenOffset;
        titleBarAnimator = ObjectAnimator.ofFloat(this, "translationY", start, 0);
        setupTitleBarAnimator(titleBarAnimator);
        titleBarAnimator.start();
    }

    private int getVisibleTitleHeight() {
       return 0;
    }

    private int getBarHeight() {
        return 0;
    }

    public int getEmbeddedHeight() {
        // An attached bar reports no embedded height.
        return hidden ? 0 : getBarHeight();
    }
}

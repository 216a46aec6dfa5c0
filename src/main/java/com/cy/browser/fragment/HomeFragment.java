/*
 * Runs the browser's home page: a fragment that builds a HomeListviewHeader, places it in one of
 * two scroll containers and keeps it in step with lifecycle events, EventBus messages, the chosen
 * search engine and the theme. Instances must come from newInstance so the BrowserView and Tab are
 * set before any callback uses them. The host activity supplies the UrlLoader in onAttach; openUrl
 * uses it, and it is also handed to the header. onViewCreated reads the promotion and public-code
 * flags, creates the header, runs initViews and registers with EventBus, and onDestroy
 * unregisters.
 */
package com.cy.browser.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.FloatWindowHelper;
import com.cy.browser.R;
import com.cy.browser.ZxingCaptureActivity;
import com.cy.browser.core.controller.BrowserView;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.entity.WeatherInfo;
import com.cy.browser.event.IntHolder;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.ScreenUtil;
import com.cy.browser.utils.EventTracker;
import com.cy.browser.view.HomeListviewHeader;
import com.cy.browser.view.HomeScrollview;
import com.tormetra.publiccode.view.headerScroll.HeaderScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends StatisticFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private LinearLayout contentLayout;
    HeaderScrollView headerScrollView;
    /**
     * Set in onAttach from the host activity and passed to the header when it is built; it stays
     * null if the activity does not implement UrlLoader.
     */
    private UrlLoader callback;
    HomeListviewHeader listHeader;
    TextView gameTitleView;
    public HomeScrollview scrollContainer;
    NestedScrollView scrollView;
    /**
     * Assigned only through newInstance; onActivityCreated, onHiddenChanged and applyTheme call
     * into it without a null check.
     */
    private BrowserView controller;
    private Tab currentTab;
    /**
     * Pixel height of the system status bar, looked up in onViewCreated; it stays 0 if the
     * platform dimension is not found.
     */
    int statusBarHeight;
    private String tag = "HomeFragment";
    private boolean isLaunched = false;
    /**
     * isPromoEnabled and isPromoOn both start from ConfigPrefs.isReviewed. Only isPromoEnabled is
     * read again later, in updateGameTitle, so isPromoOn keeps the value that chose the layout in
     * initViews.
     */
    private boolean isPromoEnabled;
    private boolean isPromoOn = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 200:
                    break;
            }
        }
    };

    /**
     * Implemented by the host activity; each URL opened from this fragment goes through it.
     */
    public interface UrlLoader {
        void loadUrl(String url);
    }

    private void openUrl(String url) {
        callback.loadUrl(url);
    }

    public static HomeFragment newInstance(BrowserView controller1, Tab currentTab1) {
        HomeFragment f = new HomeFragment();
        f.controller = controller1;
        f.currentTab = currentTab1;
        return f;
    }

    /**
     * Sticky main-thread subscription, so the latest sticky String event reaches the fragment as
     * soon as it registers in onViewCreated, as well as later events. refreshLable forces a header
     * refresh, and show_new acts only on a first run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeUpLoadViewState(String msg) {
        if (msg == null) {}
        else if (msg.equals("refreshLable")) {
            markRefreshNeeded();
            listHeader.refreshIfNeeded();
        } else if (msg.equals("show_new")) {
            // Both 0 and 1 pass, so a fresh install that reads the missing-key default 0 counts as
            // a first run.
            if (AppPreferences.getInstance().getRunNumber() <= 1) {
                int i = 0;
                // Wait up to 5 x 100 ms for both states to become true
                while ((!DeviceInfo.isPublicCodeEnabled(context) || !isPromoEnabled) && i < 5) {
                    i++;
                    try {
                        Thread.sleep(100L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Checks again after the wait, because the loop also ends after five tries with
                // either condition still false.
                if (DeviceInfo.isPublicCodeEnabled(context) && isPromoEnabled) {
                    handler.sendEmptyMessage(200);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In fullscreen mode, showing the home page brings the search bar back and clears the flag
        // that records bars shown during fullscreen.
        if (BrowserApplication.fullscreenMode)
        {
            controller.showSearch();
            BrowserApplication.barsShownInFullscreen = false;
        }

        // Weather may not be loaded yet; when it is null, nothing is bound until showNews or
        // applyTheme supplies it.
        WeatherInfo weatherInfo= controller.getWeatherInfo();
        if(weatherInfo!=null)
        {
            listHeader.bindWeather(weatherInfo);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (UrlLoader) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Most launcher items log their own analytics event and open a URL from ConfigPrefs, with
        // the literal as the default argument. The lingdao item instead opens a fixed URL with no
        // logging.
        switch (v.getId()) {
            case R.id.imageview_launcherItem_dmall:
                BrowserUtils.logEvent("dt_jingdong");
                openUrl(ConfigPrefs.getString2(context, "spjingdongurl", "http://c.duomai.com/track.php?site_id=YOUR_SITE_ID&aid=YOUR_AID&euid=&t=http%3A%2F%2Fm.jd.com%2F"));
                break;
            case R.id.imageview_launcherItem_lingdao:
                openUrl("http://jump.luna.58.com/i/28xs");
                return;
            case R.id.imageview_launcherItem_gamenews:
                BrowserUtils.logEvent("dt_youxi");
                openUrl(ConfigPrefs.getString2(context, "spgameurl", "http://wap.gamersky.com/news/"));
                break;
            case R.id.imageview_launcherItem_smallvideo:
                BrowserUtils.logEvent("dt_taobao");
                openUrl(ConfigPrefs.getString2(context, "spitaobaourl", "https://ai.m.taobao.com/"));
                break;
            case R.id.imageview_launcherItem_newsentranceBig:
                openNews();
                break;
            default:
                break;
        }
    }

    /**
     * Also reached from the large news entrance click.
     */
    public void openNews() {
        openUrl(ConfigPrefs.getString2(context, "spnewsurl", "https://toutiao.eastday.com/?qid=YOUR_QID"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated. Unregistering here rather than when the
        // view is destroyed keeps the fragment subscribed while it is hidden.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(IntHolder event) {
        // Only 5001 is handled: it asks the header to add a website, the same call onPause makes
        // while the home grid is being edited.
        switch (event.value) {
            case 5001:
                listHeader.addWebsite();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the page is shown again. It stops loading in the active tab, re-announces
        // this tab, refreshes the header, then resyncs the toolbar and search icon. The risky
        // steps each sit in their own try block, so one failure does not skip the rest.
        if (!hidden) {
            try {
                controller.getTabController().getActiveTab().getWebView().stopLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            controller.onTabCreated(currentTab);
            try {
                listHeader.refreshIfNeeded();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (BrowserApplication.fullscreenMode)
            {
                controller.animateToolbarIn();
                controller.setToolbarVisible(true);
                FloatWindowHelper.hide(context);
                controller.showBottomBarAndHideExitButton();
                BrowserApplication.barsShownInFullscreen = false;
            }

            try
            {
                String urlString= AppPreferences.getInstance().getDefaultSearchUrl(context);
                // Icon mode 1 is chosen when the stored default search URL contains the domain
                // tested here, otherwise mode 2. AppPreferences' built-in default contains it, so
                // a user who never changed engines gets 1.
                if(urlString.contains("baidu.com"))
                {
                    listHeader.setDayNightIcon(1);
                }
                else
                {
                    listHeader.setDayNightIcon(2);
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves pending home-grid edits through addWebsite when the page is left while still
        // editing.
        if (BrowserApplication.homeGridEditing) {
            listHeader.addWebsite();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No try block here, so listHeader must already exist; onViewCreated creates it and runs
        // before onResume.
        String urlString= AppPreferences.getInstance().getDefaultSearchUrl(context);
        if(urlString.contains("baidu.com"))
        {
            listHeader.setDayNightIcon(1);
        }
        else
        {
            listHeader.setDayNightIcon(2);
        }
        listHeader.refreshIfNeeded();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 when
        // no such resource exists, which skips the assignment.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        isPromoEnabled = ConfigPrefs.isReviewed(context);
        isLaunched = DeviceInfo.isPublicCodeEnabled(context);
        isPromoOn = ConfigPrefs.isReviewed(context);
        // The header must exist before initViews, which adds it to the chosen container, and
        // before updateTheme.
        listHeader = new HomeListviewHeader(context, callback, controller, this);
        initViews(view);
        listHeader.updateTheme();
        // Guarded because EventBus throws on a second registration. onViewCreated can run again
        // for a new view while onDestroy has not yet unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // Once the requested permissions are granted, the scanner starts.
        startScan();
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Records the denial in ConfigPrefs; this flag is only ever set to true here.
        if (!ConfigPrefs.isCameraPermissionState(context)) {
            ConfigPrefs.setCameraPermissionState(context, true);
        }
    }

    public void scrollHeaderToTop() {
        try {
            if (headerScrollView != null) {
                headerScrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startScan() {
        Intent intent = new Intent();
        // context must be the hosting activity for this cast. The result comes back with request
        // code 0 to that activity, not to this fragment.
        intent.setClass(context, ZxingCaptureActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public void resetHeaderScroll() {
        if (headerScrollView != null) {
            headerScrollView.scrollTo(0, 0);
        }
    }

    public void showNews(WeatherInfo info) {
        listHeader.bindWeather(info);
    }

    /**
     * Chooses the layout once. When public code is enabled and isPromoOn is set, the header goes
     * into the sticky HeaderScrollView and the NestedScrollView is hidden; otherwise the reverse.
     * A View can have only one parent, so this must not run twice with the same header.
     */
    public void initViews(View rootView) {
        contentLayout = rootView.findViewById(R.id.contain_layout);
        scrollView = rootView.findViewById(R.id.scrollview_content);
        scrollContainer = rootView.findViewById(R.id.header_view);
        headerScrollView = rootView.findViewById(R.id.scroll_view);
        isLaunched = DeviceInfo.isPublicCodeEnabled(context);
        if (isLaunched && isPromoOn) {
            headerScrollView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            scrollContainer.addView(listHeader);
            handler.sendEmptyMessage(200);
            return;
        }
        headerScrollView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        scrollView.addView(listHeader);
    }

    public boolean isHeaderShown() {
        boolean isShown = false;
        try {
            // Uses the same condition as initViews, so isStickied is only asked of the container
            // that was made visible; in every other case the result is false.
            if(DeviceInfo.isPublicCodeEnabled(context) && isPromoOn)
            {
                isShown= headerScrollView.isStickied();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isShown;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Sets the content background from the theme's homeBackground attribute, binds any cached
     * weather again and lets the header restyle itself.
     */
    public void applyTheme() {
        TypedValue TypedValue_homeBackground = new TypedValue();
        TypedValue TypedValue_recommendText = new TypedValue();
        TypedValue TypedValue_entranceBack = new TypedValue();
        TypedValue TypedValue_entranceText = new TypedValue();
        TypedValue TypedValue_launcherBackground = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.homeBackground, TypedValue_homeBackground, true);
        theme.resolveAttribute(R.attr.recommendText, TypedValue_recommendText, true);
        theme.resolveAttribute(R.attr.entranceBack, TypedValue_entranceBack, true);
        theme.resolveAttribute(R.attr.entranceText, TypedValue_entranceText, true);
        theme.resolveAttribute(R.attr.launcherBackground, TypedValue_launcherBackground, true);
        contentLayout.setBackgroundResource(TypedValue_homeBackground.resourceId);
        WeatherInfo weatherInfo= controller.getWeatherInfo();
        if(weatherInfo!=null)
        {
            listHeader.bindWeather(weatherInfo);
        }
        listHeader.updateTheme();
    }

    public void updateGameTitle() {
        listHeader.refreshIfNeeded();
        isPromoEnabled = ConfigPrefs.isReviewed(context);
        // Shortens the game title once the promotion flag is on, but only while the view still
        // shows the exact long title. A null gameTitleView leaves everything unchanged.
        if (isPromoEnabled && gameTitleView != null && gameTitleView.getText().toString().equals("游戏资讯")) {
            gameTitleView.setText("游戏");
        }
    }

    public void setSearchEngine(int mode) {
        listHeader.setDayNightIcon(mode);
    }

    public void markRefreshNeeded() {
        // Sets the header's needsRefresh flag; the refreshLable event follows this with
        // refreshIfNeeded.
        listHeader.needsRefresh = true;
    }

    public void onConfigurationUpdated() {
        try {
            // Logs the screen width, as text, under the orientation change event. Any exception is
            // caught, so nothing thrown here escapes a configuration change.
            EventTracker.trackPage("changeOri", ScreenUtil.getScreenWidth(context)+"");
            BrowserUtils.isPortrait(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

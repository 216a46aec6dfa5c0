/*
 * Runs a novel reader on top of a browser page. It has a paged reading view driven by a
 * ReadAloudController, a settings panel and bottom toolbar, a left drawer that lists chapters, and
 * a banner carousel that shows only outside reader mode. The chapter list comes from a hidden
 * MyWebView. It loads the book's catalogue page, runs an injected script, and sends back JSON
 * through the ScriptBridge object registered as "toApp". Timers, the JavaScript bridge and outside
 * callers post their work to one Handler, whose message codes drive page display, banner paging,
 * auto-scrolling and catalogue results. Per-position reading state lives in novelTextInfos,
 * indexed by ConfigPrefs.getCurrentPosition. The static controllers set by newInstance must be
 * present before onViewCreated runs.
 */
package com.cy.browser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.browser.BookmarkHistoryActivity;
import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.FeedBackActivity;
import com.cy.browser.FloatWindowHelper;
import com.cy.browser.adapter.ReadSpeedAdapter;
import com.cy.browser.core.controller.BrowserController;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.entity.ReadSpeedBean;
import com.cy.browser.entity.TitleEnum;
import com.cy.browser.event.BundleEvent;
import com.cy.browser.novel.ReaderConfig;
import com.cy.browser.novel.aloud.AloudHelper;
import com.cy.browser.novel.aloud.AloudTextUtils;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.ViewAnimUtils;
import com.cy.browser.view.TitleBar;
import com.cy.browser.yuedu.page.PageView;
import com.cy.browser.yuedu.page.ReadAloudController;
import com.cy.browser.yuedu.page.animation.PageAnimation;
import com.cy.browser.yuedu.service.ReadAloudService;
import com.google.gson.Gson;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.adapter.CatalogueAdapter;
import com.tormetra.publiccode.bean.NovelTextInfo;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;
import com.tormetra.publiccode.bean.chapter.ChapterListEntity;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.interfaces.EndlessRecyclerOnScrollListener;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.noveltranscode.FictionBean;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.noveltranscode.SystemCheckUtil;
import com.tormetra.publiccode.noveltranscode.ViewPagerScroller;
import com.tormetra.publiccode.noveltranscode.adapter.BannerPagerAdapter;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelDao;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.ClickThrottle;
import com.tormetra.publiccode.util.TextHelper;
import com.tormetra.publiccode.util.ToastHelper;
import com.tormetra.publiccode.util.ViewUtils;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.AutoReadDialog;
import com.tormetra.publiccode.view.ChapterNavDialog;
import com.tormetra.publiccode.view.FeedbackDialogs;
import com.tormetra.publiccode.view.FictionExitDialog;
import com.tormetra.publiccode.view.MyWebView;
import com.tormetra.publiccode.view.RefreshHeader;
import com.tormetra.publiccode.view.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.adblockplus.libadblockplus.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener for every view wired in the init methods. It also takes
 * page callbacks from the ReadAloudController, touch and centre-tap callbacks from PageView, and
 * the hide callback from ViewAnimUtils, so most user and reader events end up in the methods of
 * this class.
 */
public class WebFragment extends StatisticFragment implements View.OnClickListener, ReadAloudController.PageListener,
        PageView.TouchListener, ViewAnimUtils.HideCallback {

    /**
     * A public no-argument constructor lets the framework recreate the fragment. Callers build
     * instances through newInstance, which also stores the controllers.
     */
    public WebFragment() {
    }

    /**
     * Both controllers are static, so every instance shares whatever newInstance stored last.
     * onViewCreated, the title bar and initCatalogueViews read them right away, so newInstance
     * must run before the view is created.
     */
    private static BrowserController2 browserController2;
    private static BrowserController browserController;
    protected TitleBar titleBar;
    private RelativeLayout settingsPanel;
    private View bgBtn1, bgBtn2, bgBtn3, bgBtn4;
    private boolean readAloudPlaying;
    private LinearLayout loadingLayout;
    private LinearLayout speedBtn1, speedBtn2, speedBtn3;
    private RelativeLayout rootLayout;
    private NovelDao novelDao;
    private SharedPreferences prefs;
    private ImageView themeIcon1, themeIcon2, themeIcon3, themeIcon4;
    private TextView bookmarkLabel;
    private TextView countText;
    private TextView feedbackBtn;
    private LinearLayout loadedFailLayout;
    /**
     * Banner item requested by the last MSG_AUTO_PAGE step. Auto-advance only continues while this
     * is below 8.
     */
    private int pageIndex; //轮播位置
    private RecyclerView chapterList;
    private ImageView pauseBtn;
    private boolean bookmarked;
    RelativeLayout contentContainer;
    private FrameLayout flipperContainer;
    private TextView nightModeText;
    private TextView chapterTitleText;
    private TextView loadingNavText;
    private SmartRefreshLayout refreshLayout;
    private TextView chapterNavText;
    private TextView emptyRefreshText;
    /**
     * URL of the next catalogue page, taken from the "next" field of the last parsed JSON.
     * Load-more uses it to fetch a further page. An empty value makes load-more mark the footer as
     * finished instead of loading.
     */
    private String nextUrl;
    private LinearLayout loadingOverlay;
    private TextView speedValueText;
    /**
     * Last banner page reported by onPageSelected. MSG_AUTO_PAGE stops advancing once it reaches
     * twice the number of banner images.
     */
    private int bannerPosition;
    private TextView playBtn;
    private LinearLayout bannerLayout;
    private TextView modeBtn0, modeBtn1, modeBtn2, modeBtn3, modeBtn4;
    private ViewPager bannerPager;
    private RelativeLayout readerLayout;
    private ViewFlipper flipper;
    private RelativeLayout settingsRoot;
    private LinearLayout bookmarkBtn;
    private LinearLayout chapterSortBtn;
    private ImageView loadingImage;
    private RecyclerView readSpeedList;
    private ImageView chapterLoadingIcon;
    /**
     * One-shot gate for fetching more content. MSG_SHOW_PAGE, showNovel and onReadAloudState set
     * it. loadCatalogIfPending and onChapterClicked clear it before starting a load, so repeated
     * triggers start one load until it is set again.
     */
    private boolean pendingLoad;
    private ImageView playIcon;
    private TextView chapterSortText;
    private CatalogueAdapter catalogueAdapter;
    private RelativeLayout playerBar;
    private ReadSpeedAdapter speedAdapter;
    private PageView pageView;
    private ImageView nightModeIcon;
    private BannerPagerAdapter bannerAdapter;
    private TextView autoReadBtn;
    private View navLine;
    private OnCloseListener closeListener;
    private MyWebView webView;
    private Tab currentTab;
    private TipDialog configDialog;
    private DrawerLayout drawerLayout;
    private ImageView sortIcon;
    private FictionExitDialog exitDialog;
    private LinearLayout bottomLayout;
    private ReadAloudController readAloudController;
    private TextView backWebText;
    private FictionBean fictionBean;
    private TextView errorText;
    private RelativeLayout catalogueLayout;
    private RelativeLayout loadingPanel;

    /**
     * Message codes for the handler below. Code 3 is not used, and the numeric values need not
     * follow the order of declaration.
     */
    private final int MSG_SHOW_PAGE = 0;
    private final int MSG_HIDE_PANEL = 1;
    private final int MSG_CLEAR_LOADING = 2;

    private final int MSG_AUTO_PAGE = 4;
    private final int MSG_BANNER_VISIBLE = 5;
    private final int MSG_INIT_PAGE = 8;

    private final int MSG_CATALOG = 6;
    private final int MSG_AUTO_SCROLL = 7;

    /**
     * Five-second delay used for the next banner auto-advance and as the timeout when the
     * catalogue error view's refresh is tapped.
     */
    private final int DEFAULT_DELAY = 5000;

    private AutoReadDialog autoReadDialog = null;
    /**
     * The same list object is passed to bannerAdapter. loadBannerImages refills it with four
     * drawables, and hideBannerIfShown empties it.
     */
    private List<Integer> bannerImages = new ArrayList<>();
    /**
     * Backing list handed to CatalogueAdapter. The catalogue item-click handler reads the tapped
     * chapter from it by position.
     */
    private List<ChapterEntity> chapters = new ArrayList<>();
    /**
     * Chapter-range options from the JSON "select" field. An empty or missing list hides
     * chapterNavText, and its click handler returns early when the list is empty.
     */
    private List<ChapterEntity> selectChapters = new ArrayList<>();
    /**
     * One entry per addNovelInfo call, indexed by ConfigPrefs.getCurrentPosition. Each entry keeps
     * the bean list, chapter, page and shown flag that MSG_INIT_PAGE uses to rebuild the reader.
     * The open-new-window click saves them before the tab switcher opens.
     */
    private ArrayList<NovelTextInfo> novelTextInfos = new ArrayList<>();
    /**
     * Milliseconds between auto-scroll ticks; the same value is also passed to
     * pageView.autoScroll. The default 500 equals dialog option 2. The timer period is read only
     * when startAutoRead builds a new Timer.
     */
    private int autoScrollInterval = 500;
    /**
     * Catalogue request state. 0 means waiting, 1 means setMenuInfo delivered JSON before the
     * timeout, and 2 means the timeout fired first or a second result arrived while not waiting.
     */
    private int catalogueState = 0; //获取目录
    private boolean bannerShowing = false; //轮播状态
    private boolean loadingMore = false;
    private boolean sortAscending = true;
    private boolean autoReading = false;
    public boolean barsVisible = false;
    private boolean loadingErrorShown = false;
    /**
     * Null means auto-read is stopped. A new Timer is created on each start because a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    Timer autoReadTimer = new Timer();

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment. Timer
     * threads and the JavaScript bridge therefore reach the views only through messages posted
     * here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_PAGE:
                    // A fiction just arrived through onFictionLoaded. Reopen the gate, hide the
                    // loading overlay and hand the bean to the controller.
                    pendingLoad = true;
                    ViewUtils.setVisibility(loadingOverlay, View.GONE);
                    if (readAloudController != null) {
                        if (fictionBean != null) {
                            readAloudController.addFiction(fictionBean);
                        }
                        // With only one bean in the list this is the first chapter, so it opens at
                        // chapter 0, page 0. With more beans the current chapter is redrawn and
                        // the no-next-chapter flag is cleared, because a new chapter was added.
                        if (getFictionBeans() != null && getFictionBeans().size() == 1) {
                            readAloudController.openChapter(0, 0);
                            break;
                        }
                        noNextChapter = false;
                        readAloudController.refreshChapter();
                    }
                    break;
                case MSG_HIDE_PANEL:
                    ViewUtils.setVisibility(loadingPanel, View.GONE);
                    AppPreferences.setGuideNovel(BrowserApplication.appContext, false);
                    break;
                case MSG_CLEAR_LOADING:
                    loadingErrorShown = false;
                    if (ViewUtils.isShown(loadingOverlay)) {
                        ViewUtils.setVisibility(loadingOverlay, View.GONE);
                    }
                    break;
                case MSG_AUTO_PAGE:
                    // Banner auto-advance. With four images it stops once bannerPosition reaches
                    // 8. Each successful setCurrentItem fires onPageSelected, which posts the next
                    // MSG_AUTO_PAGE after DEFAULT_DELAY, so the chain continues on its own until a
                    // guard fails.
                    if (!FictionPrefs.readerModeOpen && bannerPosition < bannerImages.size() * 2) {
                        int currentItem = bannerPager.getCurrentItem();
                        if (pageIndex < 8 && SystemCheckUtil.isNewDay(context, 0)) {
                            pageIndex = currentItem + 1;
                            bannerPager.setCurrentItem(pageIndex, true);
                            break;
                        }
                        // When the daily check fails, isNewDay is called with 1 instead of 0 and
                        // no further step is scheduled, which ends the chain.
                        SystemCheckUtil.isNewDay(context, 1);
                    }
                    break;
                case MSG_BANNER_VISIBLE: {
                    // setBannerVisible boxed the flag into msg.obj. bannerShowing is updated even
                    // in reader mode, where the layout itself is left as it is.
                    boolean show = (Boolean) msg.obj;
                    if (!FictionPrefs.readerModeOpen) {
                        bannerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                    bannerShowing = show;
                    break;
                }
                case MSG_CATALOG:
                    switch (catalogueState) {
                        case 0:
                            //超时仍未收到目录数据
                            webView.stopLoading();
                            // The catalogue request timed out. The hidden page load is stopped and
                            // the state becomes 2. If setMenuInfo arrives late, it sees a non-zero
                            // state, keeps 2, and its message shows the network error view.
                            catalogueState = 2;
                            break;
                        case 1:
                            // A result arrived in time, so the pending timeout message is dropped.
                            // The state goes back to 0 so later load-more or refresh results count
                            // as successes too.
                            handler.removeMessages(MSG_CATALOG);
                            catalogueState = 0;
                            Gson gson = new Gson();
                            try {
                                // JSON that Gson cannot parse, or that lacks a chapter array,
                                // throws here. The catch below only prints it, so no view changes
                                // in that case.
                                ChapterListEntity chapterListEntity = gson.fromJson(msg.obj.toString(), ChapterListEntity.class);

                                // An empty page first ends any pending load-more or
                                // pull-to-refresh. If the list already holds chapters, only a
                                // toast is shown and the code falls through with nothing to add.
                                // If the list is empty, the failure view is shown and the message
                                // handling stops.
                                if (chapterListEntity.getChapter().size() == 0) {
                                    if (loadingMore) {
                                        loadingMore = false;
                                        catalogueAdapter.setFooterState(3);
                                        catalogueAdapter.notifyDataSetChanged();
                                    }

                                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                                        BrowserUtils.showCustomToast((Activity) context, "没有更多章节");
                                        refreshLayout.finishRefresh();
                                    }

                                    if (catalogueAdapter.getChapters().size() != 0) {
                                        BrowserUtils.showCustomToast((Activity) context, "无更多章节");
                                    } else {
                                        TextHelper.setTextSafely(errorText, "目录不支持解析");
                                        TextHelper.setTextSafely(emptyRefreshText, "回网页目录");
                                        ViewUtils.setVisibility(loadedFailLayout, View.VISIBLE);
                                        ViewUtils.setVisibility(loadingLayout, View.GONE);
                                        ViewUtils.setVisibility(chapterList, View.INVISIBLE);
                                        break;
                                    }
                                }
                                ViewUtils.setVisibility(chapterList, View.VISIBLE);

                                // An empty "next" field makes the next load-more mark the footer
                                // as finished.
                                nextUrl = chapterListEntity.getNext();

                                List<ChapterEntity> newChapters = chapterListEntity.getChapter();
                                selectChapters = chapterListEntity.getSelect();
                                if (selectChapters != null && selectChapters.size() != 0) {
                                    ViewUtils.setVisibility(chapterNavText, View.VISIBLE);
                                } else {
                                    ViewUtils.setVisibility(chapterNavText, View.INVISIBLE);
                                }

                                if (loadingMore) {   //上拉加载更多
                                    // Only ascending order appends the new page at the bottom. In
                                    // descending order new chapters come in through
                                    // pull-to-refresh at the top instead.
                                    loadingMore = false;
                                    catalogueAdapter.setFooterState(3);
                                    if (sortAscending) { //正序
                                        catalogueAdapter.appendChapters(newChapters);
                                    }
                                } else {
                                    //下拉  刷新
                                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                                        refreshLayout.finishRefresh();
                                        // In descending order a refresh page is reversed and then
                                        // prepended. For example, chapters 101–150 become 150…101
                                        // above the existing 100…1.
                                        if (!sortAscending) {
                                            Collections.reverse(newChapters);
                                            catalogueAdapter.prependChapters(newChapters);
                                        }
                                    } else {
                                        // First load of a catalogue: the whole list is replaced,
                                        // reversed first when descending order is active, and the
                                        // loading and failure views are hidden.
                                        if (!sortAscending) {
                                            Collections.reverse(newChapters);
                                        }
                                        catalogueAdapter.replaceChapters(newChapters);
                                        ViewUtils.setVisibility(loadingLayout, View.GONE);
                                        ViewUtils.setVisibility(loadedFailLayout, View.GONE);

                                        // Scrolls to the first chapter whose link equals the
                                        // bean's current URL, so the reader's chapter is on screen
                                        // when the drawer shows.
                                        for (int i = 0; i < newChapters.size(); i++) {
                                            if (newChapters.get(i).getLink().equals(fictionBean.getCurrentUrl())) {//匹配当前章节  定位
                                                chapterList.scrollToPosition(i);
                                                break;
                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            // Failure path, reached after a timeout or a late result. It resets
                            // the state and shows the error text with a refresh action. Tapping
                            // that action starts another request through onClick.
                            catalogueState = 0;
                            TextHelper.setTextSafely(errorText, "网络异常，请刷新页面");
                            TextHelper.setTextSafely(emptyRefreshText, "刷新");
                            ViewUtils.setVisibility(loadedFailLayout, View.VISIBLE);
                            ViewUtils.setVisibility(loadingLayout, View.GONE);
                            ViewUtils.setVisibility(chapterList, View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                    break;
                case MSG_AUTO_SCROLL:
                    // Runs on the handler thread for each auto-read Timer tick, so scrolling never
                    // touches the view from the timer thread.
                    pageView.autoScroll(autoScrollInterval);
                    break;
                case MSG_INIT_PAGE: {
                    // Rebuilds the reader after the welcome screen. It takes the tab's fiction
                    // when present, reattaches the tab's PageView, and reopens the list, chapter
                    // and page saved for the current position. An index outside novelTextInfos
                    // throws here.
                    if (currentTab.getFiction() != null) {
                        fictionBean = currentTab.getFiction();
                    }
                    showNovel(false);

                    pageView = currentTab.getPageView();
                    readAloudController = pageView.createLoader(fictionBean, WebFragment.this, WebFragment.this);

                    int currentPosition = ConfigPrefs.getCurrentPosition(context);
                    readAloudController.setFictionBeanList(novelTextInfos.get(currentPosition).getFictionBeanList());
                    readAloudController.openChapter(novelTextInfos.get(currentPosition).getCurChapterPos(),
                            novelTextInfos.get(currentPosition).getCurPagePos());
                    break;
                }
                default:
                    break;
            }
            // Returning false also lets Handler.handleMessage run, which does nothing for a plain
            // Handler.
            return false;
        }
    });

    /**
     * Pending analytics flags. updateBarState reports and clears each one when the bars are
     * hidden.
     */
    boolean bgChanged = false, fontChanged = false, lineHeightChanged = false;
    /**
     * Time of the last toast of each kind. showHintToast compares them with the current time so
     * each message appears at most once every two seconds.
     */
    private long lastToastTime = 0,
            lastNoNextToast = 0,
            lastRetryToast = 0;
    /**
     * Set when onReadAloudState reports state 1. Cleared when MSG_SHOW_PAGE refreshes a newly
     * added chapter.
     */
    private boolean noNextChapter = false;
    public boolean loadFailed = false;
    /**
     * Last status posted by ReadAloudService. handleMediaButton chooses its action from it and
     * forces STOP when the service is not running.
     */
    private ReadAloudService.Status readAloudStatus = ReadAloudService.Status.STOP;
    /**
     * Retry counter for the NEXT-page timer in upAloudState. It is reset to 0 on success or after
     * the retries run out.
     */
    private int loopCount = 0;

    /**
     * Schedules ticks with no initial delay at the current interval. The tick only posts
     * MSG_AUTO_SCROLL, so the scrolling itself runs on the handler's thread.
     */
    private void startAutoRead() {
        autoReading = true;
        autoReadTimer = new Timer();
        autoReadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = MSG_AUTO_SCROLL;
                handler.sendMessage(msg);
            }
        }, 0, autoScrollInterval);
    }

    /**
     * Hint colours for the catalogue's loading, refresh and error texts, taken from the night or
     * day resource.
     */
    private void applyNightColors() {
        Resources resources = context.getResources();
        int color = resources.getColor(BrowserApplication.nightMode ? R.color.reader_hint_night : R.color.reader_hint_day);
        loadingNavText.setTextColor(color);
        emptyRefreshText.setTextColor(color);
        errorText.setTextColor(color);
    }

    /**
     * Themes are numbered 1 to 4, and only the matching check icon stays visible. loadTheme must
     * run after setThemeIndex so the background and status-bar colour read below come from the new
     * theme. Any failure is caught and printed, which can leave the theme partly applied.
     */
    private void setThemeIndex(int i) {
        try {
            ReaderConfig.getInstance().setThemeIndex(i);
            themeIcon1.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            themeIcon2.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
            themeIcon3.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
            themeIcon4.setVisibility(i == 4 ? View.VISIBLE : View.GONE);
            ReaderConfig.getInstance().loadTheme();
            pageView.setBackground(ReaderConfig.getInstance().getBackgroundDrawable(getActivity()));
            loadingOverlay.setBackground(ReaderConfig.getInstance().getBackgroundDrawable(getActivity()));

            BrowserUtils.applyStatusBarColor((Activity) context, ReaderConfig.getInstance().getStatusBarColor());
            if (readAloudController != null) {
                readAloudController.applyBackground();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCatalogueViews(View view) {
        drawerLayout = view.findViewById(R.id.dl_catalogue);
        // The drawer starts locked shut, so it can only be opened from code. The drawer listener
        // unlocks it once it is fully open and locks it again when it is fully closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        catalogueLayout = view.findViewById(R.id.rl_catalogue);
        ViewGroup.LayoutParams layoutParams = catalogueLayout.getLayoutParams();
        // Drawer width is the screen width minus 36 dp. On a 1080-pixel-wide screen at density 3
        // that is 1080 − 108 = 972 px.
        layoutParams.width = WebUtils.getScreenWidth(context) - WebUtils.dpToPx(context, 36);
        catalogueLayout.setLayoutParams(layoutParams);

        chapterList = view.findViewById(R.id.rv_chapter);

        refreshLayout = view.findViewById(R.id.srL_catalogue);
        // Both gestures start disabled. Pull-to-refresh is enabled only while the list is in
        // descending order. Load-more is handled by the RecyclerView scroll listener instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RefreshHeader refreshHeader = new RefreshHeader(BrowserApplication.appContext);
        refreshLayout.setRefreshHeader(refreshHeader);

        navLine = view.findViewById(R.id.line_nav);

        sortIcon = view.findViewById(R.id.iv_chapter_sort);
        chapterSortBtn = view.findViewById(R.id.ll_chapter_sort);
        chapterSortText = view.findViewById(R.id.tv_chapter_sort);
        chapterTitleText = view.findViewById(R.id.tv_chapter);

        chapterNavText = view.findViewById(R.id.tv_chapter_nav);
        backWebText = view.findViewById(R.id.tv_back_web);

        loadingLayout = view.findViewById(R.id.ll_loading);
        chapterLoadingIcon = view.findViewById(R.id.iv_loading_chapter);
        loadedFailLayout = view.findViewById(R.id.ll_loaded_fair);
        loadingNavText = view.findViewById(R.id.tv_loading_nav);
        errorText = view.findViewById(R.id.tv_catalogure_fair);
        emptyRefreshText = view.findViewById(R.id.tv_catalogure_empty);

        chapterSortBtn.setOnClickListener(this);
        chapterNavText.setOnClickListener(this);
        backWebText.setOnClickListener(this);
        emptyRefreshText.setOnClickListener(this);

        chapterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        catalogueAdapter = new CatalogueAdapter(context, chapters);
        chapterList.setAdapter(catalogueAdapter);
        // This WebView is never added to the layout. It exists only to load catalogue pages and
        // run the extraction script, and it uses the application context.
        webView = new MyWebView(BrowserApplication.appContext);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The script calls toApp.setMenuInfo, so this name must match the one used in the injected
        // JavaScript.
        webView.addJavascriptInterface(new ScriptBridge(), "toApp");

        rootLayout = view.findViewById(R.id.relativeLayout_fragment_web);
        bannerLayout = view.findViewById(R.id.linear_fiction_icon);
        bannerPager = view.findViewById(R.id.fiction_guide_vg);
        readerLayout = view.findViewById(R.id.novel_needshow_layout);
        settingsPanel = view.findViewById(R.id.image_fiction_display_type);
        feedbackBtn = view.findViewById(R.id.uploadNovelError);
        bottomLayout = view.findViewById(R.id.novel_bottom_layout);
        view.findViewById(R.id.novel_showsetup).setOnClickListener(this);
        settingsRoot = view.findViewById(R.id.novel_setuppager_layout);
        feedbackBtn.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        bannerLayout.setOnClickListener(this);
        settingsPanel.setOnClickListener(this);
        nightModeIcon = view.findViewById(R.id.novel_daynight_mode);
        nightModeText = view.findViewById(R.id.novel_daynight_mode_text);
        countText = view.findViewById(R.id.novel_window_number);
        bookmarkBtn = view.findViewById(R.id.image_fiction_collectionhistory);
        bookmarkLabel = view.findViewById(R.id.fiction_collectionhistory_text);
        bookmarkBtn.setOnClickListener(this);
        view.findViewById(R.id.tv_fiction_tableOfContents).setOnClickListener(this);
        view.findViewById(R.id.novel_daynight_mode_layout).setOnClickListener(this);
        view.findViewById(R.id.novel_open_newwindow).setOnClickListener(this);
        // Shows the current number of tabs. refreshTheme updates it again each time the reader is
        // themed.
        countText.setText("" + browserController2.getTabController().getTabCount());
        nightModeIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.round_blue_bg : R.drawable.novel_bottom_button_bg);
        nightModeIcon.setImageResource(BrowserApplication.nightMode ? R.drawable.novel_day_mode : R.drawable.novel_night_mode);
        nightModeText.setText(BrowserApplication.nightMode ? "夜间" : "日间");
        // initSpeedViews must run before initListeners, because initListeners attaches a click
        // listener to speedAdapter.
        initSpeedViews(view);
        if (!BrowserApplication.nightMode) {
            rootLayout.setBackgroundResource(com.kwad.sdk.R.color.white);
        }
        bannerAdapter = new BannerPagerAdapter(bannerImages, context);
        bannerPager.setAdapter(bannerAdapter);

        // Replaces the ViewPager's scroller with an accelerating one for the banner's smooth page
        // changes.
        ViewPagerScroller scroller = new ViewPagerScroller(context, new AccelerateInterpolator());
        scroller.attachTo(bannerPager);

        initNovelDao();

        exitDialog = new FictionExitDialog(context, BrowserApplication.nightMode);

        // Listeners go last, because they reference the drawer, pager, refresh layout, list,
        // adapter and WebView created above.
        initListeners();
    }

    /**
     * Stores the controllers in the static fields before returning a new fragment, so later
     * instances see the same controllers.
     */
    public static WebFragment newInstance(BrowserController controller, BrowserController2 controller2) {
        browserController = controller;
        browserController2 = controller2;
        return new WebFragment();
    }

    /**
     * Pass 1 to show the reader bars; any other value hides them. Hiding also reports any pending
     * background, font-size or line-height change once.
     */
    private void updateBarState(int show) {
        boolean visible = show == 1;
        String event = "";
        String label = "";
        if (show != 1) {
            if (bgChanged) {
                bgChanged = false;
                if (BrowserApplication.nightMode) {
                    event = "novel_night_background";
                    label = "背景" + FictionPrefs.getTextColorNight(context);
                } else {
                    event = "novel_day_background";
                    label = "背景" + FictionPrefs.getTextColorNight(context);
                }
                WebUtils.reportEvent(context, event, label);
            }
            if (fontChanged) {
                fontChanged = false;
                WebUtils.reportEvent(context, "novel_revise_fontsize", "字号" + FictionPrefs.getFontSize(context));
            }

            if (lineHeightChanged) {
                lineHeightChanged = false;
                WebUtils.reportEvent(context, "novel_revise_rowspacing", "行高" + FictionPrefs.getLineHeight(context));
            }
        }

        // Runs on every show or hide before the panels move.
        browserController2.applyNightOverlay();

        barsVisible = visible;
        // The full settings page is always asked to slide away first. If it still reports VISIBLE
        // right after that, the other bars are left alone and barsVisible is forced to false.
        ViewAnimUtils.toggleSlideVertical(settingsRoot, false);
        if (settingsRoot.getVisibility() == View.VISIBLE) {
            barsVisible = false;
            return;
        }

        ViewAnimUtils.toggleSlideHorizontal(settingsPanel, visible);

        ViewAnimUtils.toggleSlideLeftWithCallback(context, feedbackBtn, visible, this);
        ViewAnimUtils.toggleSlideVertical(bottomLayout, visible);

        // The read-aloud button is animated only above API 23. showNovel uses the same check to
        // decide whether to show it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ViewAnimUtils.toggleSlideRight(playBtn, visible);
        }
    }

    private FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * settingsPanel's visibility stands in for the state of the whole bar set. GONE shows all
     * bars, and anything else hides them.
     */
    private void toggleBars() {
        if (settingsPanel.getVisibility() == View.GONE) {
            updateBarState(1);
        } else {
            updateBarState(0);
        }
    }

    /**
     * When the reader is open and not auto-reading, a touch on the page hides any visible bars or
     * settings page, unless the exit dialog is on screen.
     */
    private void restoreBarsIfNeeded() {
        if (!FictionPrefs.readerModeOpen || autoReading) return;

        boolean visible = (settingsPanel.getVisibility() == View.VISIBLE)
                || (settingsRoot.getVisibility() == View.VISIBLE);

        if (visible && !exitDialog.isShowing()) {
            updateBarState(0);
        }
    }

    /**
     * Maps a spacing button to the value passed to setRowSpacing and the line spacing: 1 → (1.8,
     * 2.0), 2 and any other index → (1.2, 2.0), 3 → (0.6, 3.0). The selected button is
     * highlighted, and the page is laid out again when a controller exists.
     */
    private void setSpeedIndex(int index) {
        float scrollSpeed = 1.2f;
        float lineSpacing = 2.0f;
        switch (index) {
            case 1:
                scrollSpeed = 1.8f;
                speedBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                speedBtn2.setBackgroundResource(R.drawable.novel_oval_gray_background);
                speedBtn1.setBackgroundResource(R.drawable.round_blue_bg);
                break;
            case 2:
                speedBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                speedBtn2.setBackgroundResource(R.drawable.round_blue_bg);
                speedBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                break;
            case 3:
                lineSpacing = 3.0f;
                scrollSpeed = 0.6f;
                speedBtn3.setBackgroundResource(R.drawable.round_blue_bg);
                speedBtn2.setBackgroundResource(R.drawable.novel_oval_gray_background);
                speedBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                break;
            default:
                speedBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                speedBtn2.setBackgroundResource(R.drawable.round_blue_bg);
                speedBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                break;
        }
        ReaderConfig.getInstance().setRowSpacing(scrollSpeed);
        ReaderConfig.getInstance().setLineSpacing(lineSpacing);
        if (readAloudController != null) {
            readAloudController.relayout();
        }
    }

    /**
     * Outside reader mode, shows the banner, reloads its images and restarts auto-advance with a
     * 2-second first delay. Earlier MSG_AUTO_PAGE messages are removed first so two advance chains
     * do not run at once.
     */
    private void scheduleHideBars() {
        if (FictionPrefs.readerModeOpen) return;

        bannerLayout.setVisibility(View.VISIBLE);
        bannerShowing = true;

        loadBannerImages();

        handler.removeMessages(MSG_AUTO_PAGE);

        handler.sendEmptyMessageDelayed(MSG_AUTO_PAGE, 2000);
    }

    private void initSpeedViews(View view) {
        bgBtn1 = view.findViewById(R.id.relative_xs_settting_colour1);
        bgBtn2 = view.findViewById(R.id.relative_xs_settting_colour2);
        bgBtn3 = view.findViewById(R.id.relative_xs_settting_colour3);
        bgBtn4 = view.findViewById(R.id.relative_xs_settting_colour4);
        themeIcon1 = view.findViewById(R.id.relative_xs_settting_colour1_iSelect);
        themeIcon2 = view.findViewById(R.id.relative_xs_settting_colour2_iSelect);
        themeIcon3 = view.findViewById(R.id.relative_xs_settting_colour3_iSelect);
        themeIcon4 = view.findViewById(R.id.relative_xs_settting_colour4_iSelect);
        bgBtn1.setOnClickListener(this);
        bgBtn2.setOnClickListener(this);
        bgBtn3.setOnClickListener(this);
        bgBtn4.setOnClickListener(this);

        view.findViewById(R.id.tv_fiction_zoomout).setOnClickListener(this);
        view.findViewById(R.id.tv_fiction_amplification).setOnClickListener(this);
        speedValueText = view.findViewById(R.id.showNovelTextSize);
        // The text-size label starts from the stored size. Later changes go through
        // setFontSizeValue.
        speedValueText.setText("" + ReaderConfig.getInstance().getTextSize());
        speedBtn1 = view.findViewById(R.id.tv_fiction_space_ll);
        speedBtn2 = view.findViewById(R.id.tv_fiction_space_ll_two);
        speedBtn3 = view.findViewById(R.id.tv_fiction_space_ll_three);
        speedBtn1.setOnClickListener(this);
        speedBtn2.setOnClickListener(this);
        speedBtn3.setOnClickListener(this);
        modeBtn0 = view.findViewById(R.id.page_one);
        modeBtn1 = view.findViewById(R.id.page_two);
        modeBtn2 = view.findViewById(R.id.page_three);
        modeBtn3 = view.findViewById(R.id.page_four);
        modeBtn4 = view.findViewById(R.id.page_five);

        modeBtn0.setOnClickListener(this);
        modeBtn1.setOnClickListener(this);
        modeBtn2.setOnClickListener(this);
        modeBtn3.setOnClickListener(this);
        modeBtn4.setOnClickListener(this);
        autoReadBtn = view.findViewById(R.id.novel_start_self_motion_readbook);
        autoReadBtn.setOnClickListener(this);
        playerBar = view.findViewById(R.id.rl_readnovel);
        playBtn = view.findViewById(R.id.tv_readaloud);
        pauseBtn = view.findViewById(R.id.iv_read_close);
        playIcon = view.findViewById(R.id.iv_read_play);
        readSpeedList = view.findViewById(R.id.rv_readspeed);
        playBtn.setOnClickListener(this);
        pauseBtn.setOnClickListener(this);

        loadingPanel = view.findViewById(R.id.rl_novel_guide);
        loadingOverlay = view.findViewById(R.id.ll_loading_novel);
        loadingImage = view.findViewById(R.id.iv_loading_novel);
        loadingPanel.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        readSpeedList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        speedAdapter = new ReadSpeedAdapter(getActivity());
        readSpeedList.setAdapter(speedAdapter);

        List<ReadSpeedBean> beans = new ArrayList<>();
        // TTS speed options stored as integers: 0.5X gives (int) 5.0 = 5, then 10, 20, 30 and 40.
        beans.add(new ReadSpeedBean("0.5X", false, (int) (10 * 0.5)));
        beans.add(new ReadSpeedBean("1X", false, 10));
        beans.add(new ReadSpeedBean("2X", false, 20));
        beans.add(new ReadSpeedBean("3X", false, 30));
        beans.add(new ReadSpeedBean("4X", false, 40));

        //选中当前的朗读语速
        int ttsSpeed = ReaderConfig.getInstance().getTtsSpeed();
        // Marks every option whose value equals the stored TTS speed. A stored value that matches
        // none of them leaves no option selected.
        for (int i = 0; i < beans.size(); i++) {
            if (ttsSpeed == beans.get(i).getSpeed()) {
                beans.get(i).setPick(true);
            }
        }

        speedAdapter.replaceItems(beans);
    }

    /**
     * Adds a view to the fixed title-bar container that onViewCreated looked up.
     */
    private void addToContent(View child) {
        contentContainer.addView(child);
    }

    /**
     * Resets the banner to four fixed drawables and jumps to item 0 without animation. This also
     * gives MSG_AUTO_PAGE its limit of 4 × 2 = 8.
     */
    private void loadBannerImages() {
        bannerImages.clear();
        bannerImages.add(R.drawable.fiction_read_img0);
        bannerImages.add(R.drawable.fiction_read_img1);
        bannerImages.add(R.drawable.fiction_read_img2);
        bannerImages.add(R.drawable.fiction_read_img3);
        bannerAdapter.setImages(bannerImages);
        bannerPager.setCurrentItem(0, false);
    }

    /**
     * Saves the current tab as a bookmark, keyed by the catalogue URL or the page URL up to its
     * last slash. Any failure, such as a missing DAO, is printed and reported to analytics, and
     * bookmarked stays unchanged.
     */
    private void addBookmark() {
        try {
            String url = browserController2.getCurrentTab().getUrl();
            String title = browserController2.getCurrentTab().getTitle();
            String catalogUrl = getCatalogUrlOrBase(url);
            UrlEntity urlEntity = new UrlEntity();
            urlEntity.setUrlKey(catalogUrl);
            urlEntity.setUrl(url);
            urlEntity.setTitle(title);
            novelDao.insert(urlEntity);
            bookmarked = true;

        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(context, e);
        }
    }

    /**
     * Returns early and leaves novelDao as it was when the database is not available. showNovel
     * retries when novelDao is still null.
     */
    private void initNovelDao() {
        DbManager dbManager = DbManager.getInstance(context);
        SQLiteDatabase db = dbManager.getDatabase();
        if (db == null) {
            return;
        }
        novelDao = new NovelDao(db, context);
    }

    class ScriptBridge {
        @JavascriptInterface
        public void reloadNextChapter() {
            currentTab.reloadNextChapter();
        }

        @JavascriptInterface
        public void sendTranscodeWordless(String url) {
            // Fires a GET to the log endpoint with the page URL encoded as UTF-8. Encoding or
            // network errors are only printed.
            try {
                HttpClient2.fetch(context, WebUtils.logUrl + "transcodewordless?url=" + URLEncoder.encode(url, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setMenuInfo(String json) {
            // Moves the state from 0 to 1 when no timeout has fired, or to 2 otherwise, before the
            // handler reads it. For example, a result after the 20-second timeout finds state 2
            // and shows the network error.
            Message msg = new Message();
            msg.obj = json;
            msg.what = MSG_CATALOG;
            catalogueState = (catalogueState == 0 ? 1 : 2); //1: 获取成功  2：获取失败
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void loadNextpage() {
        }
    }

    /**
     * Starts the service with the controller's current text and start offset. With no controller,
     * or with empty text, nothing is played. readAloudPlaying stays false until a readAloudStart
     * event sets it.
     */
    private void startReadAloud() {
        readAloudPlaying = false;
        if (readAloudController != null) {
            String text = readAloudController.getReadAloudText();
            if (!AloudTextUtils.isEmpty(text)) {
                ReadAloudService.play(getActivity(), Boolean.FALSE, text, "XXXXX", "XXXXX", readAloudController.getReadAloudStart());
            }
        }
    }

    private void initListeners() {

        // Auto-read dialog callbacks. Showing the dialog pauses scrolling, cancelling it resumes
        // with the chosen interval, and dismissing it ends auto-read.
        autoReadDialog = new AutoReadDialog(getActivity(), new AutoReadDialog.AutoReadListener() {
            @Override
            public void dismiss() {
                autoReading = false;
                barsVisible = false;
                if (autoReadTimer != null) {
                    autoReadTimer.cancel();
                    autoReadTimer = null;
                }
                BrowserUtils.showCustomToast((Activity) context, "已退出自动阅读");
            }

            @Override
            public void show() {
                if (autoReadTimer != null) {
                    autoReadTimer.cancel();
                    autoReadTimer = null;
                }
            }

            @Override
            public void onSpeedSelected(int i) {
                switch (i) {
                    case 0:
                        autoScrollInterval = 900;
                        break;
                    case 1:
                        autoScrollInterval = 700;
                        break;
                    case 2:
                        autoScrollInterval = 500;
                        break;
                    case 3:
                        autoScrollInterval = 300;
                        break;
                    case 4:
                        autoScrollInterval = 200;
                        break;
                }
            }

            @Override
            public void onCancel() {
                if (autoReadTimer == null) {
                    startAutoRead();
                }
            }
        });

        // Exactly one speed is selected after a tap. The speed is stored, then the service is
        // paused and resumed so playback continues with the stored value.
        speedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ReadSpeedBean>() {
            @Override
            public void onItemClick(ReadSpeedBean itemData, int position) {
                List<ReadSpeedBean> items = speedAdapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setPick(false);
                }
                items.get(position).setPick(true);
                speedAdapter.notifyDataSetChanged();
                ReaderConfig.getInstance().setTtsSpeed(itemData.getSpeed());
                ReadAloudService.pause(getActivity());
                ReadAloudService.resume(getActivity());
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // An offset of 0 means the drawer is fully closed. The reader is themed again,
                // which also resets the status-bar colour the catalogue changed, and the drawer is
                // locked so it cannot be swiped open.
                if (FictionPrefs.readerModeOpen && slideOffset == 0) {
                    refreshTheme();
                }
                if (slideOffset == 0) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bannerPosition = position;
                handler.sendEmptyMessageDelayed(MSG_AUTO_PAGE, DEFAULT_DELAY);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) { //下拉刷新
                webView.loadUrl(nextUrl);
            }
        });

        //上拉加载更多监听
        chapterList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (TextUtils.isEmpty(nextUrl)) {
                    catalogueAdapter.setFooterState(3);
                } else {
                    loadingMore = true;
                    catalogueAdapter.setFooterState(1);
                    webView.loadUrl(nextUrl);
                }
            }
        });

        catalogueAdapter.setOnItemClickListener(new CatalogueAdapter.CatalogueItemClickListener() {
            @Override
            public void onItemClick(int position) {
                loadFailed = false;
                // Clears the failure flag and the controller's load state before jumping to the
                // new chapter.
                readAloudController.resetLoadState();

                // Tapping an item while the drawer is open closes it. onChapterClicked then loads
                // the chapter only if the pendingLoad gate is open.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }

                ChapterEntity chapterEntity = chapters.get(position);
                onChapterClicked(chapterEntity);
            }
        });

        // When the hidden page finishes, the extraction script runs. If it finds a link to a
        // fuller catalogue that differs from the current URL, it replaces the location and
        // returns. The new page finishes too and gets the script again. Otherwise it sends JSON
        // through toApp.setMenuInfo.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before loading completes. The script is injected only at
                // 100 percent, so it reads the full document.
                if (webView.getProgress() < 100) {
                    return;
                }

                webView.loadScript("function getMenuInfo() {\n" +
                        "    var listUrl = document.URL;\n" +
                        "    var pageHtml = document.body.innerHTML;\n" +
                        "    var checkurl = \"\";\n" +
                        "    var checkurllRegex = /<a([^>]*)href=\"([^\"]*)\"([^>]*)>(查看|&gt;&gt;|)(更多章节|目录|完整目录|全部章节列表|全部章节目录|章节列表|更多\\.\\.\\.|全文免费阅读|完整章节目录)/ig;\n" +
                        "    var checkurlValue = checkurllRegex.exec(pageHtml);\n" +
                        "    if (checkurlValue != null) {\n" +
                        "        checkurl = checkurlValue[2];\n" +
                        "    } else {\n" +
                        "        checkurllRegex = /<a([^>]*)href=\"([^\"]*)all.html\"([^>]*)>([^>]*)(全部|章节|目录)/ig;\n" +
                        "        checkurlValue = checkurllRegex.exec(pageHtml);\n" +
                        "        if (checkurlValue != null) {\n" +
                        "            checkurl = checkurlValue[2] + \"all.html\";\n" +
                        "        } else {\n" +
                        "            checkurllRegex = /<a([^>]*)href=\"([^\"]*)\"([^>]*)>(?:[^](?!<\\/a>))*全部章节/ig;\n" +
                        "            checkurlValue = checkurllRegex.exec(pageHtml);\n" +
                        "            if (checkurlValue != null) {\n" +
                        "                checkurl = checkurlValue[2];\n" +
                        "            }\n" +
                        "        }\n" +
                        "    }\n" +
                        "    if (checkurl != \"\" && checkurl.indexOf(\"#\") != 0 && checkurl.toLowerCase().indexOf(\"javascript:\") != 0) {\n" +
                        "        checkurl = getFullUrl(listUrl, checkurl);\n" +
                        "        if (checkurl != listUrl) {\n" +
                        "            console.log(checkurl);\n" +
                        "            window.location.replace(checkurl);\n" +
                        "            return;\n" +
                        "        }\n" +
                        "    }\n" +
                        "\n" +
                        "    var chapterObj;\n" +
                        "    var aLength = 0;\n" +
                        "    var theLength = 0;\n" +
                        "    var allElement = document.querySelectorAll(\"ul,dl,ol,div\");\n" +
                        "    for (var i = 0; i < allElement.length; i++) {\n" +
                        "        if (allElement[i].nodeName == \"DIV\" && allElement[i].querySelectorAll(\"ul,dl,ol,div\").length > 0) {\n" +
                        "        } else {\n" +
                        "            aLength = allElement[i].querySelectorAll(\"a\").length;\n" +
                        "            if (aLength > theLength) {\n" +
                        "                theLength = aLength;\n" +
                        "                chapterObj = allElement[i];\n" +
                        "            }\n" +
                        "        }\n" +
                        "    }\n" +
                        "\n" +
                        "    if (chapterObj) {\n" +
                        "        var chapter = \"\";\n" +
                        "        var aTitle = \"\";\n" +
                        "        var aLink = \"\";\n" +
                        "        var aObj = chapterObj.querySelectorAll(\"a\");\n" +
                        "        for (var i = 0; i < aObj.length; i++) {\n" +
                        "            try {\n" +
                        "                aTitle = aObj[i].innerHTML.replace(/<([^>]*)>/g, \"\").replace(/\\r|\\n|\\t|  /g, \"\");\n" +
                        "                aLink = aObj[i].getAttribute(\"href\");\n" +
                        "                if (aTitle == \"\" || /返回([\\s\\S]*?)(简介|封面)/.test(aTitle) || aLink == \"\" || aLink.indexOf(\"#\") == 0 || aLink.toLowerCase().indexOf(\"javascript:\") == 0) {\n" +
                        "                } else {\n" +
                        "                    chapter += \"{\\\"title\\\":\\\"\" + encodeURIComponent(aTitle) + \"\\\",\\\"link\\\":\\\"\" + getFullUrl(listUrl, aLink) + \"\\\"},\";\n" +
                        "                }\n" +
                        "            } catch (e) { }\n" +
                        "        }\n" +
                        "        if (chapter != \"\") {\n" +
                        "            chapter = chapter.substring(0, chapter.length - 1);\n" +
                        "        }\n" +
                        "\n" +
                        "        var nexturl = \"\";\n" +
                        "        var nexturlRegex = /<a([^>]*)href=\"([^\"]*)\"([^>]*)>下一页/ig;\n" +
                        "        var nexturlValue = nexturlRegex.exec(pageHtml);\n" +
                        "        if (nexturlValue != null) {\n" +
                        "            nexturl = getFullUrl(listUrl, nexturlValue[2]).replace(/&amp;/g, \"&\");\n" +
                        "        }\n" +
                        "        if (nexturl == listUrl) {\n" +
                        "            nexturl = \"\";\n" +
                        "        }\n" +
                        "\n" +
                        "        var select = \"\";\n" +
                        "        var selectRegex = /<option([^>]*)value=\"([^\"]*)\"([^>]*)>([\\s\\S]*?)<\\/option>/ig;\n" +
                        "        while (tempR = selectRegex.exec(pageHtml)) {\n" +
                        "            if (tempR[4] != \"\" && tempR[2].length > 5 && select.indexOf(\"\\\"\" + getFullUrl(listUrl, tempR[2]) + \"\\\"\") == -1) {\n" +
                        "                select += \"{\\\"title\\\":\\\"\" + encodeURIComponent(tempR[4]) + \"\\\",\\\"link\\\":\\\"\" + getFullUrl(listUrl, tempR[2]) + \"\\\"},\";\n" +
                        "            }\n" +
                        "        }\n" +
                        "        if (select != \"\") {\n" +
                        "            select = select.substring(0, select.length - 1);\n" +
                        "        }\n" +
                        "        toApp.setMenuInfo(\"{\\\"chapter\\\":[\" + chapter + \"],\\\"next\\\":\\\"\" + nexturl + \"\\\",\\\"select\\\":[\" + select + \"],\\\"pagetitle\\\":\\\"\" + document.title + \"\\\"}\")\n" +
                        "    } else {\n" +
                        "        toApp.setMenuInfo(\"{\\\"chapter\\\":[],\\\"next\\\":\\\"\\\",\\\"select\\\":[],\\\"pagetitle\\\":\\\"\" + document.title + \"\\\"}\")\n" +
                        "    }\n" +
                        "}\n" +
                        "function getFullUrl(listUrl, url) {\n" +
                        "    if (url.toLowerCase().indexOf(\"http\") == 0) {\n" +
                        "        return url;\n" +
                        "    }\n" +
                        "    if (url.indexOf(\"//\") == 0) {\n" +
                        "        var tempArr = listUrl.split(\"://\");\n" +
                        "        return tempArr[0] + \":\" + url;\n" +
                        "    } else if (url.indexOf(\"/\") == 0) {\n" +
                        "        var tempArr = listUrl.split(\"://\");\n" +
                        "        return tempArr[0] + \"://\" + tempArr[1].substring(0, tempArr[1].indexOf(\"/\")) + url;\n" +
                        "    } else if (url.indexOf(\"./\") == 0) {\n" +
                        "        url = url.substring(2);\n" +
                        "    }\n" +
                        "    return listUrl.substring(0, listUrl.lastIndexOf(\"/\") + 1) + url;\n" +
                        "}getMenuInfo();");

            }

        });
    }

    /**
     * A centre tap during auto-read cancels the dialog when it is showing and opens it otherwise.
     * Cancelling runs onCancel, which restarts the timer.
     */
    private void toggleAutoRead() {
        if (autoReadDialog.isShowing()) {
            autoReadDialog.cancel();
        } else {
            autoReadDialog.show();
        }
    }

    /**
     * Stores the size, updates the label and lays the page out again. The click handlers keep the
     * size between 14 and 40 in steps of 2.
     */
    private void setFontSizeValue(int progress) {
        ReaderConfig.getInstance().setTextSize(progress);
        speedValueText.setText(progress + "");
        if (readAloudController != null) {
            readAloudController.relayout();
        }
    }

    //替换网址为目录网址   保存到书签
    private String getCatalogUrlOrBase(String url) {
        // Uses the bean's catalogue URL when it starts with "http", in any letter case. Otherwise
        // it cuts the page URL at its last slash: ".../book/12.html" becomes ".../book". A URL
        // with no slash makes substring(0, -1) throw, and a null bean throws too; both cases
        // return the URL unchanged.
        try {
            String catalogUrl = fictionBean.getCatalogUrl();
            if (TextUtils.isEmpty(catalogUrl) || !catalogUrl.toLowerCase().startsWith("http")) {
                catalogUrl = url.substring(0, url.lastIndexOf("/"));
            }
            return catalogUrl;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Opens a further fiction load for the current tab only if the pendingLoad gate is open, and
     * closes the gate first so a repeat call does nothing.
     */
    private void loadCatalogIfPending() {
        boolean shouldLoad = pendingLoad && handler != null;
        if (shouldLoad) {
            pendingLoad = false;
            browserController2.getCurrentTab().loadFiction(fictionBean);
        }
    }

    /**
     * Stores and highlights one of five page modes. Only mode 3 shows the auto-read button. An
     * index outside 0 to 4 is still stored but changes no button. The controller gets the stored
     * mode back through PageAnimation.Mode.getPageMode.
     */
    private void setPageModeIndex(int index) {
        PageAnimation.Mode.getAllPageMode();
        ReaderConfig.getInstance().setPageMode(index);

        switch (index) {
            case 0:
                modeBtn0.setBackgroundResource(R.drawable.round_blue_bg);
                modeBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn2.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn4.setBackgroundResource(R.drawable.novel_oval_gray_background);
                ViewUtils.setVisibility(autoReadBtn, View.INVISIBLE);
                break;
            case 1:
                modeBtn0.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn1.setBackgroundResource(R.drawable.round_blue_bg);
                modeBtn2.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn4.setBackgroundResource(R.drawable.novel_oval_gray_background);
                ViewUtils.setVisibility(autoReadBtn, View.INVISIBLE);
                break;
            case 2:
                modeBtn0.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn2.setBackgroundResource(R.drawable.round_blue_bg);
                modeBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn4.setBackgroundResource(R.drawable.novel_oval_gray_background);
                ViewUtils.setVisibility(autoReadBtn, View.INVISIBLE);
                break;
            case 3:
                modeBtn0.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn2.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn3.setBackgroundResource(R.drawable.round_blue_bg);
                modeBtn4.setBackgroundResource(R.drawable.novel_oval_gray_background);
                ViewUtils.setVisibility(autoReadBtn, View.VISIBLE);
                break;
            case 4:
                modeBtn0.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn1.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn2.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn3.setBackgroundResource(R.drawable.novel_oval_gray_background);
                modeBtn4.setBackgroundResource(R.drawable.round_blue_bg);
                ViewUtils.setVisibility(autoReadBtn, View.INVISIBLE);
                break;
            default:
                break;
        }
        if (readAloudController != null) {
            readAloudController.setPageMode(PageAnimation.Mode.getPageMode(ReaderConfig.getInstance().getPageMode()));
        }

    }

    /**
     * Adds a flipper that was attached before the view existed. In that case attachFlipper stored
     * it without a container to put it in.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (flipper != null) {
            flipperContainer.addView(flipper);
        }
    }

    /**
     * For result code 5001, whether the current page's catalogue key is bookmarked is read again
     * from the DAO. Errors are only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 5001) {
            try {
                String url = getCatalogUrlOrBase(browserController2.getCurrentTab().getUrl());
                bookmarked = novelDao.exists(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Handles every view that the init methods registered with this fragment, by view id.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.image_fiction_collectionhistory:
                // If already bookmarked, the bookmark and history screen opens at position 1.
                // Otherwise the page is saved and the label changes.
                if (bookmarked) {
                    Intent intent = new Intent();
                    intent.putExtra("position", 1);
                    intent.setClass(context, BookmarkHistoryActivity.class);
                    ((BrowserActivity) context).startActivityForResult(intent, 0);
                } else {
                    addBookmark();
                    Toast.makeText(context, "已成功添加书签", Toast.LENGTH_LONG).show();
                    bookmarkLabel.setText("书签");
                }
                break;
            case R.id.image_fiction_display_type:
                browserController2.closeReader(true);
                break;
            // Stops reading aloud and resets the player controls. The play button comes back only
            // while the bottom toolbar is visible.
            case R.id.iv_read_close:
                ViewUtils.setVisibility(playerBar, View.GONE);
                ViewUtils.setVisibility(pauseBtn, View.GONE);
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    ViewUtils.setVisibility(playBtn, View.VISIBLE);
                }
                ViewUtils.setImageResource(playIcon, R.drawable.reader_bookmark_on);
                ReadAloudService.stop(getContext());
                break;
            case R.id.iv_read_play:
                handleMediaButton("mediaBtnPlay");
                break;
            case R.id.linear_fiction_icon: {
                OnCloseListener listener = this.closeListener;
                if (listener != null) {
                    listener.onClick();
                }
                break;
            }
            case R.id.ll_chapter_sort:
                // Ignored while the list is empty. Otherwise the order flips, pull-to-refresh
                // follows the new order, and the list is reversed in place. The loop has no break,
                // so if several chapters match the current URL the last one is scrolled to.
                if (catalogueAdapter.getChapters() == null || catalogueAdapter.getChapters().size() == 0) {
                    return;
                }
                if (sortAscending) {
                    ViewUtils.setImageResource(sortIcon, BrowserApplication.nightMode ? R.drawable.read_catalogue_night_reverse : R.drawable.read_catalogue_day_reverse);
                    TextHelper.setTextSafely(chapterSortText, "倒序排序");
                    sortAscending = false;
                    refreshLayout.setEnableRefresh(true);
                } else {
                    ViewUtils.setImageResource(sortIcon, BrowserApplication.nightMode ? R.drawable.read_catalogue_night_positive : R.drawable.read_catalogue_day_positive);
                    TextHelper.setTextSafely(chapterSortText, "正序排序");
                    sortAscending = true;
                    refreshLayout.setEnableRefresh(false);
                }

                catalogueAdapter.reverseChapters();

                for (int i = 0; i < catalogueAdapter.getChapters().size(); i++) {
                    if (catalogueAdapter.getChapters().get(i).getLink().equals(fictionBean.getCurrentUrl())) {
                        chapterList.scrollToPosition(i);
                    }
                }

                catalogueAdapter.notifyDataSetChanged();
                break;
            case R.id.novel_daynight_mode_layout:
                // Reads the stored mode and writes the other one. commit writes synchronously, so
                // the later reads in this case see the new value. Then the icons, status bar, page
                // background and overlay are themed again to match.
                if ("day".equals(prefs.getString("browser_model", "day"))) {
                    prefs.edit().putString("browser_model", "night").commit();
                    BrowserApplication.nightMode = true;
                    WebUtils.reportSimpleEvent(context, "novel_daymode");
                } else if ("night".equals(prefs.getString("browser_model", "day"))) {
                    prefs.edit().putString("browser_model", "day").commit();
                    BrowserApplication.nightMode = false;
                    WebUtils.reportSimpleEvent(context, "novel_nightmode");
                }
                nightModeIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.round_blue_bg : R.drawable.novel_bottom_button_bg);
                nightModeIcon.setImageResource(BrowserApplication.nightMode ? R.drawable.novel_day_mode : R.drawable.novel_night_mode);
                nightModeText.setText(BrowserApplication.nightMode ? "夜间" : "日间");
                AppComponents.getInstance().getStatusBarReset().onDone();
                browserController2.getFragmentView().applyDayNightTheme(prefs.getString("browser_model", "day"));

                ReaderConfig.getInstance().loadTheme();
                pageView.setBackground(ReaderConfig.getInstance().getBackgroundDrawable(getActivity()));
                loadingOverlay.setBackground(ReaderConfig.getInstance().getBackgroundDrawable(getActivity()));
                BrowserUtils.applyStatusBarColor((Activity) context, ReaderConfig.getInstance().getStatusBarColor());
                if (readAloudController != null) {
                    readAloudController.applyBackground();
                }
                break;
            case R.id.novel_open_newwindow: {
                // Before the tab switcher opens, read-aloud is stopped and the controller's list,
                // chapter and page are saved into this position's entry. MSG_INIT_PAGE can then
                // restore them.
                if (ReadAloudService.running) {
                    ReadAloudService.stop(getActivity());
                }
                FictionPrefs.setWindowMode(context, true);
                int position = ConfigPrefs.getCurrentPosition(context);
                novelTextInfos.get(position).setFictionBeanList(readAloudController.getFictionBeanList());
                novelTextInfos.get(position).setCurChapterPos(readAloudController.getCurChapterPos());
                novelTextInfos.get(position).setCurPagePos(readAloudController.getCurPagePos());
                browserController2.getFragmentView().showTabSwitcher();
                WebUtils.reportSimpleEvent(context, "novel_label");
                break;
            }
            case R.id.novel_showsetup:
                // Hides the quick bars right away before the settings page slides in.
                // updateBarState later sees settingsRoot visible and leaves them alone.
                bottomLayout.setVisibility(View.GONE);
                settingsPanel.setVisibility(View.GONE);
                feedbackBtn.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                ViewAnimUtils.toggleSlideVertical(settingsRoot, true);
                WebUtils.reportSimpleEvent(context, "novel_setting");
                break;
            case R.id.novel_start_self_motion_readbook:
                // Auto-read and read-aloud do not run together. A running service is stopped and
                // its controls reset before the auto-read dialog opens.
                if (ReadAloudService.running) {
                    ReadAloudService.stop(getActivity());
                    ViewUtils.setVisibility(playerBar, View.GONE);
                    ViewUtils.setVisibility(pauseBtn, View.GONE);
                    ViewUtils.setImageResource(playIcon, R.drawable.reader_bookmark_on);
                }
                ViewUtils.setVisibility(settingsRoot, View.GONE);
                autoReadDialog.show();
                BrowserUtils.showCustomToast((Activity) context, "已开启自动阅读");
                WebUtils.reportSimpleEvent(context, "novel_autoreading");
                break;
            case R.id.page_five:
                setPageModeIndex(4);
                break;
            case R.id.page_four:
                setPageModeIndex(3);
                break;
            case R.id.page_one:
                setPageModeIndex(0);
                break;
            case R.id.page_three:
                setPageModeIndex(2);
                break;
            case R.id.page_two:
                setPageModeIndex(1);
                break;
            case R.id.relative_xs_settting_colour1:
                setThemeIndex(1);
                break;
            case R.id.relative_xs_settting_colour2:
                setThemeIndex(2);
                break;
            case R.id.relative_xs_settting_colour3:
                setThemeIndex(3);
                break;
            case R.id.relative_xs_settting_colour4:
                setThemeIndex(4);
                break;
            case R.id.rl_novel_guide: {
                Message msg = new Message();
                msg.what = MSG_HIDE_PANEL;
                handler.sendMessage(msg);
                break;
            }
            case R.id.tv_catalogure_empty:
                // The error text offers a refresh only after a network failure. That branch starts
                // a new request with a 5-second timeout. Any other label falls through to the
                // back-to-web handling below.
                if (emptyRefreshText.getText().toString().contains("刷新")) {
                    ViewUtils.setVisibility(loadingLayout, View.VISIBLE);
                    ViewUtils.setVisibility(loadedFailLayout, View.GONE);
                    catalogueAdapter.setPageTitle(fictionBean.getCatalogUrl());
                    Message msg = new Message();
                    msg.what = MSG_CATALOG;
                    handler.sendMessageDelayed(msg, DEFAULT_DELAY);
                    webView.loadUrl(fictionBean.getCatalogUrl());
                    return;
                }
                // 非刷新状态时与返回网页目录相同
            case R.id.tv_back_web:
                // Closes the reader, then loads the catalogue page in the visible tab. A failure
                // there is only printed.
                exitNovel();
                drawerLayout.closeDrawer(Gravity.LEFT);
                try {
                    currentTab.loadUrl(fictionBean.getCatalogUrl(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                WebUtils.reportSimpleEvent(context, "novel_back_webpage");
                break;
            // Shows the chapter-range options. Picking one loads its page in the hidden WebView,
            // which produces a new MSG_CATALOG result.
            case R.id.tv_chapter_nav:
                if (selectChapters.size() == 0) {
                    return;
                }
                ChapterNavDialog.show(getActivity(), selectChapters, new ChapterNavDialog.ChapterCallback() {
                    @Override
                    public void onChapterSelected(ChapterEntity chapter) {
                        webView.loadUrl(chapter.getLink());
                    }
                });
                break;
            case R.id.tv_fiction_amplification: {
                // These size and spacing buttons act only when ClickThrottle.isFastClick returns
                // true; otherwise the click is dropped.
                if (!ClickThrottle.isFastClick(context)) {
                    return;
                }
                // Steps of 2 up to 40. From 38 the size becomes 40; from 40 the next 42 is
                // rejected with a toast.
                int size = ReaderConfig.getInstance().getTextSize() + 2;
                if (size > 40) {
                    Toast.makeText(context, "超出调整范围了", Toast.LENGTH_SHORT).show();
                    break;
                }
                setFontSizeValue(size);
                break;
            }
            case R.id.tv_fiction_space_ll:
                if (!ClickThrottle.isFastClick(context)) {
                    return;
                }
                setSpeedIndex(1);
                break;
            case R.id.tv_fiction_space_ll_three:
                if (!ClickThrottle.isFastClick(context)) {
                    return;
                }
                setSpeedIndex(3);
                break;
            case R.id.tv_fiction_space_ll_two:
                if (!ClickThrottle.isFastClick(context)) {
                    return;
                }
                setSpeedIndex(2);
                break;
            case R.id.tv_fiction_tableOfContents: {
                // Opening the catalogue stops auto-read completely.
                if (autoReadTimer != null && autoReading) {
                    autoReadTimer.cancel();
                    autoReadTimer = null;
                    autoReading = false;
                }
                WebUtils.reportSimpleEvent(context, "novel_catalogue");
                // Without a catalogue URL the drawer cannot be filled, so only a toast is shown.
                if (TextUtils.isEmpty(fictionBean.getCatalogUrl())) {
                    BrowserUtils.showCustomToast((Activity) context, "未解析到目录");
                    return;
                }
                BrowserUtils.applyStatusBarColor((Activity) context, Color.parseColor(BrowserApplication.nightMode ? "#0f1217" : "#FBF6EC"));
                drawerLayout.openDrawer(Gravity.LEFT);
                catalogueAdapter.setCurrentUrl(fictionBean.getCurrentUrl());
                catalogueAdapter.setBookTitle(fictionBean.getTitle());
                catalogueAdapter.updateCurrent();
                //已加载过同一目录时直接定位到当前章节
                if (catalogueAdapter.getChapters() != null && catalogueAdapter.getChapters().size() != 0
                        && catalogueAdapter.getPageTitle().equals(fictionBean.getCatalogUrl())) {
                    // The adapter's page title holds the catalogue URL it was filled from. If it
                    // equals the bean's URL and the list is not empty, the list is reused and
                    // scrolled to the current chapter, with no new request.
                    for (int i = 0; i < catalogueAdapter.getChapters().size(); i++) {
                        if (catalogueAdapter.getChapters().get(i).getLink().equals(fictionBean.getCurrentUrl())) {
                            chapterList.scrollToPosition(i);
                            catalogueAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    catalogueAdapter.notifyDataSetChanged();
                    break;
                }
                ViewUtils.loadDrawableResource(chapterLoadingIcon, BrowserApplication.appContext, R.drawable.reader_loading);
                ViewUtils.setVisibility(loadingLayout, View.VISIBLE);
                ViewUtils.setVisibility(loadedFailLayout, View.GONE);
                // A fresh request: the catalogue URL is stored as the key, the state reset to 0,
                // and a 20-second timeout queued before the page starts loading. Whichever
                // MSG_CATALOG comes first decides the outcome.
                catalogueAdapter.setPageTitle(fictionBean.getCatalogUrl());
                catalogueState = 0;
                Message msg = new Message();
                msg.what = MSG_CATALOG;
                handler.sendMessageDelayed(msg, 20000L);
                webView.loadUrl(fictionBean.getCatalogUrl());
                break;
            }
            case R.id.tv_fiction_zoomout: {
                if (!ClickThrottle.isFastClick(context)) {
                    return;
                }
                // Steps of 2 down to 14. From 16 the size becomes 14; from 14 the next 12 is
                // rejected.
                int size = ReaderConfig.getInstance().getTextSize() - 2;
                if (size < 14) {
                    Toast.makeText(context, "超出调整范围了", Toast.LENGTH_SHORT).show();
                    break;
                }
                setFontSizeValue(size);
                break;
            }
            case R.id.tv_readaloud:
                // Starting read-aloud is refused while the service is running or before a
                // controller exists. Otherwise the player bar replaces the button and playback
                // goes through handleMediaButton.
                if (ReadAloudService.running) {
                    Toast.makeText(context, "朗读正在运行,不能自动翻页", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (readAloudController == null) {
                    Toast.makeText(context, "朗读正在运行,不能自动翻页", Toast.LENGTH_SHORT).show();
                    return;
                }
                ViewUtils.setVisibility(playerBar, View.VISIBLE);
                ViewUtils.setVisibility(playBtn, View.GONE);
                handleMediaButton("mediaBtnPlay");
                break;
            case R.id.uploadNovelError:
                // Pans the window instead of resizing it while the error-report dialog takes
                // input.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                FeedbackDialogs.showErrorReportDialog((Activity) context, fictionBean.getCurrentUrl());
                break;
            default:
                break;
        }
    }

    /**
     * A tip dialog that is showing is replaced by a new one with the same URL and type. Nothing
     * happens when it is not showing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //横竖屏切换时重新创建弹窗
        if (configDialog != null && configDialog.isShowing()) {
            configDialog.cancel();
            configDialog = null;
            TipDialog.Builder builder = new TipDialog.Builder(context);
            builder.setClickListener(this);
            builder.setUrl(fictionBean.getCurrentUrl());
            builder.setType(5);

            configDialog = builder.create();
            configDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    /**
     * Unregisters from EventBus only when registered, since the subscriber may never have been
     * added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Resets the current tab's progress on every change. Becoming visible replays page-finished;
     * becoming hidden refreshes the toolbar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        browserController.setTabProgress(browserController.getCurrentTab(), 0);

        if (!hidden) {
            browserController.onPageFinished(browserController.getCurrentTab());
        } else {
            browserController.updateToolbar();
        }
    }

    /**
     * Leaving the screen during auto-read stops the timer and shows the dialog. autoReading stays
     * true, so onResume starts ticking again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (autoReading) {
            if (autoReadTimer != null) {
                autoReadTimer.cancel();
                autoReadTimer = null;
            }
            autoReadDialog.show();
        }
    }

    /**
     * The floating window is shown only when the fragment is visible, reader mode is closed, and
     * barsShownInFullscreen is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!BrowserApplication.barsShownInFullscreen && isVisible() && !FictionPrefs.readerModeOpen) {
            FloatWindowHelper.display(context);
        }
        if (autoReading && autoReadTimer == null) {
            startAutoRead();
        }
    }

    /**
     * Read-aloud progress from the service, delivered on the main thread. A readAloudStart event
     * sets the start index and enables the following readAloudNumber events. Before that, number
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageEvent(BundleEvent bundleEvent) {
        Bundle eventBundle = bundleEvent.getBundle();
        String action = bundleEvent.getAction();
        switch (action) {
            case "readAloudStart": {
                int index = eventBundle.getInt("readAloudStart", 0);
                readAloudPlaying = true;
                if (readAloudController != null) {
                    readAloudController.startReadAloudAt(index);
                }
                break;
            }
            case "readAloudNumber": {
                int number = eventBundle.getInt("readAloudNumber", 0);
                if (readAloudController != null && readAloudPlaying) {
                    readAloudController.setReadAloudIndex(number);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The container lookups and the title bar must exist before initCatalogueViews and any
        // addToContent call. The title bar starts at 100 percent progress.
        super.onViewCreated(view, savedInstanceState);
        flipperContainer = view.findViewById(R.id.webview_fg);
        contentContainer = view.findViewById(R.id.fixed_titlebar_container);
        titleBar = new TitleBar(context, browserController);
        titleBar.setProgress(100);
        addToContent(titleBar);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        initCatalogueViews(view);
    }

    /**
     * Updates the player controls for each service status. PAUSE shows the close button and hides
     * the speed list; PLAY does the reverse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upAloudState(ReadAloudService.Status status) {

        readAloudStatus = status;
        switch (status) {
            case PAUSE:
                ViewUtils.setImageResource(playIcon, R.drawable.reader_bookmark_off);
                ViewUtils.setVisibility(playBtn, View.GONE);
                ViewUtils.setVisibility(readSpeedList, View.INVISIBLE);
                ViewUtils.setVisibility(pauseBtn, View.VISIBLE);
                break;
            case PLAY:
                ViewUtils.setImageResource(playIcon, R.drawable.reader_bookmark_on);
                ViewUtils.setVisibility(playBtn, View.GONE);
                ViewUtils.setVisibility(pauseBtn, View.GONE);
                ViewUtils.setVisibility(readSpeedList, View.VISIBLE);
                break;
            case NEXT:
                if (readAloudController == null) {
                    ReadAloudService.stop(getActivity());
                    break;
                }
                // When the next page is not ready, playback stops and the play button returns. A
                // timer then retries the page turn every 300 ms after a 300 ms delay.
                if (!readAloudController.turnNextPage()) {
                    ReadAloudService.stop(getActivity());
                    ViewUtils.setVisibility(playerBar, View.GONE);
                    ViewUtils.setVisibility(playBtn, View.VISIBLE);

                    //下一页未就绪时定时重试
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The counter reaches 11 on the eleventh attempt, and the next run
                            // cancels. That gives at most 11 attempts, about 3.3 seconds. A
                            // success restarts read-aloud on the new page.
                            if (loopCount > 10) {
                                timer.cancel();
                                loopCount = 0;
                                return;
                            }

                            loopCount++;
                            if (readAloudController.turnNextPage()) {
                                timer.cancel();
                                startReadAloud();
                                loopCount = 0;
                            }
                        }
                    }, 300L, 300L);
                }
                break;
            default:
                // For STOP and any other status, the page view's aloud mode is set to 0, -1 and
                // then 1, with a redraw after the first and last change.
                pageView.setAloudMode(0);
                pageView.invalidate();
                pageView.setAloudMode(-1);
                pageView.setAloudMode(1);
                pageView.invalidate();
                break;
        }
    }

    /**
     * Applies the current day or night mode to the reader controls and the catalogue drawer, then
     * reapplies the stored theme. setThemeIndex also resets page, overlay and status-bar colours.
     */
    public void refreshTheme() {
        countText.setText("" + browserController2.getTabController().getTabCount());
        nightModeIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.round_blue_bg : R.drawable.novel_bottom_button_bg);
        nightModeIcon.setImageResource(BrowserApplication.nightMode ? R.drawable.novel_day_mode : R.drawable.novel_night_mode);
        nightModeText.setText(BrowserApplication.nightMode ? "夜间" : "日间");

        bgBtn1.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.reader_bg1_night : R.drawable.reader_bg1_day);
        bgBtn2.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.reader_bg2_night : R.drawable.reader_bg2_day);
        bgBtn3.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.reader_bg3_night : R.drawable.reader_bg3_day);
        bgBtn4.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.reader_bg4_night : R.drawable.reader_bg4_day);
        navLine.setBackgroundResource(BrowserApplication.nightMode ? R.color.reader_nav_line_night : R.color.color_E8E3DA);
        backWebText.setTextColor(context.getResources().getColor(BrowserApplication.nightMode ? R.color.reader_text_night : R.color.tv_title_color));
        chapterNavText.setTextColor(context.getResources().getColor(BrowserApplication.nightMode ? R.color.reader_text_night : R.color.tv_title_color));
        backWebText.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.shape_chapterweb_back_night : R.drawable.shape_chapterweb_back);
        chapterNavText.setBackgroundResource(!BrowserApplication.nightMode ? R.drawable.shape_chapterweb_back : R.drawable.shape_chapterweb_back_night);
        chapterTitleText.setTextColor(context.getResources().getColor(BrowserApplication.nightMode ? R.color.fiction_frame_tx1_n : R.color.tv_title_color));
        chapterSortText.setTextColor(context.getResources().getColor(!BrowserApplication.nightMode ? R.color.tv_title_color : R.color.reader_text_night));
        if (sortAscending) {
            ViewUtils.setImageResource(sortIcon, BrowserApplication.nightMode ? R.drawable.read_catalogue_night_reverse : R.drawable.read_catalogue_day_reverse);
        } else {
            ViewUtils.setImageResource(sortIcon, BrowserApplication.nightMode ? R.drawable.read_catalogue_night_positive : R.drawable.read_catalogue_day_positive);
        }

        setThemeIndex(ReaderConfig.getInstance().getThemeIndex());
        applyNightColors();
    }

    /**
     * Only one hint shows per call. A missing next chapter comes first, then a failed load, then a
     * general still-loading hint, which appears only while the bottom toolbar and settings page
     * are hidden. The failed-load branch clears the flag and retries through the pendingLoad gate.
     */
    public void showHintToast() {
        if (noNextChapter) {
            if (System.currentTimeMillis() - lastNoNextToast > DateUtils.SECOND_IN_MILLIS * 2) {
                ToastHelper.showToast(context, "没有下一章了", Toast.LENGTH_LONG);
                lastNoNextToast = System.currentTimeMillis();
            }
        } else if (loadFailed) {
            if (System.currentTimeMillis() - lastRetryToast > DateUtils.SECOND_IN_MILLIS * 2) {
                ToastHelper.showToast(context, "加载失败,正在重试", Toast.LENGTH_LONG);
                lastRetryToast = System.currentTimeMillis();
                loadFailed = false;
                loadCatalogIfPending();
            }
        } else if (bottomLayout.getVisibility() != View.VISIBLE && settingsRoot.getVisibility() != View.VISIBLE) {
            if (System.currentTimeMillis() - lastToastTime > DateUtils.SECOND_IN_MILLIS * 2) {
                ToastHelper.showToast(context, "仍在努力加载中", Toast.LENGTH_LONG);
                lastToastTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Callback for taps on the banner, set through setCloseListener.
     */
    public interface OnCloseListener {
        void onClick();
    }

    public void onPageStarted() {
        if (titleBar != null) {
            titleBar.startLoading();
        }
    }

    public void showTab(Tab tab) {
        titleBar.onTabChanged(tab);
    }

    public void onTabFocused(Tab tab) {
        titleBar.showWebsite();
    }

    /**
     * Reads through to the controller, so it needs readAloudController to be set.
     */
    @Override
    public List<FictionBean> getFictionBeans() {
        return readAloudController.getFictionBeanList();
    }

    /**
     * On the home page a bookmarked book closes without asking. Otherwise the exit dialog opens,
     * with text that depends on the bookmark state, and the bars are shown behind it.
     */
    public void onBookmarkClick() {
        if (bookmarked && BrowserApplication.onHomePage) {
            exitNovel();
        } else {
            if (bookmarked) {
                exitDialog.setPromptText(context.getString(R.string.fiction_dialog_tv1));
                exitDialog.setOkTextAndTheme(context.getString(R.string.fiction_dialog_ok1), BrowserApplication.nightMode);
            } else {
                exitDialog.setPromptText(context.getString(R.string.fiction_dialog_tv2));
                exitDialog.setOkTextAndTheme(context.getString(R.string.fiction_dialog_ok2), BrowserApplication.nightMode);
            }
            exitDialog.setExitListener(new FictionExitDialog.ExitListener() {

                @Override
                public void onCancel() {
                    if (ReadAloudService.running) {
                        ReadAloudService.stop(getActivity());
                    }
                    ViewUtils.setVisibility(loadingOverlay, View.GONE);
                    exitNovel();
                    exitDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    if (!bookmarked) {
                        addBookmark();
                        Toast.makeText(context, "已成功添加书签", Toast.LENGTH_LONG).show();
                        bookmarkLabel.setText("书签");
                    }
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
            updateBarState(1);
        }
    }

    /**
     * Always stops auto-read first. With isOnlyExitMenu it only runs the exit prompt. Otherwise it
     * takes the reader down: clears the catalogue, closes the drawer, optionally marks the
     * position as no longer showing the novel, restores normal colours, restarts the banner and
     * offers the feedback dialog.
     */
    public void closeNovel(boolean isOnlyExitMenu, boolean isHideFloater) {

        if (autoReadTimer != null) {
            autoReadTimer.cancel();
            autoReadTimer = null;
            autoReading = false;
        }

        if (isOnlyExitMenu) {
            onBookmarkClick();
        } else {
            if (catalogueAdapter != null) {
                catalogueAdapter.clearChapters();
            }
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            // The saved entry is updated only when the stored position is inside novelTextInfos,
            // so a position past the end is skipped.
            if (currentTab != null && isHideFloater
                    && ConfigPrefs.getCurrentPosition(context) <= novelTextInfos.size() - 1) {
                novelTextInfos.get(ConfigPrefs.getCurrentPosition(context)).setShowNovel(false);
                currentTab.closeNovel();
                resetCatalog();
            }

            readerLayout.setVisibility(View.GONE);
            BrowserUtils.applyDefaultStatusBar((Activity) context);
            rootLayout.setBackgroundResource(com.kwad.sdk.R.color.white);
            bookmarked = false;

            // Other methods read this flag: the banner, toast and bar logic check it before
            // acting.
            FictionPrefs.readerModeOpen = false;

            if (loadFailed) {
                loadFailed = false;
            }
            if (BrowserApplication.fullscreenMode && isHideFloater) {
                FloatWindowHelper.display(context);
            }

            // The old banner chain is removed before scheduleHideBars starts a new one.
            handler.removeMessages(MSG_AUTO_PAGE);
            scheduleHideBars();

            browserController2.getFragmentView().updateToolbar();
            catalogueAdapter.clearChapters();

            // Submitting opens the feedback screen with the book's current URL.
            FeedbackDialogs.showFeedbackDialog((Activity) context, "", 4, new FeedbackDialogs.OnSubmitListener() {
                @Override
                public void onSubmitted() {
                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra("recentlyurl", fictionBean.getCurrentUrl());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Any state reopens the pendingLoad gate. State 1 marks that no next chapter exists, both here
     * and on the controller. State 2 marks a failed load, which showHintToast retries.
     */
    public void onReadAloudState(int state) {
        pendingLoad = true;
        if (state == 1) {
            noNextChapter = true;
            readAloudController.noMoreChapter = true;
        } else if (state == 2) {
            loadFailed = true;
        }
    }

    public String getSearchText() {
        return titleBar.addressInput.getText().toString();
    }

    /**
     * The flipper is stored even when the container is missing, so onActivityCreated can add it
     * later. Existing ViewFlipper children are removed before the new one is added at full size.
     */
    public void attachFlipper(ViewFlipper flipper) {
        try {
            this.flipper = flipper;
            if (flipperContainer != null && flipper != null) {
                for (int i = 0; i < flipperContainer.getChildCount(); i++) {
                    if (flipperContainer.getChildAt(i) instanceof ViewFlipper) {
                        flipperContainer.removeViewAt(i);
                    }
                }
                flipperContainer.addView(this.flipper, matchParent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetTitleProgress() {
        titleBar.resetProgress();
    }

    public void loadUrl(String title) {
        titleBar.setUrlTitle(title);
    }

    public void stopAndExit() {
        if (ReadAloudService.running) {
            ReadAloudService.stop(getActivity());
        }
        exitNovel();
    }

    /**
     * New positions start at chapter 0 with the novel hidden. Entries must stay aligned with the
     * stored position index.
     */
    public void addNovelInfo() {
        NovelTextInfo novelTextInfo = new NovelTextInfo(0, false);
        novelTextInfos.add(novelTextInfo);
    }

    /**
     * With isNewRead, the controller is created again from the tab's PageView. Then the stored
     * spacing and page mode are restored, the player controls set up, reader mode turned on, the
     * gate opened, the theme reapplied, the bookmark state read, and the bars shown. Any exception
     * is only printed.
     */
    public void showNovel(boolean isNewRead) {
        try {
            if (isNewRead) {
                pageView = currentTab.getPageView();
                readAloudController = pageView.createLoader(fictionBean, this, this);
            }

            pageView.setTouchListener(this);
            // Exact float matches against the values setSpeedIndex stores select the button. For
            // example, 0.6 gives index 3, and an unmatched value falls back to index 2.
            if (ReaderConfig.getInstance().getRowSpacing() == 1.8f) {
                setSpeedIndex(1);
            } else if (ReaderConfig.getInstance().getRowSpacing() == 1.2f) {
                setSpeedIndex(2);
            } else if (ReaderConfig.getInstance().getRowSpacing() == 0.6F) {
                setSpeedIndex(3);
            } else {
                setSpeedIndex(2);
            }

            setPageModeIndex(ReaderConfig.getInstance().getPageMode());

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (ReadAloudService.running) {
                    ViewUtils.setVisibility(playerBar, View.VISIBLE);
                    ViewUtils.setVisibility(playBtn, View.GONE);
                } else {
                    ViewUtils.setVisibility(playerBar, View.GONE);
                    ViewUtils.setVisibility(playBtn, View.VISIBLE);
                }
            }
            // Only a new read marks this position as showing a novel, so MSG_INIT_PAGE restores it
            // after the welcome screen.
            if (isNewRead && ConfigPrefs.getCurrentPosition(context) <= novelTextInfos.size() - 1) {
                novelTextInfos.get(ConfigPrefs.getCurrentPosition(context)).setShowNovel(true);
            }

            readerLayout.setVisibility(View.VISIBLE);
            if (!ConfigPrefs.isWhetherHwComment(context) && !ConfigPrefs.getCancelNovelDialog(context)) {
                ConfigPrefs.setSaveFictionNum(context, 1);
            }
            if (BrowserApplication.fullscreenMode) {
                FloatWindowHelper.hide(context);
            }
            FictionPrefs.readerModeOpen = true;
            pendingLoad = true;

            refreshTheme();

            // The bookmark key is built the same way as in addBookmark, so a book is recognised by
            // its catalogue URL.
            String url = getCatalogUrlOrBase(browserController2.getCurrentTab().getUrl());

            if (novelDao == null) {
                initNovelDao();
            }

            try {
                bookmarked = novelDao.exists(url);
                bookmarkLabel.setText(bookmarked ? "书签" : "加书签");
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateBarState(1);

            SystemCheckUtil.isNewDay(context, 1);

            hideBannerIfShown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the pendingLoad gate is open. Work is posted to the handler. Direction 1
     * calls onBackRefresh before reloading; any other value only reloads.
     */
    public void refreshSpeedIndex(final int direction) {
        if (!pendingLoad) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (readAloudController != null) {
                    restoreBarsIfNeeded();
                    if (direction == 1) {
                        readAloudController.onBackRefresh();
                    }
                    readAloudController.reload();
                }
            }
        });
    }

    @Override
    public void onPageChanged(int percentage, int currentChapter, int currentPage, boolean isReadAloud) {
        // At chapter 0 with no next chapter loaded, the next fiction is requested. A bookmarked
        // book is saved again with the current tab's URL and title.
        if (currentChapter == 0 && readAloudController.getNextChapter() == null) {
            loadCatalogIfPending();
            if (bookmarked) {
                addBookmark();
            }
        }

        // While the service runs, a page change made by read-aloud, or one at chapter 0, starts
        // reading the new page.
        if (ReadAloudService.running) {
            if (isReadAloud) {
                startReadAloud();
                return;
            }
            if (currentChapter == 0) {
                startReadAloud();
                return;
            }
        }
        // The "readAloud" intent extra is cleared after its first use, so automatic playback
        // starts only once per launch intent.
        if (getActivity().getIntent().getBooleanExtra("readAloud", false) && currentChapter >= 0
                && readAloudController.getCurrentPage() != null) {
            getActivity().getIntent().putExtra("readAloud", false);
            handleMediaButton("mediaBtnPlay");
        }
    }

    public void switchTo(TitleEnum state, int progress) {
        titleBar.setTitleState(state, progress);
    }

    public void sendInput(String str) {
        titleBar.insertText(str);
    }

    @Override
    public void onTouchStart() {
        restoreBarsIfNeeded();
    }

    /**
     * Setting the listener also shows the banner and starts its auto-advance.
     */
    public void setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
        scheduleHideBars();
    }

    /**
     * A null tab keeps the previous currentTab. The handler parameter is not used; the fragment's
     * own handler displays the fiction.
     */
    public void onFictionLoaded(FictionBean fictionBean, Handler handler, Tab tab) {
        if (tab != null) {
            currentTab = tab;
        }
        this.fictionBean = fictionBean;
        Message msg = new Message();
        msg.what = MSG_SHOW_PAGE;
        this.handler.sendMessage(msg);
    }

    public void clearTitleFocus() {
        titleBar.clearFocusAndHideKeyboard();
    }

    public RelativeLayout getContentView() {
        return contentContainer;
    }

    /** 阅读模式的底部工具栏 */
    public View getBottomPanel() {
        return bottomLayout;
    }

    public void hideBottomPanel() {
        ViewUtils.setVisibility(bottomLayout, View.GONE);
    }

    /** 音量键翻页：0 下一页，1 上一页 */
    public void turnPage(int direction) {
        if (readAloudController == null) {
            return;
        }
        if (direction == 0) {
            readAloudController.turnNextPage();
        } else {
            readAloudController.onBackRefresh();
        }
    }

    public void reloadNovelDao() {
        initNovelDao();
    }

    public void onPageFinished() {
        titleBar.hideProgress();
    }

    /**
     * When the service is not running, the status is forced to STOP and playback prepared, so any
     * button starts reading. While paused, play resumes, next skips a page and resumes, and
     * previous resumes earlier. While playing, play pauses, next turns the page, and previous
     * replays earlier text. Pause and play pass different offsets.
     */
    public void handleMediaButton(String action) {

        if (!ReadAloudService.running) {
            readAloudStatus = ReadAloudService.Status.STOP;
            AloudHelper.prepare(getActivity());
        }

        switch (readAloudStatus) {
            case PAUSE:
                switch (action) {
                    case "mediaBtnNext":
                        if (readAloudController != null) {
                            readAloudController.skipToNextPage();
                        }
                        ReadAloudService.resume(getActivity());
                        break;
                    case "mediaBtnPlay":
                        ReadAloudService.resume(getActivity());
                        break;
                    case "mediaBtnPrev":
                        ReadAloudService.setPrevOffset(getContext(), 361);
                        ReadAloudService.resumePrevious(getActivity());
                        break;
                    default:
                        break;
                }
                break;
            case PLAY:
                switch (action) {
                    case "mediaBtnNext":
                        if (readAloudController != null) {
                            readAloudController.turnNextPage();
                        }
                        break;
                    case "mediaBtnPlay":
                        ReadAloudService.pause(getActivity());
                        break;
                    case "mediaBtnPrev":
                        ReadAloudService.setPrevOffset(getContext(), 10);
                        ReadAloudService.playPrevious(getActivity());
                        break;
                    default:
                        break;
                }
                break;
            default:
                startReadAloud();
                break;
        }
    }

    /**
     * Hides the banner, empties its images and stops auto-advance. Nothing happens if the banner
     * is already hidden.
     */
    public void hideBannerIfShown() {
        if (bannerLayout != null && bannerLayout.getVisibility() == View.VISIBLE) {
            bannerLayout.setVisibility(View.GONE);
            bannerShowing = false;

            bannerImages.clear();
            bannerAdapter.setImages(bannerImages);
            handler.removeMessages(MSG_AUTO_PAGE);
        }
    }

    /**
     * Removes the given flipper if the container exists.
     */
    public void detachFlipper(ViewFlipper flipper) {
        if (flipperContainer != null) {
            flipperContainer.removeView(flipper);
        }
    }

    public void refreshTab(Tab tab) {
        titleBar.updateLoadingState(tab);
    }

    public void searchText(String query) {
        titleBar.searchButton.setText(query);
    }

    public void updateProgress(int progress) {
        titleBar.setProgress(progress);
    }

    /**
     * Uses the same one-shot gate as loadCatalogIfPending. A chapter tap while a load is in
     * progress does nothing.
     */
    public void onChapterClicked(ChapterEntity chapterEntity) {
        boolean shouldLoad = pendingLoad && handler != null;
        if (shouldLoad) {
            pendingLoad = false;
            currentTab.loadChapter(chapterEntity);
        }
    }

    /**
     * Called when the next page cannot be shown yet; the hint toast explains why.
     */
    @Override
    public void onPageUnavailable() {
        showHintToast();
    }

    /**
     * Goes through the handler so callers on any thread can change the banner.
     */
    public void setBannerVisible(boolean show) {
        Message message = new Message();
        message.what = MSG_BANNER_VISIBLE;
        message.obj = show;
        handler.sendMessage(message);
    }

    /**
     * Passes the current tab's host and true to setAutoTranscodeBlockDomain before closing. If
     * that fails, for example because there is no tab, the error is printed and the reader still
     * closes.
     */
    void exitNovel() {
        try {
            AppConfig2.setAutoTranscodeBlockDomain(context, WebUtils.getHostFromUrl(currentTab.getUrl()), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeNovel(false, true);
    }

    /**
     * A centre tap controls the auto-read dialog while auto-reading; otherwise it toggles the
     * bars.
     */
    @Override
    public void onCenterClick() {
        if (autoReading) {
            toggleAutoRead();
            return;
        }
        toggleBars();
    }

    public void showHomePage() {
        titleBar.switchTo(TitleEnum.HOME);
    }

    /**
     * After the bars hide, the guide panel shows for 3 seconds. MSG_HIDE_PANEL then hides it and
     * clears the guide preference. Tapping the panel triggers the same message at once.
     */
    @Override
    public void onHidden() {
        ViewUtils.setVisibility(loadingPanel, View.VISIBLE);
        Message msg = new Message();
        msg.what = MSG_HIDE_PANEL;
        handler.sendMessageDelayed(msg, 3000);
    }

    public void applyNightMode() {
        titleBar.applyTheme();
    }

    /**
     * If the current position was showing a novel, the reader is rebuilt after 500 ms through
     * MSG_INIT_PAGE. An index error on novelTextInfos is caught and printed.
     */
    public void onWelcomeShown() {
        try {
            if (novelTextInfos.get(ConfigPrefs.getCurrentPosition(context)).isShowNovel()) {
                browserController2.getCurrentTab().getPageView();
                handler.sendEmptyMessageDelayed(MSG_INIT_PAGE, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In reader mode a message containing the loading text shows the overlay once.
     * MSG_CLEAR_LOADING hides it after 10 seconds and allows it to show again. Other messages, or
     * any message outside reader mode, hide the overlay.
     */
    @Override
    public void onLoadError(String errorMsg) {
        if (FictionPrefs.readerModeOpen) {
            if (errorMsg.contains("正在加载")) {
                if (!loadingErrorShown) {
                    ViewUtils.setVisibility(loadingOverlay, View.VISIBLE);
                    ViewUtils.loadDrawableResource(loadingImage, BrowserApplication.appContext, R.drawable.reader_loading);
                    Message msg = new Message();
                    msg.what = MSG_CLEAR_LOADING;
                    handler.sendMessageDelayed(msg, 10000);
                    loadingErrorShown = true;
                }
            } else {
                ViewUtils.setVisibility(loadingOverlay, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(loadingOverlay, View.GONE);
        }
    }

    /**
     * Slides the banner only outside reader mode and while the banner is marked as showing.
     */
    public void toggleFloatingBar(boolean isShowBar) {
        if (FictionPrefs.readerModeOpen || !bannerShowing) {
            return;
        }
        ViewAnimUtils.toggleSlideVertical(bannerLayout, isShowBar);
    }

    /**
     * Indexes outside the list are ignored, which keeps the list aligned when a position that
     * never had an entry is closed.
     */
    public void removeNovelInfo(int lastPosition) {
        try {
            if (novelTextInfos == null || lastPosition < 0 || lastPosition > novelTextInfos.size() - 1) {
                return;
            }
            novelTextInfos.remove(lastPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This PageListener callback and the ones below are required by the interface but have empty
     * bodies.
     */
    @Override
    public void onPageCancel() {
    }

    @Override
    public void onProgress(int percent) {
    }

    public void resetCatalog() {
    }

    @Override
    public void onPageFinish() {
    }

    @Override
    public void onPageCountChanged(int count) {
    }

}

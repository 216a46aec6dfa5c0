/*
 * Builds the browser's title bar from one inflated layout and switches it among a web-address
 * panel, a URL-editing panel and a home search panel. setTitleState records the shown TitleEnum in
 * titleState, and each of its cases returns early when that state is already shown. HOME is stored
 * as INPUTURL. Typed text reaches navigate or applySearch through the key, click and text-change
 * listeners, and both of those end in the current tab's loadUrl. Most actions reach the current
 * tab through browserController, and many of them catch and print any exception instead of passing
 * it on.
 */
package com.cy.browser.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cy.browser.BrowserApplication;
import com.cy.browser.core.controller.BrowserController;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.entity.TitleEnum;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.AnimationUtils2;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.util.ClickLimiter;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

/**
 * 标题栏控件
 */
public class TitleBar extends RelativeLayout {

    /**
     * Kept for theme lookup, preferences, animations and the ConfigPrefs calls made by the
     * listeners.
     */
    private Context context;
    private BrowserController browserController;

    private RelativeLayout inputContainer;
    private PageProgressView progressBar;
    private ImageView clearButton;
    private EditText urlInput;
    public EditText addressInput;
    private Button goButton;
    private Button submitButton;
    private RelativeLayout homeContainer;
    private EditText homeInput;
    private ImageView reloadButton;
    private ImageView stopButton;
    private View webPanel;
    private View inputPanel;
    private View searchPanel;
    private Button cancelButton;
    private RelativeLayout urlContainer;
    private FrameLayout backgroundLayer;
    private ImageView menuIcon, moreIcon, leftIcon;

    private ToolbarClickListener clickListener;
    private InputKeyListener keyListener;
    private UrlFocusListener urlFocusListener;
    private TitleEnum titleState;

    /**
     * Text buttons that applyTheme gives the theme's button background: goButton, submitButton and
     * cancelButton, added while the views are first set up.
     */
    private List<Button> buttons = new ArrayList<Button>();

    /**
     * Set to true by showSearchPanel and to false by hideKeyboard when that method actually hides
     * the panel.
     */
    private boolean panelVisible;
    public Button searchButton;

    /**
     * Set when Enter in the address field opens a valid URL. The next click on that field is then
     * consumed once instead of handing focus to the controller again.
     */
    private boolean suppressClick = false;


    /**
     * Inflates the layout and looks up and wires every child view here, so the other methods can
     * use the view fields as soon as construction finishes.
     */
    public TitleBar(Context context, BrowserController controller) {
        super(context, null);
        this.context = context;
        this.browserController = controller;
        initLayout();
    }

    /**
     * Null or not-ready tabs are ignored. A home-page tab asks for INDEX. Any other tab switches
     * to WEBSITE unless the web panel is already visible, which avoids rerunning that switch on
     * every tab change.
     */
    public void onTabChanged(final Tab tab) {
        if ((tab == null) || !tab.isReady()) {
            return;
        }

        if (tab.isHomePage()) {
            switchTo(TitleEnum.INDEX);
        } else {
            if (!isWebPanelVisible()) {
                switchTo(TitleEnum.WEBSITE);
            }
        }
    }

    /** 应用当前主题 */
    public void applyTheme() {
        // Resolves theme attributes into TypedValues and uses their resourceId fields as colors or
        // drawables. Night mode picks fixed colors for the three text buttons and the background
        // layer, while the input containers and icons take the same resources in both modes.
        Resources resources = getResources();

        TypedValue textColorAttr = new TypedValue();
        TypedValue inputBgAttr = new TypedValue();
        TypedValue inputBgColorAttr = new TypedValue();
        TypedValue inputTextColorAttr = new TypedValue();
        TypedValue buttonBgAttr = new TypedValue();
        TypedValue menuIconAttr=new TypedValue();

        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(2130903468, textColorAttr, true);
        theme.resolveAttribute(R.attr.titlebarInputBg, inputBgColorAttr, true);
        theme.resolveAttribute(R.attr.titlebarInputTextColor, inputBgAttr, true);
        theme.resolveAttribute(2130903729, inputTextColorAttr, true);
        theme.resolveAttribute(2130903473, buttonBgAttr, true);
        theme.resolveAttribute(2130903118, menuIconAttr, true);

        if (BrowserApplication.nightMode) {
            goButton.setTextColor(resources.getColor(com.kwad.sdk.R.color.white));
            cancelButton.setTextColor(resources.getColor(com.kwad.sdk.R.color.white));
            submitButton.setTextColor(resources.getColor(com.kwad.sdk.R.color.white));

            backgroundLayer.setBackgroundColor(resources.getColor(R.color.titlebar_bg_night));
        } else {
            goButton.setTextColor(resources.getColor(R.color.titlebar_button_text_day));
            cancelButton.setTextColor(resources.getColor(R.color.titlebar_button_text_day));
            submitButton.setTextColor(resources.getColor(R.color.titlebar_button_text_day));
            backgroundLayer.setBackgroundColor(resources.getColor(R.color.titlebar_bg_day));
        }

        // Every button collected in buttons gets the same themed background resource.
        for (Button b : buttons) {
            b.setBackgroundResource(buttonBgAttr.resourceId);
        }

        homeInput.setTextColor(resources.getColor(inputBgAttr.resourceId));
        homeContainer.setBackgroundResource(inputBgColorAttr.resourceId);
        inputContainer.setBackgroundResource(inputBgColorAttr.resourceId);
        urlContainer.setBackgroundResource(inputBgColorAttr.resourceId);
        searchButton.setBackgroundResource(menuIconAttr.resourceId);
        menuIcon.setBackgroundResource(R.drawable.titlebar_icon_bg);
        moreIcon.setBackgroundResource(R.drawable.titlebar_icon_bg);
        leftIcon.setBackgroundResource(R.drawable.titlebar_icon_bg);
    }

    /**  隐藏横栏进度条  **/
    public void hideProgress() {
        // Also swaps the stop icon back to reload, so the stop button vanishes together with the
        // bar.
        setLoadingState(false);
        progressBar.setVisibility(View.GONE);
    }

    /**  重置横栏进度条的值  **/
    public void resetProgress() {
        progressBar.hide();
    }

    /**  隐藏首页搜索面板  **/
    public void hideKeyboard() {
        // Hides only the home search panel, not the soft keyboard. Nothing happens while
        // AnimationUtils2 reports an animation running or while the panel is not visible. After
        // hiding, focus goes back to the current tab's WebView.
        try {
            if (!AnimationUtils2.isAnimating) {
                if (searchPanel.getVisibility() == View.VISIBLE) {
                    AnimationUtils2.hideWithAnimation(context, searchPanel, true);
                    panelVisible = false;
                    browserController.getCurrentTab().getWebView().requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**  开始加载时控件的显示  **/
    public void startLoading() {
        // Shows the stop icon and the web panel first, then starts the bar at 2 rather than 0.
        setLoadingState(true);
        showWebsite();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(2);
    }

    /** 设置网页加载进度 */
    public void setProgress(int progress) {
        this.progressBar.setProgress(progress);
    }

    /**  设置导航栏的加载网址  **/
    public void setUrlTitle(String urlTitle) {
        try {
            // The text is replaced only when it differs, so an identical title leaves the field
            // and its cursor alone. A null title throws inside the try and is only printed.
            if (!urlTitle.equals(urlInput.getText().toString())) {
                urlInput.setText(urlTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启图标状态：重新加载/停止加载
     */
    private void setLoadingState(boolean loading) {
        // After the call exactly one of the stop and reload icons is visible.
        if (loading) {
            stopButton.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.GONE);
        } else {
            stopButton.setVisibility(View.GONE);
            reloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据标签页的加载状态切换停止/刷新图标
     */
    public void updateLoadingState(Tab currentTab) {
        // Does nothing for a missing or not-ready tab, or for a tab whose loading info is null.
        if (currentTab == null || !currentTab.isReady()) return;
        if (currentTab.getLoadingInfo() != null) {
            setLoadingState(currentTab.getLoadingInfo().loading);
        }
    }

    /**
     * 对导航栏修改的网址进行实际的加载
     */
    public void navigate(String path) {
        Tab sourceTab = browserController.getCurrentTab();
        try {
            if (path.trim().length() == 0) {
                path = sourceTab.getUrl();
            } else {
                if (!path.toLowerCase().startsWith("http://") && !path.toLowerCase().startsWith("https://") && !path.toLowerCase().startsWith("file:///")) {
                    path = "http://" + path;
                }
            }
            sourceTab.loadUrl(path, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化导航栏的控件界面
     */
    private void initLayout() {
        // Inflates into this view itself, so the findViewById calls below search the titlebar
        // layout's children.
        LayoutInflater.from(context).inflate(R.layout.titlebar, this);

        this.progressBar = findViewById(R.id.progress);

        initAllViews();

        backgroundLayer = findViewById(R.id.backgroundLayer);

        Resources resources = getResources();
        if (BrowserApplication.nightMode) {
            backgroundLayer.setBackgroundColor(resources.getColor(R.color.titlebar_bg_night));
        } else {
            backgroundLayer.setBackgroundColor(resources.getColor(R.color.titlebar_bg_day));
        }
    }

    /**
     * 初始化按钮的监听
     */
    private void initAllViews() {
        // The listeners must exist before the init helpers run, because those helpers attach them
        // to the views.
        this.clickListener = new ToolbarClickListener();
        this.urlFocusListener = new UrlFocusListener();
        this.keyListener = new InputKeyListener();

        initInputViews();
        initUrlViews();
        initViews();

        // menuIcon, moreIcon and leftIcon are looked up inside the three helpers above, so these
        // lines must come after them.
        menuIcon.setImageResource(R.drawable.titlebar_icon_bg);
        moreIcon.setImageResource(R.drawable.titlebar_icon_bg);
        leftIcon.setBackgroundResource(R.drawable.titlebar_icon_bg);
    }

    /**
     * 输入地址状态的按钮监听
     */
    private void initInputViews() {
        inputPanel = findViewById(R.id.titlebar_input_panel);
        addressInput = findViewById(R.id.titlebar_url_input);
        inputContainer = findViewById(R.id.titlebar_input_container);
        clearButton = findViewById(R.id.titlebar_clear_button);
        moreIcon = findViewById(R.id.moreIcon);
        goButton = findViewById(R.id.titlebar_goto_button);
        // Collected so that applyTheme restyles goButton with the other text buttons.
        buttons.add(goButton);

        inputContainer.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        goButton.setOnClickListener(clickListener);
        addressInput.setOnClickListener(clickListener);
        addressInput.setOnKeyListener(keyListener);

        // Relabels goButton by comparing the text with the current tab's URL. Empty or unchanged
        // text gives the cancel label, and empty text also hides the clear button. Text that
        // BrowserUtils.isValidUrl accepts gives go, and any other text gives search; both of these
        // show the clear button.
        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String originUrl = browserController.getCurrentTab().getUrl();
                    String url = s.toString();

                    if (url.length() > 0) {

                        if (url.equals(originUrl)) {
                            goButton.setText(R.string.titlebar_cancel);
                            if (url.length() == 0) {
                                clearButton.setVisibility(View.GONE);
                            }

                        } else {
                            if (BrowserUtils.isValidUrl(url)) {
                                goButton.setText(R.string.titlebar_go);
                            } else {
                                goButton.setText(R.string.titlebar_search);
                            }
                            clearButton.setVisibility(View.VISIBLE);

                        }
                    } else {
                        goButton.setText(R.string.titlebar_cancel);
                        if (url.length() == 0) {
                            clearButton.setVisibility(View.GONE);
                        }
                    }

                    // Any text that differs from the tab's URL also refreshes the history view
                    // with that text. A tab with no URL never triggers this refresh.
                    if ((originUrl != null) && !originUrl.equals(url)) {
                        BrowserController bc = browserController;
                        bc.updateHistoryView(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 网页显示状态的按钮监听
     */
    private void initUrlViews() {
        urlContainer = findViewById(R.id.titlebar_url_container);
        webPanel = findViewById(R.id.titlebar_web_panel);
        urlInput = findViewById(R.id.titlebar_url);
        // Focus on the web panel's address field switches to the URL-editing state through
        // urlFocusListener.
        urlInput.setOnFocusChangeListener(urlFocusListener);

        reloadButton = findViewById(R.id.titlebar_reload_button);
        stopButton = findViewById(R.id.titlebar_stop_button);
        menuIcon = findViewById(R.id.titlebar_menu_icon);

        // Reload, search and stop share one clickListener, which dispatches on the view id.
        reloadButton.setOnClickListener(clickListener);
        searchButton = findViewById(R.id.titlebar_search_button);
        searchButton.setOnClickListener(clickListener);
        stopButton.setOnClickListener(clickListener);
    }

    /**
     * 首页搜索按钮的输入监听
     */
    private void initViews() {
        searchPanel = findViewById(R.id.titlebar_search_panel);
        homeContainer = findViewById(R.id.titlebar_home_container);
        leftIcon = findViewById(R.id.leftIcon);

        homeInput = findViewById(R.id.titlebar_home_input);
        submitButton = findViewById(R.id.titlebar_home_submit);
        cancelButton = findViewById(R.id.titlebar_home_cancel);
        // Submit and cancel join buttons so that applyTheme restyles them.
        buttons.add(submitButton);
        buttons.add(cancelButton);

        submitButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        homeInput.setOnKeyListener(keyListener);

        // Exactly one of cancel and submit stays visible: submit while the field has text, cancel
        // while it is empty.
        homeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String url = s.toString();
                if (url.length() > 0) {
                    cancelButton.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                }
            }
        });
    }

    // 提交首页搜索框中的内容
    private void onSearchSubmit() {
        // Empty text only asks the controller to hide the keyboard. Other text is searched. In
        // both cases the search panel is then hidden.
        try {
            String searchText = homeInput.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                browserController.hideKeyboardFrom(null);

            } else {
                applySearch(searchText);
            }
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 指定搜索词并显示当前页
    private void applySearch(String keyword) {
        ClickLimiter.onSearchKey(context, keyword);
        String search = AppPreferences.getInstance().getDefaultSearchUrl(context);
        urlInput.setText(search + Uri.encode(keyword));
        navigate(urlInput.getText().toString());
    }

    // 显示搜索面板
    private void showSearchPanel() {
        AnimationUtils2.showWithAnimation(context, searchPanel, true);
        panelVisible = true;
    }

    // 地址或关键词直接访问
    public void handleSuggestion(String key, String keyword) {
        // key chooses the action: '搜索' runs the keyword as a search, '访问' opens it as an address,
        // and any other key does nothing.
        if ("搜索".equals(key)) {
            applySearch(keyword);
            refreshPageState();
        } else if ("访问".equals(key)) {
            browserController.closeHistoryView();
            openUrl(keyword);
        }
    }

    // 通用 URL 打开处理
    private void openUrl(String inputUrl) {
        // Only a bare 'http' prefix is checked here, which also lets https addresses through
        // unchanged. An address ending in one of the two site suffixes below, with or without a
        // trailing slash, is replaced by the search URL stored in AppPreferences for that site.
        String normalized = inputUrl.toLowerCase();
        String url = inputUrl;
        // 补全协议
        if (!normalized.startsWith("http") && !normalized.startsWith("file:///")) {
            url = "http://" + inputUrl;
        }
        // 百度/搜狗特殊处理
        if (normalized.endsWith("baidu.com") || normalized.endsWith("baidu.com/")) {
            url = AppPreferences.getInstance().getBaiduSearchUrl(context);
        }
        if (normalized.endsWith("sogou.com") || normalized.endsWith("sogou.com/")) {
            url = AppPreferences.getInstance().getSogouSearchUrl(context);
        }
        navigate(url);
        refreshPageState();
    }

    // 刷新BrowserController显示
    private void refreshPageState() {
        // Closes the controller's search screen and then its history view.
        browserController.closeSearchScreen();
        browserController.closeHistoryView();
    }

    public void showWebsite() {
        switchTo(TitleEnum.WEBSITE);
    }

    /** 插入文本，可以是URL或关键词 */
    public void insertText(String newText) {
        // Inserts at the cursor, replaces a selected range, or appends when there is no cursor or
        // the cursor sits at the end.
        int selectStart = addressInput.getSelectionStart();
        Editable editableText = addressInput.getEditableText();
        insertTextAt(selectStart, editableText, newText);
    }

    private void insertTextAt(int selectStart, Editable editableText, String newText) {
        // The bounds are ordered with min and max because the selection start can lie after its
        // end when text is selected backwards.
        int selectionStart = Math.min(addressInput.getSelectionStart(), addressInput.getSelectionEnd());
        int selectionEnd = Math.max(addressInput.getSelectionStart(), addressInput.getSelectionEnd());
        if (selectionStart != selectionEnd) {
            // replace selected string
            editableText.replace(selectionStart, selectionEnd, newText, 0, newText.length());
            Editable textAfter = addressInput.getText();
            if (textAfter instanceof Spannable) {
                Selection.setSelection(textAfter, textAfter.length());
            }
        } else if (selectStart < 0 || selectStart >= editableText.length()) {
            // append string at the end
            editableText.append(newText);
        } else {
            // For example, text 'abc' with the cursor at 1 and newText 'X' gives 'aXbc'.
            editableText.insert(selectStart, newText);
        }
    }

    /** 清除焦点并隐藏键盘 */
    public void clearFocusAndHideKeyboard() {
        // 确保 EditText 引用不为空
        if (addressInput != null && homeInput != null) {
            // 清除两个 EditText 的焦点
            addressInput.clearFocus();
            homeInput.clearFocus();

            // 隐藏软键盘
            browserController.hideKeyboardFrom(homeInput);
        }
    }

    /**
     * Always passes duration 0, so the INPUTURL case also hands focus to addressInput through the
     * controller.
     */
    public void switchTo(TitleEnum newState) {
        final int duration = 0;
        setTitleState(newState, duration);
    }

    /**
     * A state with no case in this switch changes nothing. browserController must be a
     * PhoneUiController for the INPUTURL and HOME cases.
     */
    public void setTitleState(TitleEnum newState, int duration) {
        try {
            switch (newState) {
                case SEARCH:
                    if (titleState == TitleEnum.SEARCH) {
                        return;
                    }
                    titleState = TitleEnum.SEARCH;
                    searchPanel.setVisibility(View.VISIBLE);
                    inputPanel.setVisibility(View.GONE);
                    break;
                case INPUTURL:
                    if (titleState == TitleEnum.INPUTURL) {
                        return;
                    }
                    // Marks the address input as shown and opens the input panel with the focus on
                    // addressInput.
                    BrowserApplication.addressInputShown = true;

                    titleState = TitleEnum.INPUTURL;
                    inputPanel.setVisibility(VISIBLE);
                    hideKeyboard();
                    addressInput.requestFocus();
                    clearButton.setVisibility(VISIBLE);
                    // Prefills the field with the tab's URL after BrowserUtils.rewriteNewsUrl and
                    // selects all of it, so typing replaces the text. This setText also fires the
                    // TextWatcher, which relabels goButton.
                    addressInput.setText(BrowserUtils.rewriteNewsUrl(context, browserController.getCurrentTab().getUrl()));
                    addressInput.selectAll();
                    // A nonzero duration skips this setFocusView call, and only onInputUrlShown is
                    // told about the duration.
                    if (duration == 0) {
                        browserController.setFocusView(addressInput);
                    }
                    ((PhoneUiController) browserController).onInputUrlShown(duration);
                    break;
                case WEBSITE:
                    if (titleState == TitleEnum.WEBSITE) {
                        return;
                    }
                    BrowserApplication.addressInputShown = false;
                    titleState = TitleEnum.WEBSITE;
                    // Shows the web panel and hides the input panel; hideKeyboard also hides the
                    // search panel if it is open.
                    webPanel.setVisibility(VISIBLE);
                    hideKeyboard();
                    inputPanel.setVisibility(View.GONE);
                    break;
                case HOME:
                    // HOME compares against and stores INPUTURL, so it is skipped while the URL
                    // editor is already open. Unlike INPUTURL it clears the field instead of
                    // prefilling it, hides the clear button, and always moves focus.
                    if (titleState == TitleEnum.INPUTURL) {
                        return;
                    }
                    BrowserApplication.addressInputShown = true;
                    titleState = TitleEnum.INPUTURL;
                    inputPanel.setVisibility(VISIBLE);
                    hideKeyboard();
                    addressInput.requestFocus();

                    addressInput.setText("");
                    clearButton.setVisibility(GONE);
                    browserController.setFocusView(addressInput);
                    ((PhoneUiController) browserController).onHomeInputShown();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对基础控件进行事件监听
     */
    class InputKeyListener implements OnKeyListener {
        /**
         * Reacts only to an Enter key-down. It returns false in every case, so the EditText still
         * receives every key, including Enter.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    break;
                case KeyEvent.KEYCODE_DEL:
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (v.getId()) {
                            case R.id.titlebar_url_input: {
                                try {
                                    // Empty address text leaves URL-load mode, closes the overlays
                                    // and hides the keyboard. A valid URL is opened directly and
                                    // sets suppressClick. Any other text is searched.
                                    String inputText = addressInput.getText().toString();
                                    if (inputText.length() == 0) {
                                        browserController.setCurrentTabLoadMode(false);
                                        refreshPageState();
                                        browserController.hideKeyboardFrom(null);
                                    } else {
                                        // When ConfigPrefs reports no permission and the search
                                        // dialog was not cancelled, a search count of 1 is saved.
                                        // The same guard runs before each submit path in this
                                        // class.
                                        if (!ConfigPrefs.isHavePermission(context) && !ConfigPrefs.getCancelSearchDialog(context)) {
                                            ConfigPrefs.setSaveSearchNum(context, 1);
                                        }
                                        if (BrowserUtils.isValidUrl(inputText)) {
                                            suppressClick = true;
                                            searchCurrentInput();
                                        } else {

                                            applySearch(inputText);
                                            refreshPageState();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            }
                            // Enter in the home search field submits through the same path as the
                            // submit button.
                            case R.id.titlebar_home_input: {
                                if (!ConfigPrefs.isHavePermission(context) && !ConfigPrefs.getCancelSearchDialog(context)) {
                                    ConfigPrefs.setSaveSearchNum(context, 1);
                                }
                                onSearchSubmit();
                                break;
                            }
                        }
                        return false;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    private void searchCurrentInput() {
        // Opens the address field's text through openUrl, which adds a scheme and handles the
        // special site suffixes.
        openUrl(addressInput.getText().toString());
    }

    private boolean isWebPanelVisible() {
        // Returns false when the panel has not been looked up yet.
        return (webPanel != null) && (webPanel.getVisibility() == VISIBLE);
    }

    class UrlFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus on the web-panel address counts. It sets offerClipboardLink and
            // then switches to URL editing.
            if (v.getId() == R.id.titlebar_url && hasFocus) {
                BrowserApplication.offerClipboardLink = true;
                switchTo(TitleEnum.INPUTURL);
            }
        }
    }

    class ToolbarClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.titlebar_clear_button:
                    addressInput.setText("");
                    clearButton.setVisibility(View.GONE);
                    break;
                case R.id.titlebar_goto_button:
                    // The go button acts after a 200 ms delay and reads its label at that moment,
                    // not at click time.
                    addressInput.postDelayed(this::onGoClicked, 200);
                    break;
                case R.id.titlebar_stop_button:
                    try {
                        // Hides the bar and shows the reload icon before stopping the current
                        // WebView.
                        hideProgress();
                        browserController.getCurrentTab().getWebView().stopLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.titlebar_url_input:
                    // 回车已处理过的点击只消费一次
                    if (suppressClick) {
                        suppressClick = false;
                        break;
                    }
                    // Without a pending suppressClick, a click hands focus to addressInput through
                    // the controller.
                    browserController.setFocusView(addressInput);
                    break;
                case R.id.titlebar_url:
                    BrowserApplication.offerClipboardLink = true;
                    switchTo(TitleEnum.INPUTURL);
                    break;
                case R.id.titlebar_reload_button:
                    // Ignored while FictionPrefs.readerModeOpen is set. Otherwise this button
                    // calls onWelcomeShown and shows the tab's menu rather than reloading.
                    if(FictionPrefs.readerModeOpen){
                        return;
                    }
                    browserController.onWelcomeShown();
                    browserController.getCurrentTab().showMenu();
                    break;
                case R.id.titlebar_search_button:
                    // Logs 'clicksearch', opens the search panel with an empty field and moves
                    // focus into that field.
                    BrowserUtils.logGameEvent(context , "clicksearch");
                    showSearchPanel();
                    homeInput.setText("");
                    homeInput.setFocusable(true);
                    homeInput.setFocusableInTouchMode(true);
                    homeInput.requestFocus();
                    browserController.setFocusView(homeInput);
                    break;
                case R.id.titlebar_home_submit:
                    if (!ConfigPrefs.isHavePermission(context) && !ConfigPrefs.getCancelSearchDialog(context)) {
                        ConfigPrefs.setSaveSearchNum(context, 1);
                    }
                    onSearchSubmit();
                    break;
                case R.id.titlebar_home_cancel:
                    // Hides the search panel and then asks the controller to hide the keyboard for
                    // homeInput.
                    hideKeyboard();
                    browserController.hideKeyboardFrom(homeInput);
                    break;
            }
        }

        private void onGoClicked() {
            // Dispatches on the visible label, compared with the literal words '取消' and '前往'. The
            // first two branches run only when the titlebar_cancel and titlebar_go strings read
            // exactly these words, and any other label runs a search.
            if (goButton.getText().toString().equals("取消")) {
                browserController.setCurrentTabLoadMode(false);
                refreshPageState();
                browserController.hideKeyboardFrom(addressInput);
            } else if (goButton.getText().toString().equals("前往")) {
                if (!ConfigPrefs.isHavePermission(context) && !ConfigPrefs.getCancelSearchDialog(context)) {
                    ConfigPrefs.setSaveSearchNum(context, 1);
                }
                browserController.closeHistoryView();
                searchCurrentInput();
            } else {
                if (!ConfigPrefs.isHavePermission(context) && !ConfigPrefs.getCancelSearchDialog(context)) {
                    ConfigPrefs.setSaveSearchNum(context, 1);
                }
                applySearch(addressInput.getText().toString());
                refreshPageState();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After each measure, reports a top margin of 0 to the controller.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mTopMargin = 0;
        browserController.setTopMargin(mTopMargin);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

}

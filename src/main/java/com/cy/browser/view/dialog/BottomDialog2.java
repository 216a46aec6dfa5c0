/*
 * Builds and runs a bottom-anchored menu dialog for the browser. The constructor lays out the
 * window and wires one shared click handler to each menu cell. Each show() re-reads preferences
 * and the global flags in BrowserApplication (night mode, fullscreen, image mode, user agent,
 * no-cache, login) and repaints the icons and text to match. A click flips one of those settings
 * through ConfigPrefs, AppConfig2 or the default SharedPreferences, starts an activity, or calls
 * into one of the two controllers, and then the dialog is dismissed. Context and the download
 * badge are static, so the static updateBadgeVisibility works only after some instance has been
 * built.
 */
package com.cy.browser.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.browser.BookmarkHistoryActivity;
import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.DownloadManagerActivity;
import com.cy.browser.FeedBackActivity;
import com.cy.browser.PhotoActivity;
import com.cy.browser.SettingActivity;
import com.cy.browser.UploadAdActivity;
import com.cy.browser.UserCentreActivity;
import com.cy.browser.core.controller.BrowserController;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.FloatWindowHelper;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.view.BottomBar;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.CircleImageView;
import com.cy.browser.ui.ShareDialogs;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.PromptDialog;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.adblockplus.libadblockplus.R;

/**
 * Most click branches and refreshers reach into browserController and tabController without null
 * checks, so both controllers and a current tab are expected to exist whenever the menu is used.
 */
public class BottomDialog2 extends BaseDialog {

	/**
	 * Static, so the context of the most recently constructed dialog wins for every instance.
	 * Several paths cast it to Activity, and openBookmarks casts it to BrowserActivity, so it must
	 * be one.
	 */
	private static Context context;

	private TextView titleText;
	private TextView subtitleText;
	private ImageView toolIcon;
	private ImageView fullscreenIcon;
	private ImageView collectIcon;
	private ImageView shieldIcon;
	private ImageView noCacheIcon;
	private CircleImageView avatarView;
	private ImageView bookmarkIcon;
	private ImageView fontIcon;
	private ImageView themeIcon;
	private ImageView imageModeIcon;
	private ImageView shareIcon;
	private View homeView;
	private ImageView downloadIcon;
	private View syncView;
	private FrameLayout blockLayout;
	/**
	 * Every registered menu cell, plus a few views that only need theming; applyListTheme replaces
	 * the background of each entry. popup_refresh is looked up and added twice, and setting its
	 * background twice gives the same result.
	 */
	private List<View> clickableViews = new ArrayList<>();
	private LinearLayout contentLayout;
	private View overlayView;
	private View dialogView;
	private LinearLayout linearLayout;
	private LinearLayout linearLayout2;
	private View panelBackground;
	private RelativeLayout relativeLayout;
	private LinearLayout toolsLayout;
	private TextView loginText;
	private TextView loginStateText;
	private TextView modeText;
	private LinearLayout userCentreLayout;
	private ImageView pcIcon;
	private ImageView nightIcon;
	private ImageView menuIcon;
	private ImageView translateIcon;
	private ImageView backIcon;
	private ImageView ivUserAgentIcon;
	private View shareView;
	private View reloadView;
	private RelativeLayout rlTranslate;
	private ImageView adBlockIcon;
	private ImageView ivTranslateIcon;
	private ImageView bgIcon;
	private SharedPreferences prefs;
	private ImageView redDotView;
	/**
	 * Static so the static updateBadgeVisibility can reach it; it stays null until initViews has
	 * run in some instance.
	 */
	private static ImageView badgeView;
	private ImageView cleanIcon;

	/**
	 * Holds "day" or "night" from the "browser_model" preference. It is null until reloadSettings
	 * first runs, so the refreshIcons call made from initViews leaves the theme icon unchanged.
	 */
	private String browserModel;
	private String logTag = "MyBottomDialog";
	private ClickHandler clickListener;
	/**
	 * Last value given to applyListTheme; show() reapplies it, and it stays null until that method
	 * has been called once.
	 */
	private TypedValue themeValue;
	/**
	 * Mirror of the "noCacheOpen" preference; refreshNoCacheState reloads it from storage, so
	 * writes to it alone do not persist.
	 */
	public static boolean noCacheMode;
	private BrowserController browserController;
	private BrowserController2 tabController;
	/**
	 * Chooser shown when leaving the "-1" image type; its own listener reads this field to dismiss
	 * it.
	 */
	private PromptDialog imageModeDialog;

	/**
	 * requestWindowFeature must come before setContentView, or Android throws. initWindow needs
	 * the window, and initViews needs the inflated layout, so this order is fixed.
	 */
	public BottomDialog2(Context context, BrowserController2 controller, BrowserController browserController) {
		super(context, R.style.Theme_MyDialog_ActionDialog);
		BottomDialog2.context = context;
		this.tabController = controller;
		this.browserController = browserController;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_more_menu);
		initWindow();
		initViews();
	}

	/**
	 * "-1" selects the default icon and any other stored type the "on" icon, each in a night or
	 * day variant. The click path calls this right after showing the chooser, so the icon reflects
	 * the type stored before the user picks.
	 */
	private void updateImageModeIcon() {
		if ("-1".equals(AppConfig2.getImageShowType(context))) {
			if (BrowserApplication.nightMode)
				imageModeIcon.setImageResource(R.drawable.menu_nopic_default_night);
			else
				imageModeIcon.setImageResource(R.drawable.menu_nopic_default_day);
		} else {
			if (BrowserApplication.nightMode)
				imageModeIcon.setImageResource(R.drawable.menu_nopic_on_night);
			else
				imageModeIcon.setImageResource(R.drawable.menu_nopic_on_day);
		}
	}

	/**
	 * Zero decor padding lets the content span the full screen width. Bottom gravity, match-parent
	 * width and wrap-content height turn the dialog into a strip pinned to the bottom edge.
	 */
	private void initWindow() {
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.setWindowAnimations(R.style.mystyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void show() {
		// The whole refresh is wrapped so that a failure while repainting is printed rather than
		// propagated; if super.show() itself throws, the repaint steps are skipped.
		try {
			// Called with false, this only sets the user-agent icon; no toast, reload or logging
			// happens.
			switchUserAgent(false);
			super.show();

			// reloadSettings must run first because it loads prefs and browserModel, which the
			// later refreshers read.
			reloadSettings();
			updateBadgeVisibility();
			if (themeValue != null) {
				applyListTheme(themeValue);
			}
			// refreshIcons and refreshNoCacheState also run inside reloadSettings; repeating them
			// here keeps the result correct after applyListTheme has changed backgrounds.
			refreshIcons();
			refreshNoCacheState();
			refreshAvatar();
			// This runs after refreshNoCacheState, which sets the fullscreen icon to a menu_
			// drawable; the float_ drawable chosen here is the one left showing.
			refreshFullScreenIcon();
			refreshBackgrounds();

			// The more_setting_notice dot is shown only when BrowserUtils reports that an update
			// is needed.
			boolean isUpdate = BrowserUtils.needUpdate(context);
			cleanIcon.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dispatches by view id. Every branch that ends in break reaches the dismiss() at the bottom,
	 * including ids with no case such as menu_more. Branches that return early (fullscreen locked,
	 * SD card unmounted) leave the menu open.
	 */
	private class ClickHandler implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.include_bottom_name:
					openUserCentre();
					break;
				case R.id.include_bottom_customer:
					openUserCentre();
					break;
				case R.id.popup_noPic:
					// From "-1" the user picks "1" or "2" in a chooser; any other stored value is
					// switched straight back to "-1" without asking.
					if ("-1".equals(AppConfig2.getImageShowType(context))) {
						PromptDialog.Builder builder = new PromptDialog.Builder(context);
						builder.setType(1);
						builder.setNightMode(BrowserApplication.nightMode);
						builder.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Each chooser button ends at the dismiss() after this switch;
								// cancel only closes the chooser, so the stored type stays
								// unchanged.
								switch (v.getId()) {
									case R.id.tv_bottom_image_4g:
										AppConfig2.setImageShowType(context, "1");
										Toast.makeText(context, "\u5df2\u5f00\u542f\u667a\u80fd\u65e0\u56fe\uff0c\u4ec5\u5728WiFi\u4e0b\u663e\u793a\u56fe\u7247", Toast.LENGTH_SHORT).show();
										break;
									case R.id.tv_bottom_image_no:
										AppConfig2.setImageShowType(context, "2");
										Toast.makeText(context, "\u5df2\u5f00\u542f\u65e0\u56fe\u6a21\u5f0f", Toast.LENGTH_SHORT).show();
										break;
									case R.id.tv_no_image_canle:
										imageModeDialog.dismiss();
										break;
								}
								imageModeDialog.dismiss();
							}
						});
						imageModeDialog = builder.create();
						imageModeDialog.show();

					} else {
						Toast.makeText(context, "\u5df2\u5173\u95ed\u65e0\u56fe\u6a21\u5f0f", Toast.LENGTH_SHORT).show();
						AppConfig2.setImageShowType(context, "-1");
					}
					updateImageModeIcon();
					break;
				case R.id.popup_history:
					// Defaults to an empty URL when there is no controller or tab. The URL is
					// passed as the "recentlyurl" extra, and the customer_notice marker is hidden
					// before the screen opens.
					String url = "";
					if (tabController != null && tabController.getCurrentTab() != null)
						url = tabController.getCurrentTab().getUrl();
					Intent intent = new Intent(context, FeedBackActivity.class);
					intent.putExtra("recentlyurl", url);
					ivTranslateIcon.setVisibility(View.GONE);
					WebUtils.startActivitySafely(context, intent);
					break;
				case R.id.popup_fullscreen:
					// While fullscreen is locked the tap does nothing and the menu stays open.
					if (BrowserApplication.fullscreenLocked) {
						return;
					}

					// Three outcomes: an empty tab with no float window and fullscreen off only
					// sets and stores the flag; a non-empty tab in the same state goes through
					// enableFullScreen; anything else, such as a float window already existing or
					// fullscreen already on, calls disableFullScreen. getCurrentTab() must be
					// non-null here.
					if (!FloatWindowHelper.isCreated() && !BrowserApplication.fullscreenMode && tabController.getCurrentTab().isEmpty()) {
						BrowserApplication.fullscreenMode = true;
						if (BrowserApplication.nightMode) {
							fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_on_night);
						} else {
							fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_on_day);
						}
						Toast.makeText(context, "\u5168\u5c4f\u6a21\u5f0f\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();
						ConfigPrefs.setFullscreen(context, true);
					} else if (!FloatWindowHelper.isCreated() && !BrowserApplication.fullscreenMode && !tabController.getCurrentTab().isEmpty()) {
						enableFullScreen();
					} else {
						disableFullScreen();
					}
					break;
				case R.id.popup_exit:
					// When isNoNoticeSetting is true a confirmation goes through
					// browserController; otherwise tabController.release() runs immediately.
					if (ConfigPrefs.isNoNoticeSetting(context))
						browserController.showExitDialog();
					else
						tabController.release();
					break;
				case R.id.web_translate_button:
					// The stored flag is flipped first. The translation script runs only when the
					// flag was previously off; turning it off only stores the new value. Errors
					// such as a missing tab are printed and the menu still closes.
					boolean isTranslateOpen = ConfigPrefs.isOpenTranslateType(context);
					ConfigPrefs.setOpenTranslateType(context, !isTranslateOpen);
					if (!isTranslateOpen) {
						try {
							if (tabController.getCurrentTab().getWebView() != null) {
								tabController.getCurrentTab().getWebView().evaluateJavascript(WebUtils.translateScript);
								BrowserUtils.showToastForDuration((Activity) context, "\u6b63\u5728\u7ffb\u8bd1\u9875\u9762...", 2000L);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case R.id.popul_no_cache:
					// The toggle writes the new value with commit(), which is synchronous, so the
					// refreshNoCacheState call below reads it back. It also shows or hides the
					// shared BottomBar.noCacheView. The day icon set in each branch is replaced by
					// refreshNoCacheState with the variant for the current theme.
					if (noCacheMode) {
						noCacheIcon.setImageResource(R.drawable.menu_nocache_off_day);
						noCacheMode = false;
						Toast.makeText(context, "\u65e0\u75d5\u6d4f\u89c8\u5df2\u5173\u95ed", 1).show();
						prefs.edit().putBoolean("noCacheOpen", noCacheMode).commit();
						BottomBar.noCacheView.setVisibility(View.GONE);
					} else {
						noCacheIcon.setImageResource(R.drawable.menu_nocache_on_day);
						noCacheMode = true;
						Toast.makeText(context, "\u65e0\u75d5\u6d4f\u89c8\u5df2\u5f00\u542f", 1).show();
						prefs.edit().putBoolean("noCacheOpen", noCacheMode).commit();
						BottomBar.noCacheView.setVisibility(View.VISIBLE);
					}
					refreshNoCacheState();
					break;
				case R.id.popup_model:
					// Flips between "day" and "night", storing the value and the global night flag
					// together. The label is set to the mode the next tap would switch to. Any
					// other stored value flips nothing, but it is still passed to
					// applyDayNightTheme.
					if ("day".equals(browserModel)) {
						prefs.edit().putString("browser_model", "night").commit();
						browserModel = "night";
						BrowserApplication.nightMode = true;
						modeText.setText("\u767d\u5929\u6a21\u5f0f");
					} else if ("night".equals(browserModel)) {
						prefs.edit().putString("browser_model", "day").commit();
						browserModel = "day";
						BrowserApplication.nightMode = false;
						modeText.setText("\u591c\u95f4\u6a21\u5f0f");
					}
					browserController.applyDayNightTheme(browserModel);
					refreshNoCacheState();
					// After the theme changes, the registered status-bar reset callback is told it
					// is done.
					AppComponents.getInstance().getStatusBarReset().onDone();
					break;
				case R.id.popup_open_bookmark:
					openBookmarks(0);
					break;
				case R.id.popup_share:

					try {
						// Title, share URL and a capture of the current web view go to the share
						// dialog. Any failure, for example a missing tab, is only printed and the
						// menu still closes.
						String title = tabController.getCurrentTab().getTitle();
						String shareUrl = tabController.getCurrentTab().getShareUrl();
						Bitmap shareCaptureBitmap = BrowserUtils.captureWebView((Activity) context, tabController.getCurrentTab().getWebView());

						ShareDialogs.showLinkShareDialog((Activity) context, title, shareUrl, shareCaptureBitmap, BrowserActivity.wxApi);
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case R.id.popup_useragent:
					// Toggles the stored status between 1 and 2; any other value becomes 1. So 1
					// becomes 2, 2 becomes 1, and 0 becomes 1. switchUserAgent(true) then applies
					// the result to the page.
					int state = ConfigPrefs.getUaStatus(context);
					ConfigPrefs.setUaStatus(context, state == 1 ? 2 : 1);
					switchUserAgent(true);
					break;
				case R.id.popup_setting:
					String url1 = "";
					if (tabController != null && tabController.getCurrentTab() != null)
						url1 = tabController.getCurrentTab().getUrl();
					Intent intent1 = new Intent();
					// Started from the controller's activity with request code 88, so that
					// activity receives the result.
					intent1.setClass(browserController.activity, SettingActivity.class);
					intent1.putExtra("recentlyurl", url1);
					browserController.activity.startActivityForResult(intent1, 88);
					break;
				case R.id.popup_download:
					// The download notice flag is cleared before the SD-card check, so it is
					// cleared even when the early return keeps the menu open.
					ConfigPrefs.setShowDownloadNotice(context, false);
					if (!FileUtils.isSdCardMounted()) {
						Toast.makeText(context, context.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent3 = new Intent();
					intent3.setClass(context, DownloadManagerActivity.class);
					WebUtils.startActivitySafely(context, intent3);
					break;
				case R.id.popup_image:
					// The image notice is cleared before the SD-card check, for the same reason as
					// the download case.
					hideRedDot();
					if (!FileUtils.isSdCardMounted()) {
						Toast.makeText(context, context.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent2 = new Intent();
					intent2.setClass(context, PhotoActivity.class);
					WebUtils.startActivitySafely(context, intent2);
					break;
				case R.id.popup_refresh:
					// The page is reloaded through browserController, and the reader is then
					// closed through tabController with false.
					browserController.getCurrentTab().reload();
					tabController.closeReader(false);
					break;
				case R.id.popup_add_bookmark:
					// Adding a bookmark only happens while the web fragment is visible;
					// refreshLoginState also makes this cell unclickable otherwise.
					if (browserController.isWebFragmentVisible()) {
						browserController.openAddBookmark();
					}
					break;
				case R.id.popu_toolbox:
				case R.id.popup_webfind:
					// Nothing to do while the current tab is still empty
					if (browserController != null && browserController.getCurrentTab() != null && browserController.getCurrentTab().isEmpty())
						break;
					// Otherwise the only action is tabController.saveState(). A null controller or
					// null tab skips the guard above and reaches this call.
					tabController.saveState();
					break;
				case R.id.include_bottom_more_menu_ad:
					// The injected script reports through the page's toApp bridge, whose result
					// comes back through onAdInfoUploaded. getCurrentTab() must be non-null, while
					// a null web view is skipped.
					BrowserWebView webView = tabController.getCurrentTab().getWebView();
					if (webView != null)
						webView.evaluateJavascript("toApp.uploadAdInfo(0, 0, navigator.userAgent, document.URL);");
					break;
			}

			// Runs after every branch that breaks, so a plain tap on an unhandled registered view
			// still closes the menu.
			dismiss();
		}
	}

	/**
	 * The index goes in as the "position" extra, and the activity starts with request code 0; the
	 * cast requires the static context to be a BrowserActivity.
	 */
	private void openBookmarks(int index) {
		Intent intent = new Intent();
		intent.putExtra("position", index);
		intent.setClass(context, BookmarkHistoryActivity.class);
		((BrowserActivity) context).startActivityForResult(intent, 0);
	}

	/**
	 * The extra "from" is set to 10, and the activity starts with request code 1070 from the
	 * controller's activity, which receives the result.
	 */
	private void openUserCentre() {
		Intent intent = new Intent(context, UserCentreActivity.class);
		intent.putExtra("from", 10);
		browserController.activity.startActivityForResult(intent, 1070);
	}

	/**
	 * Clears both fullscreen flags, restores the toolbar, removes the float window, hides the exit
	 * button and the page progress, then stores fullscreen as false. The stored FullX and FullY
	 * values are reset to -1.
	 */
	private void disableFullScreen() {
		BrowserApplication.fullscreenMode = false;
		BrowserApplication.barsShownInFullscreen = false;
		if (BrowserApplication.nightMode) {
			fullscreenIcon.setImageResource(R.drawable.float_fullscreen_off_night);
		} else {
			fullscreenIcon.setImageResource(R.drawable.float_fullscreen_off_day);
		}
		browserController.setToolbarVisible(true);
		FloatWindowHelper.remove(browserController.activity);
		browserController.hideExitFullscreenButton();
		browserController.hidePageProgress();
		Toast.makeText(context, "\u5168\u5c4f\u6a21\u5f0f\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
		ConfigPrefs.setFullscreen(context, false);
		ConfigPrefs.setFullX(context, -1);
		ConfigPrefs.setFullY(context, -1);
	}

	/**
	 * Sets the global flag before hiding the toolbar and showing the float window, then calls
	 * browserController.exitFullscreen(). The icon and the stored preference are updated to match.
	 */
	private void enableFullScreen() {
		BrowserApplication.fullscreenMode = true;
		browserController.setToolbarVisible(false);
		FloatWindowHelper.show(browserController.activity);
		browserController.exitFullscreen();
		if (BrowserApplication.nightMode) {
			fullscreenIcon.setImageResource(R.drawable.float_fullscreen_on_night);
		} else {
			fullscreenIcon.setImageResource(R.drawable.float_fullscreen_on_day);
		}
		Toast.makeText(context, "\u5168\u5c4f\u6a21\u5f0f\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();
		ConfigPrefs.setFullscreen(context, true);
	}

	/**
	 * Looks up every cell, attaches the shared ClickHandler and records themable views in
	 * clickableViews. It ends with an initial repaint, since show() is not yet running at this
	 * point.
	 */
	private void initViews() {
		clickListener = new ClickHandler();
		dialogView = findViewById(R.id.bottom_new_dialog);
		overlayView = dialogView.findViewById(R.id.linear_bottom);
		// A touch-down on the area outside the panel dismisses the dialog and consumes the gesture
		// by returning true; every other action passes through.
		overlayView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					dismiss();
					return true;
				}
				return false;
			}
		});
		relativeLayout = dialogView.findViewById(R.id.rl_menu);
		linearLayout = dialogView.findViewById(R.id.linear_item_home);
		linearLayout2 = dialogView.findViewById(R.id.ll_toolbox);
		ivUserAgentIcon = dialogView.findViewById(R.id.img_useragent);
		contentLayout = dialogView.findViewById(R.id.relative_bottom_home);
		menuIcon = dialogView.findViewById(R.id.menu_more_img);
		userCentreLayout = dialogView.findViewById(R.id.new_bottom_dialog);
		themeIcon = dialogView.findViewById(R.id.popup_model_img);
		fullscreenIcon = dialogView.findViewById(R.id.popup_exit_img);
		noCacheIcon = dialogView.findViewById(R.id.popul_no_cache_img);
		imageModeIcon = dialogView.findViewById(R.id.popup_noPic_img);
		translateIcon = dialogView.findViewById(R.id.web_translate_icon);
		homeView = dialogView.findViewById(R.id.popup_webfind);
		homeView.setOnClickListener(clickListener);
		clickableViews.add(homeView);
		View homeButton = dialogView.findViewById(R.id.popu_toolbox);
		homeButton.setOnClickListener(clickListener);
		clickableViews.add(homeButton);
		pcIcon = dialogView.findViewById(R.id.img_webfind);
		shareIcon = dialogView.findViewById(R.id.img_toolbox);
		titleText = dialogView.findViewById(R.id.tv_toolbox);
		subtitleText = dialogView.findViewById(R.id.tv_webfind);
		// Looked up from the dialog root rather than dialogView; both searches cover the inflated
		// content.
		loginText = findViewById(R.id.include_bottom_name);
		loginText.setOnClickListener(clickListener);
		View netView = dialogView.findViewById(R.id.popup_exit);
		netView.setOnClickListener(clickListener);
		clickableViews.add(netView);
		View modeView = dialogView.findViewById(R.id.popup_model);
		modeText = dialogView.findViewById(R.id.tv_dayornight);
		modeView.setOnClickListener(clickListener);
		clickableViews.add(modeView);
		View bookmarkView = dialogView.findViewById(R.id.popup_open_bookmark);
		bookmarkView.setOnClickListener(clickListener);
		clickableViews.add(bookmarkView);
		avatarView = dialogView.findViewById(R.id.include_bottom_customer);
		avatarView.setOnClickListener(clickListener);
		if (BrowserApplication.nightMode) {
			avatarView.setBorderColor(Color.parseColor("#1B1F24"));
			avatarView.setImageResource(R.drawable.menu_avatar_night);
		} else {
			avatarView.setBorderColor(Color.parseColor("#FFFFFF"));
			avatarView.setImageResource(R.drawable.menu_avatar_day);
		}
		shieldIcon = dialogView.findViewById(R.id.include_bottom_more_menu_ad);
		shieldIcon.setOnClickListener(clickListener);
		ivTranslateIcon = dialogView.findViewById(R.id.customer_notice);

		syncView = dialogView.findViewById(R.id.popup_add_bookmark);
		syncView.setOnClickListener(clickListener);
		clickableViews.add(syncView);
		View feedbackView = dialogView.findViewById(R.id.popup_history);
		feedbackView.setOnClickListener(clickListener);
		clickableViews.add(feedbackView);
		View photoView = dialogView.findViewById(R.id.popup_image);
		photoView.setOnClickListener(clickListener);
		clickableViews.add(photoView);
		View downloadView = dialogView.findViewById(R.id.popup_download);
		downloadView.setOnClickListener(clickListener);
		clickableViews.add(downloadView);
		View settingView = dialogView.findViewById(R.id.popup_setting);
		settingView.setOnClickListener(clickListener);
		clickableViews.add(settingView);
		View noCacheView = dialogView.findViewById(R.id.popul_no_cache);
		noCacheView.setOnClickListener(clickListener);
		clickableViews.add(noCacheView);
		View fullscreenView = dialogView.findViewById(R.id.popup_fullscreen);
		fullscreenView.setOnClickListener(clickListener);
		clickableViews.add(fullscreenView);
		View imageModeView = dialogView.findViewById(R.id.popup_noPic);
		imageModeView.setOnClickListener(clickListener);
		clickableViews.add(imageModeView);
		View refreshView = dialogView.findViewById(R.id.popup_refresh);
		refreshView.setOnClickListener(clickListener);
		clickableViews.add(refreshView);
		View userAgentView = dialogView.findViewById(R.id.popup_useragent);
		userAgentView.setOnClickListener(clickListener);
		clickableViews.add(userAgentView);

		// Added only so applyListTheme themes it; it gets no click listener.
		View faceView = dialogView.findViewById(R.id.fl_emty);
		clickableViews.add(faceView);

		backIcon = dialogView.findViewById(R.id.img_add_bookmark);
		shareView = dialogView.findViewById(R.id.popup_share);
		shareView.setOnClickListener(clickListener);
		clickableViews.add(shareView);
		rlTranslate = dialogView.findViewById(R.id.web_translate_button);
		rlTranslate.setOnClickListener(clickListener);
		clickableViews.add(rlTranslate);

		reloadView = dialogView.findViewById(R.id.popup_refresh);
		reloadView.setOnClickListener(clickListener);
		clickableViews.add(reloadView);
		adBlockIcon = dialogView.findViewById(R.id.img_share);
		loginStateText = dialogView.findViewById(R.id.add_bookmark_content);
		redDotView = dialogView.findViewById(R.id.more_image_notice);
		badgeView = dialogView.findViewById(R.id.more_download_notice);

		// A non-zero login type clears the login label and loads the stored icon URL with Glide.
		// hasAvatar records whether a remote image is in place, so theme refreshes will not
		// overwrite it. Field initializers run before the constructor body, so the later
		// declaration does not reset this value.
		if (ConfigPrefs.getUserLoginType(getContext()) != 0) {
			loginText.setText("");
			String info = ConfigPrefs.getUserIcon(getContext());
			if (info != null && !info.isEmpty()) {
				com.bumptech.glide.Glide.with(context).load(info).into(avatarView);
				hasAvatar = true;
			} else {
				if (BrowserApplication.nightMode)
					avatarView.setImageResource(R.drawable.menu_avatar_night);
				else
					avatarView.setImageResource(R.drawable.menu_avatar_day);
				hasAvatar = false;
			}
		}

		toolsLayout = dialogView.findViewById(R.id.linearlayout_bottom_item_home);
		panelBackground = dialogView.findViewById(R.id.bottom_line);
		blockLayout = dialogView.findViewById(R.id.menu_more);
		clickableViews.add(blockLayout);
		blockLayout.setOnClickListener(clickListener);
		downloadIcon = dialogView.findViewById(R.id.img_history);
		bookmarkIcon = dialogView.findViewById(R.id.img_download);
		fontIcon = dialogView.findViewById(R.id.img_image);
		bgIcon = dialogView.findViewById(R.id.img_refresh);
		nightIcon = dialogView.findViewById(R.id.img_open_bookmark);
		collectIcon = dialogView.findViewById(R.id.img_exit);
		toolIcon = dialogView.findViewById(R.id.img_setting);
		cleanIcon = dialogView.findViewById(R.id.more_setting_notice);

		// At this point prefs and browserModel are still null; refreshNoCacheState loads prefs,
		// and reloadSettings fills both on each show().
		refreshIcons();
		refreshNoCacheState();
		refreshAvatar();
		updateBadgeVisibility();

		refreshBackgrounds();
	}

	/**
	 * Reloads prefs and the day or night model on every show. It also resets the panel to the home
	 * row with the toolbox row hidden, so a reopened menu always starts on the home row.
	 */
	public void reloadSettings() {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		browserModel = prefs.getString("browser_model", "day");
		linearLayout.setVisibility(View.VISIBLE);
		linearLayout2.setVisibility(View.GONE);
		refreshIcons();
		refreshLoginState();
		refreshNoCacheState();
	}

	/**
	 * Besides the no-cache icon, this repaints the fullscreen, shield and translate icons for the
	 * current theme. The fullscreen icon uses menu_ drawables, which refreshFullScreenIcon later
	 * replaces with float_ ones.
	 */
	public void refreshNoCacheState() {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		noCacheMode = prefs.getBoolean("noCacheOpen", false);
		if (BrowserApplication.nightMode) {
			if (noCacheMode) {
				noCacheIcon.setImageResource(R.drawable.menu_nocache_on_night);
			} else {
				noCacheIcon.setImageResource(R.drawable.menu_nocache_off_night);
			}
			if (BrowserApplication.fullscreenMode) {
				fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_on_night);
			} else {
				fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_off_night);
			}
			shieldIcon.setImageResource(R.drawable.menu_shield_night);
			translateIcon.setImageResource(ConfigPrefs.isOpenTranslateType(context) ? R.drawable.menu_translate_on_night : R.drawable.menu_translate_off_night);
		} else {
			shieldIcon.setImageResource(R.drawable.menu_shield_day);
			if (noCacheMode) {
				noCacheIcon.setImageResource(R.drawable.menu_nocache_on_day);
			} else {
				noCacheIcon.setImageResource(R.drawable.menu_nocache_off_day);
			}
			if (BrowserApplication.fullscreenMode) {
				fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_on_day);
			} else {
				fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_off_day);
			}
			translateIcon.setImageResource(ConfigPrefs.isOpenTranslateType(context) ? R.drawable.menu_translate_on_day : R.drawable.menu_translate_off_day);
		}
	}

	/**
	 * Stores the value so show() can reapply it, then gives every panel and cell the same
	 * background resource. refreshBackgrounds at the end replaces the content and tools
	 * backgrounds with a plain color, so those two views end up with the theme color, not this
	 * resource.
	 */
	public void applyListTheme(TypedValue value) {
		themeValue = value;
		userCentreLayout.setBackgroundResource(value.resourceId);
		contentLayout.setBackgroundResource(value.resourceId);
		toolsLayout.setBackgroundResource(value.resourceId);
		relativeLayout.setBackgroundResource(value.resourceId);
		Iterator iterator = clickableViews.iterator();
		while (iterator.hasNext()) {
			View view = (View) iterator.next();
			view.setBackgroundResource(value.resourceId);
		}
		if (BrowserApplication.nightMode) {
			panelBackground.setBackgroundColor(Color.parseColor("#23262B"));
			// Skipped while hasAvatar is true, so a Glide-loaded user image is kept.
			if (!hasAvatar) {
				avatarView.setImageResource(R.drawable.menu_avatar_night);
			}
			avatarView.setBorderColor(Color.parseColor("#1B1F24"));
			shieldIcon.setImageResource(R.drawable.menu_shield_night);
		} else {
			panelBackground.setBackgroundColor(Color.parseColor("#f0f0f0"));
			if (!hasAvatar) {
				avatarView.setImageResource(R.drawable.menu_avatar_day);
			}
			avatarView.setBorderColor(Color.WHITE);
			shieldIcon.setImageResource(R.drawable.menu_shield_day);
		}
		refreshFullScreenIcon();
		refreshBackgrounds();
	}

	/**
	 * While fullscreen is locked, the icon shows the locked variant no matter what fullscreenMode
	 * holds; otherwise it shows on or off for the current mode and theme.
	 */
	public void refreshFullScreenIcon() {
		if (BrowserApplication.fullscreenLocked) {
			if (BrowserApplication.nightMode) {
				fullscreenIcon.setImageResource(R.drawable.float_fullscreen_off_night);
			} else {
				fullscreenIcon.setImageResource(R.drawable.menu_fullscreen_idle_day);
			}
			return;
		}
		if (BrowserApplication.nightMode) {
			fullscreenIcon.setImageResource(BrowserApplication.fullscreenMode ? R.drawable.float_fullscreen_on_night : R.drawable.float_fullscreen_off_night);
		} else {
			fullscreenIcon.setImageResource(BrowserApplication.fullscreenMode ? R.drawable.float_fullscreen_on_day : R.drawable.float_fullscreen_off_day);
		}
	}

	/**
	 * Sets backgrounds, not image sources, on the icon views, so these drawables sit behind any
	 * image set elsewhere. The choice between each pair depends only on the global night flag.
	 */
	public void refreshBackgrounds() {
		int bgRes = BrowserApplication.nightMode ? R.color.dialogbg : com.kwad.sdk.R.color.white;
		contentLayout.setBackgroundResource(bgRes);
		toolsLayout.setBackgroundResource(bgRes);
		menuIcon.setBackgroundResource(R.drawable.menu_more_icon);
		toolIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_tool_night : R.drawable.menu_tool_day);
		bookmarkIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_bookmark_night : R.drawable.menu_bookmark_day);
		fontIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_font_night : R.drawable.menu_font_day);
		bgIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_bg_night : R.drawable.menu_bg_day);
		nightIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_night_night : R.drawable.menu_night_day);
		collectIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_collect_night : R.drawable.menu_collect_day);
		shareIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_share_night : R.drawable.menu_share_day);
		downloadIcon.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.menu_download_night : R.drawable.menu_download_day);
		// The login label color follows the theme: the night color resource in night mode, the
		// white color resource otherwise.
		loginText.setTextColor(context.getResources().getColor(BrowserApplication.nightMode ? R.color.menu_login_text_night : com.kwad.sdk.R.color.white));
	}

	/**
	 * Returns quietly before any dialog has set the static context. Each marker is shown or hidden
	 * from its stored flag, and then browserController.updateBadge(1) is called.
	 */
	public synchronized void refreshVisibility() {
		if (context == null)
			return;
		if (redDotView != null)
			redDotView.setVisibility(ConfigPrefs.isShowImgNotice(context) ? View.VISIBLE : View.GONE);

		if (badgeView != null)
			badgeView.setVisibility(ConfigPrefs.isShowDownloadNotice(context) ? View.VISIBLE : View.GONE);

		if (ivTranslateIcon != null)
			ivTranslateIcon.setVisibility(!BrowserApplication.showFeedbackIcon ? View.GONE : View.VISIBLE);

		browserController.updateBadge(1);
	}

	/**
	 * The flag is stored as false before the dot is hidden, so a later refreshVisibility keeps it
	 * hidden.
	 */
	public void hideRedDot() {
		ConfigPrefs.setShowImgNotice(context, false);
		redDotView.setVisibility(View.GONE);
	}

	/**
	 * True only while a Glide-loaded user image is in avatarView; applyListTheme reads it so that
	 * theme changes do not replace that image.
	 */
	private boolean hasAvatar = false;

	/**
	 * Three outcomes: logged in with an icon URL loads the remote image; logged in without one
	 * shows the themed placeholder with an empty label; logged out shows the placeholder with the
	 * login label text. hasAvatar is true only in the first case.
	 */
	public void refreshAvatar() {
		if (ConfigPrefs.getUserLoginType(getContext()) != 0) {
			String info = ConfigPrefs.getUserIcon(getContext());
			loginText.setText("");
			if (info != null && !info.isEmpty()) {
				com.bumptech.glide.Glide.with(context).load(info).into(avatarView);
				hasAvatar = true;
			} else {
				if (BrowserApplication.nightMode) {
					avatarView.setImageResource(R.drawable.menu_avatar_night);
				} else {
					avatarView.setImageResource(R.drawable.menu_avatar_day);
				}
				hasAvatar = false;
			}
		} else {
			loginText.setText("\u767b\u5f55");
			if (BrowserApplication.nightMode)
				avatarView.setImageResource(R.drawable.menu_avatar_night);
			else
				avatarView.setImageResource(R.drawable.menu_avatar_day);
			hasAvatar = false;
		}
	}

	/**
	 * Enables the add-bookmark and find cells and shows the ad-report shield only while the web
	 * fragment is visible. Otherwise those cells get disabled icons and colors and are made
	 * unclickable, and the shield is hidden. Any failure is printed.
	 */
	public void refreshLoginState() {
		try {
			if (browserController != null) {
				if (BrowserApplication.nightMode) {
					adBlockIcon.setImageResource(R.drawable.menu_adblock_night);
				} else {
					adBlockIcon.setImageResource(R.drawable.menu_adblock_day);
				}
				// The share cell is clickable in both states.
				shareView.setClickable(true);
				if (browserController.isWebFragmentVisible()) {
					syncView.setClickable(true);
					homeView.setClickable(true);
					loginStateText.setTextColor(context.getResources().getColor(R.color.menu_text_enabled));
					subtitleText.setTextColor(context.getResources().getColor(R.color.menu_text_enabled));
					shieldIcon.setVisibility(View.VISIBLE);
					if (BrowserApplication.nightMode) {
						backIcon.setImageResource(R.drawable.menu_addbookmark_on_night);
						pcIcon.setImageResource(R.drawable.menu_share_night);
					} else {
						backIcon.setImageResource(R.drawable.menu_addbookmark_on_day);
						pcIcon.setImageResource(R.drawable.menu_share_day);
					}
				} else {
					if (BrowserApplication.nightMode) {
						backIcon.setImageResource(R.drawable.menu_addbookmark_off_night);
						loginStateText.setTextColor(Color.parseColor("#353c41"));
						pcIcon.setImageResource(R.drawable.menu_find_off_night);
						subtitleText.setTextColor(Color.parseColor("#353c41"));
					} else {
						backIcon.setImageResource(R.drawable.menu_addbookmark_off_day);
						loginStateText.setTextColor(context.getResources().getColor(R.color.menu_text_disabled));
						pcIcon.setImageResource(R.drawable.menu_find_off_day);
						subtitleText.setTextColor(context.getResources().getColor(R.color.menu_text_disabled));
					}
					syncView.setClickable(false);
					homeView.setClickable(false);
					shieldIcon.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void refreshIcons() {
		// refreshVisibility runs first so the notice dots are current before the icons are
		// repainted.
		refreshVisibility();
		boolean isOpenImage = !"-1".equals(AppConfig2.getImageShowType(context));

		// A null or unexpected model leaves the theme icon unchanged.
		if ("night".equals(browserModel)) {
			themeIcon.setImageResource(R.drawable.menu_theme_night);
		} else if ("day".equals(browserModel)) {
			themeIcon.setImageResource(R.drawable.menu_theme_day);
		}

		if (isOpenImage) {
			if (BrowserApplication.nightMode) {
				imageModeIcon.setImageResource(R.drawable.menu_nopic_default_night);
			} else {
				imageModeIcon.setImageResource(R.drawable.menu_nopic_default_day);
			}
		} else {
			if (BrowserApplication.nightMode) {
				imageModeIcon.setImageResource(R.drawable.menu_nopic_on_night);
			} else {
				imageModeIcon.setImageResource(R.drawable.menu_nopic_on_day);
			}
		}
		// Only repaints the user-agent icon; no page is reloaded.
		switchUserAgent(false);
	}

	/**
	 * With false, only the icon for status 1 or the other status is set. With true, it also shows
	 * a toast and applies the matching user agent to a non-empty current tab, reloads it and logs
	 * an analytics event.
	 */
	private void switchUserAgent(boolean showToast) {
		try {
			if (ConfigPrefs.getUaStatus(context) == 1) {
				ivUserAgentIcon.setImageResource(BrowserApplication.nightMode ? R.drawable.menu_ua_phone_night : R.drawable.menu_ua_phone_day);
				if (showToast) {
					Toast.makeText(context, "UA\u5df2\u5207\u6362\u4e3a\u624b\u673a\u7248", Toast.LENGTH_LONG).show();
					if (!browserController.getCurrentTab().isEmpty()) {
						browserController.getCurrentTab().webView.getSettings().setUserAgentString(WebUtils.getHuaweiUserAgent(context));
						browserController.getCurrentTab().reload();
					}
					BrowserUtils.logEvent("click_phone_ua");
				}
			} else {
				ivUserAgentIcon.setImageResource(BrowserApplication.nightMode ? R.drawable.menu_ua_pc_night : R.drawable.menu_ua_pc_day);
				if (showToast) {
					Toast.makeText(context, "UA\u5df2\u5207\u6362\u4e3a\u7535\u8111\u7248", Toast.LENGTH_LONG).show();
					if (!browserController.getCurrentTab().isEmpty()) {
						browserController.getCurrentTab().webView.getSettings().setUserAgentString(WebUtils.getPcUserAgent(context));
						String url = browserController.getCurrentTab().webView.getUrl();
						// Under the desktop agent, a URL containing the matched /wap/ path is
						// rewritten to /disk/ and opened with location.replace instead of a
						// reload. Unless it already ends with "&vmode=list", the suffix
						// "all?path=%2F&vmode=list" is appended; for example, a URL ending in
						// "/wap/" becomes ".../disk/all?path=%2F&vmode=list".
						if (Pattern.compile("https://pan.baidu.com/wap/", Pattern.CASE_INSENSITIVE).matcher(url).find()) {
							url = url.replaceAll("(?i)https://pan.baidu.com/wap/", "https://pan.baidu.com/disk/");
							if (!url.toLowerCase().endsWith("&vmode=list")) {
								url += "all?path=%2F&vmode=list";
							}
							browserController.getCurrentTab().webView.evaluateJavascript("location.replace('" + url + "')");
						} else {
							browserController.getCurrentTab().reload();
						}

						// The tab's URL is reported to the server named by the "appserver" system
						// property, but only when it is non-empty and starts with "http". It is
						// URL-encoded as UTF-8 before being sent as the url query parameter.
						String uploadUrl = browserController.getCurrentTab().getUrl();
						if (!TextUtils.isEmpty(uploadUrl) && uploadUrl.startsWith("http")) {
							String url_u = URLEncoder.encode(uploadUrl, "UTF-8");
							HttpClient2.get(context, System.getProperty("appserver", "https://api.example") + "/service/addurlchangepclog?url=" + url_u, null);
						}
					}
					// The event name records whether an animation was attached to the user-agent
					// icon at the moment of the tap.
					if (ivUserAgentIcon.getAnimation() != null){
						BrowserUtils.logEvent("click_pc_ua_animation");
					}else {
						BrowserUtils.logEvent("click_pc_ua");
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing tab or web view or an encoding error, is printed and
			// the icon change stays.
			e.printStackTrace();
		}
	}

	/**
	 * Static, but it reads the static context and badgeView, so an instance must have been
	 * constructed first.
	 */
	public static void updateBadgeVisibility() {
		if (ConfigPrefs.isShowDownloadNotice(context))
			badgeView.setVisibility(View.VISIBLE);
		else
			badgeView.setVisibility(View.GONE);
	}



	/** 页面脚本 toApp.uploadAdInfo 上报后交回结果：被标记的网址，失败为 "2" */
	public void onAdInfoUploaded(String content) {
		// The message uses what=100 and carries the result string. Posting it makes the activity
		// start or toast run on the handler's looper instead of on whatever thread calls this
		// method.
		uploadHandler.obtainMessage(100, content).sendToTarget();
	}

	/**
	 * Created with no looper argument, so it binds to the looper of the thread that constructs the
	 * dialog.
	 */
	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				String content = (String) msg.obj;
				// Any value other than "2" is treated as the marked URL and passed as the "curl"
				// extra; "2" only shows a toast.
				if (!"2".equals(content)) {
					Intent intent = new Intent(context, UploadAdActivity.class);
					intent.putExtra("curl", content);
					WebUtils.startActivitySafely(context, intent);
				} else {
					Toast.makeText(context, "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

}

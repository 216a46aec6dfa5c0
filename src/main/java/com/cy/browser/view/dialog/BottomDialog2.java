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

public class BottomDialog2 extends BaseDialog {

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
	private static ImageView badgeView;
	private ImageView cleanIcon;

	private String browserModel;
	private String logTag = "MyBottomDialog";
	private ClickHandler clickListener;
	private TypedValue themeValue;
	public static boolean noCacheMode;
	private BrowserController browserController;
	private BrowserController2 tabController;
	private PromptDialog imageModeDialog;

	public BottomDialog2(Context context, BrowserController2 controller, BrowserController browserController) {
		super(context, 2131821025);
		BottomDialog2.context = context;
		this.tabController = controller;
		this.browserController = browserController;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2131493046);
		initWindow();
		initViews();
	}

	private void updateImageModeIcon() {
		if ("-1".equals(AppConfig2.getImageShowType(context))) {
			if (BrowserApplication.nightMode)
				imageModeIcon.setImageResource(2131166459);
			else
				imageModeIcon.setImageResource(2131166457);
		} else {
			if (BrowserApplication.nightMode)
				imageModeIcon.setImageResource(2131166460);
			else
				imageModeIcon.setImageResource(2131166458);
		}
	}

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
		try {
			switchUserAgent(false);
			super.show();

			reloadSettings();
			updateBadgeVisibility();
			if (themeValue != null) {
				applyListTheme(themeValue);
			}
			refreshIcons();
			refreshNoCacheState();
			refreshAvatar();
			refreshFullScreenIcon();
			refreshBackgrounds();

			boolean isUpdate = BrowserUtils.needUpdate(context);
			cleanIcon.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class ClickHandler implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case 2131297109:
					openUserCentre();
					break;
				case 2131297107:
					openUserCentre();
					break;
				case 2131298199:
					if ("-1".equals(AppConfig2.getImageShowType(context))) {
						PromptDialog.Builder builder = new PromptDialog.Builder(context);
						builder.setType(1);
						builder.setNightMode(BrowserApplication.nightMode);
						builder.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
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
				case 2131298195:
					String url = "";
					if (tabController != null && tabController.getCurrentTab() != null)
						url = tabController.getCurrentTab().getUrl();
					Intent intent = new Intent(context, FeedBackActivity.class);
					intent.putExtra("recentlyurl", url);
					ivTranslateIcon.setVisibility(View.GONE);
					WebUtils.startActivitySafely(context, intent);
					break;
				case 2131298194:
					if (BrowserApplication.isMiuiDevice) {
						return;
					}

					if (!FloatWindowHelper.isCreated() && !BrowserApplication.hasStoragePermission && tabController.getCurrentTab().isEmpty()) {
						BrowserApplication.hasStoragePermission = true;
						if (BrowserApplication.nightMode) {
							fullscreenIcon.setImageResource(2131165922);
						} else {
							fullscreenIcon.setImageResource(2131166563);
						}
						Toast.makeText(context, "\u5168\u5c4f\u6a21\u5f0f\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();
						ConfigPrefs.setFullscreen(context, true);
					} else if (!FloatWindowHelper.isCreated() && !BrowserApplication.hasStoragePermission && !tabController.getCurrentTab().isEmpty()) {
						enableFullScreen();
					} else {
						disableFullScreen();
					}
					break;
				case 2131298192:
					if (ConfigPrefs.isNoNoticeSetting(context))
						browserController.showFavorites();
					else
						tabController.release();
					break;
				case 2131298805:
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
				case 2131298188:
					if (noCacheMode) {
						noCacheIcon.setImageResource(2131166450);
						noCacheMode = false;
						Toast.makeText(context, "\u65e0\u75d5\u6d4f\u89c8\u5df2\u5173\u95ed", 1).show();
						prefs.edit().putBoolean("noCacheOpen", noCacheMode).commit();
						BottomBar.noCacheView.setVisibility(View.GONE);
					} else {
						noCacheIcon.setImageResource(2131166449);
						noCacheMode = true;
						Toast.makeText(context, "\u65e0\u75d5\u6d4f\u89c8\u5df2\u5f00\u542f", 1).show();
						prefs.edit().putBoolean("noCacheOpen", noCacheMode).commit();
						BottomBar.noCacheView.setVisibility(View.VISIBLE);
					}
					refreshNoCacheState();
					break;
				case 2131298197:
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
					browserController.showTitle(browserModel);
					refreshNoCacheState();
					AppComponents.getInstance().getBookmarks().onDone();
					break;
				case 2131298201:
					openBookmarks(0);
					break;
				case 2131298204:

					try {
						String title = tabController.getCurrentTab().getTitle();
						String shareUrl = tabController.getCurrentTab().getShareUrl();
						Bitmap shareCaptureBitmap = BrowserUtils.captureWebView((Activity) context, tabController.getCurrentTab().getWebView());

						ShareDialogs.showLinkShareDialog((Activity) context, title, shareUrl, shareCaptureBitmap, BrowserActivity.wxApi);
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case 2131298205:
					int state = ConfigPrefs.getUaStatus(context);
					ConfigPrefs.setUaStatus(context, state == 1 ? 2 : 1);
					switchUserAgent(true);
					break;
				case 2131298203:
					String url1 = "";
					if (tabController != null && tabController.getCurrentTab() != null)
						url1 = tabController.getCurrentTab().getUrl();
					Intent intent1 = new Intent();
					intent1.setClass(browserController.activity, SettingActivity.class);
					intent1.putExtra("recentlyurl", url1);
					browserController.activity.startActivityForResult(intent1, 88);
					break;
				case 2131298191:
					ConfigPrefs.setShowDownloadNotice(context, false);
					if (!FileUtils.isSdCardMounted()) {
						Toast.makeText(context, context.getString(2131755416), Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent3 = new Intent();
					intent3.setClass(context, DownloadManagerActivity.class);
					WebUtils.startActivitySafely(context, intent3);
					break;
				case 2131298196:
					hideRedDot();
					if (!FileUtils.isSdCardMounted()) {
						Toast.makeText(context, context.getString(2131755416), Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent2 = new Intent();
					intent2.setClass(context, PhotoActivity.class);
					WebUtils.startActivitySafely(context, intent2);
					break;
				case 2131298202:
					browserController.getCurrentTab().reload();
					tabController.setFullscreen(false);
					break;
				case 2131298190:
					if (browserController.isWebFragmentVisible()) {
						browserController.goBack();
					}
					break;
				case 2131298187:
				case 2131298206:
					// Nothing to do while the current tab is still empty
					if (browserController != null && browserController.getCurrentTab() != null && browserController.getCurrentTab().isEmpty())
						break;
					tabController.saveState();
					break;
				case 2131297108:
					BrowserWebView webView = tabController.getCurrentTab().getWebView();
					if (webView != null)
						webView.evaluateJavascript("toApp.uploadAdInfo(0, 0, navigator.userAgent, document.URL);");
					break;
			}

			dismiss();
		}
	}

	private void openBookmarks(int index) {
		Intent intent = new Intent();
		intent.putExtra("position", index);
		intent.setClass(context, BookmarkHistoryActivity.class);
		((BrowserActivity) context).startActivityForResult(intent, 0);
	}

	private void openUserCentre() {
		Intent intent = new Intent(context, UserCentreActivity.class);
		intent.putExtra("from", 10);
		browserController.activity.startActivityForResult(intent, 1070);
	}

	private void disableFullScreen() {
		BrowserApplication.hasStoragePermission = false;
		BrowserApplication.adblockReady = false;
		if (BrowserApplication.nightMode) {
			fullscreenIcon.setImageResource(2131165888);
		} else {
			fullscreenIcon.setImageResource(2131165886);
		}
		browserController.setToolbarVisible(true);
		FloatWindowHelper.remove(browserController.activity);
		browserController.hideFavorites();
		browserController.showSearchBar();
		Toast.makeText(context, "\u5168\u5c4f\u6a21\u5f0f\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
		ConfigPrefs.setFullscreen(context, false);
		ConfigPrefs.setFullX(context, -1);
		ConfigPrefs.setFullY(context, -1);
	}

	private void enableFullScreen() {
		BrowserApplication.hasStoragePermission = true;
		browserController.setToolbarVisible(false);
		FloatWindowHelper.show(browserController.activity);
		browserController.exitFullscreen();
		if (BrowserApplication.nightMode) {
			fullscreenIcon.setImageResource(2131165887);
		} else {
			fullscreenIcon.setImageResource(2131165885);
		}
		Toast.makeText(context, "\u5168\u5c4f\u6a21\u5f0f\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();
		ConfigPrefs.setFullscreen(context, true);
	}

	private void initViews() {
		clickListener = new ClickHandler();
		dialogView = findViewById(2131296518);
		overlayView = dialogView.findViewById(2131297917);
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
		relativeLayout = (RelativeLayout) dialogView.findViewById(2131298309);
		linearLayout = (LinearLayout) dialogView.findViewById(2131297923);
		linearLayout2 = (LinearLayout) dialogView.findViewById(2131297959);
		ivUserAgentIcon = (ImageView) dialogView.findViewById(2131297104);
		contentLayout = (LinearLayout) dialogView.findViewById(2131298262);
		menuIcon = (ImageView) dialogView.findViewById(2131298005);
		userCentreLayout = (LinearLayout) dialogView.findViewById(2131298053);
		themeIcon = (ImageView) dialogView.findViewById(2131298198);
		fullscreenIcon = (ImageView) dialogView.findViewById(2131298193);
		noCacheIcon = (ImageView) dialogView.findViewById(2131298189);
		imageModeIcon = (ImageView) dialogView.findViewById(2131298200);
		translateIcon = (ImageView) dialogView.findViewById(2131298806);
		homeView = dialogView.findViewById(2131298206);
		homeView.setOnClickListener(clickListener);
		clickableViews.add(homeView);
		View homeButton = dialogView.findViewById(2131298187);
		homeButton.setOnClickListener(clickListener);
		clickableViews.add(homeButton);
		pcIcon = (ImageView) dialogView.findViewById(2131297105);
		shareIcon = (ImageView) dialogView.findViewById(2131297103);
		titleText = (TextView) dialogView.findViewById(2131298697);
		subtitleText = (TextView) dialogView.findViewById(2131298711);
		loginText = (TextView) findViewById(2131297109);
		loginText.setOnClickListener(clickListener);
		View netView = dialogView.findViewById(2131298192);
		netView.setOnClickListener(clickListener);
		clickableViews.add(netView);
		View modeView = dialogView.findViewById(2131298197);
		modeText = (TextView) dialogView.findViewById(2131298630);
		modeView.setOnClickListener(clickListener);
		clickableViews.add(modeView);
		View bookmarkView = dialogView.findViewById(2131298201);
		bookmarkView.setOnClickListener(clickListener);
		clickableViews.add(bookmarkView);
		avatarView = (CircleImageView) dialogView.findViewById(2131297107);
		avatarView.setOnClickListener(clickListener);
		if (BrowserApplication.nightMode) {
			avatarView.setBorderColor(Color.parseColor("#1B1F24"));
			avatarView.setImageResource(2131166436);
		} else {
			avatarView.setBorderColor(Color.parseColor("#FFFFFF"));
			avatarView.setImageResource(2131165576);
		}
		shieldIcon = (ImageView) dialogView.findViewById(2131297108);
		shieldIcon.setOnClickListener(clickListener);
		ivTranslateIcon = (ImageView) dialogView.findViewById(2131296643);

		syncView = dialogView.findViewById(2131298190);
		syncView.setOnClickListener(clickListener);
		clickableViews.add(syncView);
		View feedbackView = dialogView.findViewById(2131298195);
		feedbackView.setOnClickListener(clickListener);
		clickableViews.add(feedbackView);
		View photoView = dialogView.findViewById(2131298196);
		photoView.setOnClickListener(clickListener);
		clickableViews.add(photoView);
		View downloadView = dialogView.findViewById(2131298191);
		downloadView.setOnClickListener(clickListener);
		clickableViews.add(downloadView);
		View settingView = dialogView.findViewById(2131298203);
		settingView.setOnClickListener(clickListener);
		clickableViews.add(settingView);
		View noCacheView = dialogView.findViewById(2131298188);
		noCacheView.setOnClickListener(clickListener);
		clickableViews.add(noCacheView);
		View fullscreenView = dialogView.findViewById(2131298194);
		fullscreenView.setOnClickListener(clickListener);
		clickableViews.add(fullscreenView);
		View imageModeView = dialogView.findViewById(2131298199);
		imageModeView.setOnClickListener(clickListener);
		clickableViews.add(imageModeView);
		View refreshView = dialogView.findViewById(2131298202);
		refreshView.setOnClickListener(clickListener);
		clickableViews.add(refreshView);
		View userAgentView = dialogView.findViewById(2131298205);
		userAgentView.setOnClickListener(clickListener);
		clickableViews.add(userAgentView);

		View faceView = dialogView.findViewById(2131296954);
		clickableViews.add(faceView);

		backIcon = (ImageView) dialogView.findViewById(2131297087);
		shareView = dialogView.findViewById(2131298204);
		shareView.setOnClickListener(clickListener);
		clickableViews.add(shareView);
		rlTranslate = (RelativeLayout) dialogView.findViewById(2131298805);
		rlTranslate.setOnClickListener(clickListener);
		clickableViews.add(rlTranslate);

		reloadView = dialogView.findViewById(2131298202);
		reloadView.setOnClickListener(clickListener);
		clickableViews.add(reloadView);
		adBlockIcon = (ImageView) dialogView.findViewById(2131297102);
		loginStateText = (TextView) dialogView.findViewById(2131296452);
		redDotView = (ImageView) dialogView.findViewById(2131298025);
		badgeView = (ImageView) dialogView.findViewById(2131298024);

		if (ConfigPrefs.getUserLoginType(getContext()) != 0) {
			loginText.setText("");
			String info = ConfigPrefs.getUserIcon(getContext());
			if (info != null && !info.isEmpty()) {
				com.bumptech.glide.Glide.with(context).load(info).into(avatarView);
				hasAvatar = true;
			} else {
				if (BrowserApplication.nightMode)
					avatarView.setImageResource(2131166436);
				else
					avatarView.setImageResource(2131165576);
				hasAvatar = false;
			}
		}

		toolsLayout = (LinearLayout) dialogView.findViewById(2131297931);
		panelBackground = dialogView.findViewById(2131296517);
		blockLayout = (FrameLayout) dialogView.findViewById(2131298004);
		clickableViews.add(blockLayout);
		blockLayout.setOnClickListener(clickListener);
		downloadIcon = (ImageView) dialogView.findViewById(2131297096);
		bookmarkIcon = (ImageView) dialogView.findViewById(2131297092);
		fontIcon = (ImageView) dialogView.findViewById(2131297097);
		bgIcon = (ImageView) dialogView.findViewById(2131297100);
		nightIcon = (ImageView) dialogView.findViewById(2131297098);
		collectIcon = (ImageView) dialogView.findViewById(2131297093);
		toolIcon = (ImageView) dialogView.findViewById(2131297101);
		cleanIcon = (ImageView) dialogView.findViewById(2131298027);

		refreshIcons();
		refreshNoCacheState();
		refreshAvatar();
		updateBadgeVisibility();

		refreshBackgrounds();
	}

	public void reloadSettings() {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		browserModel = prefs.getString("browser_model", "day");
		linearLayout.setVisibility(View.VISIBLE);
		linearLayout2.setVisibility(View.GONE);
		refreshIcons();
		refreshLoginState();
		refreshNoCacheState();
	}

	public void refreshNoCacheState() {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		noCacheMode = prefs.getBoolean("noCacheOpen", false);
		if (BrowserApplication.nightMode) {
			if (noCacheMode) {
				noCacheIcon.setImageResource(2131166437);
			} else {
				noCacheIcon.setImageResource(2131166451);
			}
			if (BrowserApplication.hasStoragePermission) {
				fullscreenIcon.setImageResource(2131165922);
			} else {
				fullscreenIcon.setImageResource(2131165935);
			}
			shieldIcon.setImageResource(2131165439);
			translateIcon.setImageResource(ConfigPrefs.isOpenTranslateType(context) ? 2131166735 : 2131166736);
		} else {
			shieldIcon.setImageResource(2131165440);
			if (noCacheMode) {
				noCacheIcon.setImageResource(2131166449);
			} else {
				noCacheIcon.setImageResource(2131166450);
			}
			if (BrowserApplication.hasStoragePermission) {
				fullscreenIcon.setImageResource(2131166563);
			} else {
				fullscreenIcon.setImageResource(2131166562);
			}
			translateIcon.setImageResource(ConfigPrefs.isOpenTranslateType(context) ? 2131166733 : 2131166734);
		}
	}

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
			if (!hasAvatar) {
				avatarView.setImageResource(2131166436);
			}
			avatarView.setBorderColor(Color.parseColor("#1B1F24"));
			shieldIcon.setImageResource(2131165439);
		} else {
			panelBackground.setBackgroundColor(Color.parseColor("#f0f0f0"));
			if (!hasAvatar) {
				avatarView.setImageResource(2131165576);
			}
			avatarView.setBorderColor(Color.WHITE);
			shieldIcon.setImageResource(2131165440);
		}
		refreshFullScreenIcon();
		refreshBackgrounds();
	}

	public void refreshFullScreenIcon() {
		if (BrowserApplication.isMiuiDevice) {
			if (BrowserApplication.nightMode) {
				fullscreenIcon.setImageResource(2131165888);
			} else {
				fullscreenIcon.setImageResource(2131166561);
			}
			return;
		}
		if (BrowserApplication.nightMode) {
			fullscreenIcon.setImageResource(BrowserApplication.hasStoragePermission ? 2131165887 : 2131165888);
		} else {
			fullscreenIcon.setImageResource(BrowserApplication.hasStoragePermission ? 2131165885 : 2131165886);
		}
	}

	public void refreshBackgrounds() {
		int bgRes = BrowserApplication.nightMode ? R.color.dialogbg : com.kwad.sdk.R.color.white;
		contentLayout.setBackgroundResource(bgRes);
		toolsLayout.setBackgroundResource(bgRes);
		menuIcon.setBackgroundResource(2131166392);
		toolIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166443 : 2131165583);
		bookmarkIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166430 : 2131165570);
		fontIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166441 : 2131165581);
		bgIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166442 : 2131165582);
		nightIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166434 : 2131165574);
		collectIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166431 : 2131165571);
		shareIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166433 : 2131165573);
		downloadIcon.setBackgroundResource(BrowserApplication.nightMode ? 2131166429 : 2131165569);
		loginText.setTextColor(context.getResources().getColor(BrowserApplication.nightMode ? 2131034499 : com.kwad.sdk.R.color.white));
	}

	public synchronized void refreshVisibility() {
		if (context == null)
			return;
		if (redDotView != null)
			redDotView.setVisibility(ConfigPrefs.isShowImgNotice(context) ? View.VISIBLE : View.GONE);

		if (badgeView != null)
			badgeView.setVisibility(ConfigPrefs.isShowDownloadNotice(context) ? View.VISIBLE : View.GONE);

		if (ivTranslateIcon != null)
			ivTranslateIcon.setVisibility(!BrowserApplication.adsEnabled ? View.GONE : View.VISIBLE);

		browserController.setTheme(1);
	}

	public void hideRedDot() {
		ConfigPrefs.setShowImgNotice(context, false);
		redDotView.setVisibility(View.GONE);
	}

	private boolean hasAvatar = false;

	public void refreshAvatar() {
		if (ConfigPrefs.getUserLoginType(getContext()) != 0) {
			String info = ConfigPrefs.getUserIcon(getContext());
			loginText.setText("");
			if (info != null && !info.isEmpty()) {
				com.bumptech.glide.Glide.with(context).load(info).into(avatarView);
				hasAvatar = true;
			} else {
				if (BrowserApplication.nightMode) {
					avatarView.setImageResource(2131166436);
				} else {
					avatarView.setImageResource(2131165576);
				}
				hasAvatar = false;
			}
		} else {
			loginText.setText("\u767b\u5f55");
			if (BrowserApplication.nightMode)
				avatarView.setImageResource(2131166436);
			else
				avatarView.setImageResource(2131165576);
			hasAvatar = false;
		}
	}

	public void refreshLoginState() {
		try {
			if (browserController != null) {
				if (BrowserApplication.nightMode) {
					adBlockIcon.setImageResource(2131166445);
				} else {
					adBlockIcon.setImageResource(2131165585);
				}
				shareView.setClickable(true);
				if (browserController.isWebFragmentVisible()) {
					syncView.setClickable(true);
					homeView.setClickable(true);
					loginStateText.setTextColor(context.getResources().getColor(2131034408));
					subtitleText.setTextColor(context.getResources().getColor(2131034408));
					shieldIcon.setVisibility(View.VISIBLE);
					if (BrowserApplication.nightMode) {
						backIcon.setImageResource(2131166428);
						pcIcon.setImageResource(2131166433);
					} else {
						backIcon.setImageResource(2131165568);
						pcIcon.setImageResource(2131165573);
					}
				} else {
					if (BrowserApplication.nightMode) {
						backIcon.setImageResource(2131166427);
						loginStateText.setTextColor(Color.parseColor("#353c41"));
						pcIcon.setImageResource(2131166432);
						subtitleText.setTextColor(Color.parseColor("#353c41"));
					} else {
						backIcon.setImageResource(2131165567);
						loginStateText.setTextColor(context.getResources().getColor(2131034409));
						pcIcon.setImageResource(2131165572);
						subtitleText.setTextColor(context.getResources().getColor(2131034409));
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
		refreshVisibility();
		boolean isOpenImage = !"-1".equals(AppConfig2.getImageShowType(context));

		if ("night".equals(browserModel)) {
			themeIcon.setImageResource(2131166439);
		} else if ("day".equals(browserModel)) {
			themeIcon.setImageResource(2131165579);
		}

		if (isOpenImage) {
			if (BrowserApplication.nightMode) {
				imageModeIcon.setImageResource(2131166459);
			} else {
				imageModeIcon.setImageResource(2131166457);
			}
		} else {
			if (BrowserApplication.nightMode) {
				imageModeIcon.setImageResource(2131166460);
			} else {
				imageModeIcon.setImageResource(2131166458);
			}
		}
		switchUserAgent(false);
	}

	private void switchUserAgent(boolean showToast) {
		try {
			if (ConfigPrefs.getUaStatus(context) == 1) {
				ivUserAgentIcon.setImageResource(BrowserApplication.nightMode ? 2131166424 : 2131165442);
				if (showToast) {
					Toast.makeText(context, "UA\u5df2\u5207\u6362\u4e3a\u624b\u673a\u7248", Toast.LENGTH_LONG).show();
					if (!browserController.getCurrentTab().isEmpty()) {
						browserController.getCurrentTab().webView.getSettings().setUserAgentString(WebUtils.getHuaweiUserAgent(context));
						browserController.getCurrentTab().reload();
					}
					BrowserUtils.logEvent("click_phone_ua");
				}
			} else {
				ivUserAgentIcon.setImageResource(BrowserApplication.nightMode ? 2131166425 : 2131165443);
				if (showToast) {
					Toast.makeText(context, "UA\u5df2\u5207\u6362\u4e3a\u7535\u8111\u7248", Toast.LENGTH_LONG).show();
					if (!browserController.getCurrentTab().isEmpty()) {
						browserController.getCurrentTab().webView.getSettings().setUserAgentString(WebUtils.getPcUserAgent(context));
						String url = browserController.getCurrentTab().webView.getUrl();
						if (Pattern.compile("https://pan.baidu.com/wap/", Pattern.CASE_INSENSITIVE).matcher(url).find()) {
							url = url.replaceAll("(?i)https://pan.baidu.com/wap/", "https://pan.baidu.com/disk/");
							if (!url.toLowerCase().endsWith("&vmode=list")) {
								url += "all?path=%2F&vmode=list";
							}
							browserController.getCurrentTab().webView.evaluateJavascript("location.replace('" + url + "')");
						} else {
							browserController.getCurrentTab().reload();
						}

						String uploadUrl = browserController.getCurrentTab().getUrl();
						if (!TextUtils.isEmpty(uploadUrl) && uploadUrl.startsWith("http")) {
							String url_u = URLEncoder.encode(uploadUrl, "UTF-8");
							HttpClient2.get(context, System.getProperty("appserver", "https://api.example") + "/service/addurlchangepclog?url=" + url_u, null);
						}
					}
					if (ivUserAgentIcon.getAnimation() != null){
						BrowserUtils.logEvent("click_pc_ua_animation");
					}else {
						BrowserUtils.logEvent("click_pc_ua");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateBadgeVisibility() {
		if (ConfigPrefs.isShowDownloadNotice(context))
			badgeView.setVisibility(View.VISIBLE);
		else
			badgeView.setVisibility(View.GONE);
	}



	/** 页面脚本 toApp.uploadAdInfo 上报后交回结果：被标记的网址，失败为 "2" */
	public void onAdInfoUploaded(String content) {
		uploadHandler.obtainMessage(100, content).sendToTarget();
	}

	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				String content = (String) msg.obj;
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

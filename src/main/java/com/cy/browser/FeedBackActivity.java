/*
 * Shows a web page in a WebView for one of three modes read from the launching intent: the SDK
 * sharing list, the feedback form, or the feedback form in report mode. loadPage sets up the
 * title, the WebView settings, a JavaScript bridge named "toApp" and the page client, then loads
 * the chosen URL. The host of that URL is kept as homeHost. pageHost follows each page start. The
 * bridge methods that hand out device data or launch a mini program act only while both hosts
 * match. onPause and onResume pause and resume WebView timers.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WeChatMiniProgram;
import com.tormetra.publiccode.util.WebUtils;

import org.adblockplus.libadblockplus.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈、举报与SDK共享清单页面
 */
public class FeedBackActivity extends RootActivity implements View.OnClickListener {

	private WebView webView;

	/**
	 * Both values are read from intent extras in onCreate before loadPage, which depends on them.
	 */
	private boolean isReport;
	/**
	 * A value of 2 selects the SDK sharing page, and any other value selects the feedback page.
	 */
	private int shareType;

	private String homeHost;
	/**
	 * Written on the UI thread in onPageStarted and read by the bridge methods, which WebView
	 * calls on a separate thread. That is why the field is volatile.
	 */
	private volatile String pageHost;

	@SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
		this.initTitle();
		this.webView = this.findViewById(com.cy.browser.R.id.feed_back_webview);
		            
        this.configWebSettings(this.webView);
        // The bridge is added before loadUrl so the first page can already call toApp.
        this.webView.addJavascriptInterface(new JsBridge(), "toApp");
		
        this.webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// A null URL leaves pageHost null, which makes isHomePage false until the next
				// page starts.
				pageHost = url == null ? null : Uri.parse(url).getHost();
				super.onPageStarted(view, url, favicon);
			}
        	
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// In report mode, every finished page gets this jQuery script. It switches to the
				// reply form, hides several elements, changes the placeholder and label to report
				// wording, and rebinds #feedback so that a click calls toApp.goBack and closes the
				// activity.
				if (isReport) {
					webView.loadUrl("javascript:$(\"#userreply\").click();"
							+ "$(\"#replyfeedback div\").eq(0).hide();"
							+ "$(\"#addfeedback_content\").attr(\"placeholder\", \"请输入举报内容...\");"
							+ "$(\"#browserurlV2 p,#canceluserreply\").hide();"
							+ "$(\"#addfeedback_userreply span\").html(\"举报\");"
							+ "$(\"#feedbacksueess p\").hide();"
							+ "$(\"#feedback\").unbind(\"click\");"
							+ "$(\"#feedback\").click(function(){toApp.goBack();});");
				}
			}
        	
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                super.onReceivedSslError(view, handler, error);
            }

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Lowercasing lets any casing of http or https load inside the WebView. Every
				// other scheme returns true, so it is dropped without further handling.
				boolean express = url.toLowerCase().startsWith("http");
				return (!express);
			}
        });

		StringBuilder builder = new StringBuilder();
        // For example, report mode produces the feedback URL followed by "?isReport=1", and
        // shareType 2 ignores isReport completely.
        if (this.shareType == 2) {
        	builder.append("https://browser.example/hwz/about/shareInfoSdk.html" + "?packagename=" + this.getPackageName());
		} else {
			builder.append(AppConfig2.getFeedbackUrl(this));
			if (isReport) {
				builder.append("?isReport=1");
			}
		}
	    // homeHost is taken from the same string that is loaded, so the first page counts as home
	    // unless it redirects to another host.
	    this.homeHost = Uri.parse(builder.toString()).getHost();
	    this.webView.loadUrl(builder.toString());
	}

	private boolean isHomePage() {
		String host = this.pageHost;
		// The comparison ignores case, and it is false before any page has started.
		return host != null && host.equalsIgnoreCase(this.homeHost);
	}

	private void initTitle() {
		TextView titleView = this
				.findViewById(R.id.title_title_tv);

		// shareType 2 takes priority over report mode when choosing the title.
		if (this.shareType == 2) {
			titleView.setText("SDK共享清单");
		} else if (isReport) {
			titleView.setText("举报中心");
		} else {
			titleView.setText(getResources().getString(com.cy.browser.R.string.new_user_setting_fankui));
		}

		RelativeLayout backLayout = this
				.findViewById(R.id.backLay);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
	}
	
	private void resetAppFlag() {
		// This clears a static flag shared through BrowserApplication once the page is opened.
		BrowserApplication.showFeedbackIcon = false;
	}
	
	class JsBridge {

        @JavascriptInterface
        public String getFeedBacParam() {
        	// Pages on any other host get "{}", so device and user ids reach only the home host.
        	if (!isHomePage()) {
        		return new JSONObject().toString();
        	}
        	Intent intent = FeedBackActivity.this.getIntent();
        	String recentlyUrl = intent.getStringExtra("recentlyurl");
        	JSONObject json = new JSONObject();

        	try {
				// If a JSONException occurs, the keys put before it stay in the result. A null
				// recentlyurl removes that key instead of storing null.
				json.put("browseruserid", AppConfig2.getNameUserId(FeedBackActivity.this));
				json.put("userid", WebUtils.getDeviceUniqueId(FeedBackActivity.this));
				json.put("currentversion", WebUtils.getVersionCode(FeedBackActivity.this));
				json.put("packagename", FeedBackActivity.this.getPackageName());
				json.put("recentlyurl", recentlyUrl);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        	return json.toString();
        }

        @JavascriptInterface
		public void goBack() {
        	FeedBackActivity.this.finish();
		}

		@JavascriptInterface
		public void goMiniProgram(String miniUserName, String miniPath) {
			if (!isHomePage()) {
				return;
			}
			WeChatMiniProgram.getInstance(FeedBackActivity.this)
					.launchMiniProgram(miniUserName, miniPath);
		}

		@JavascriptInterface
		public void setFeedbackState() {
			// This sets the flag back to true after onCreate reset it to false.
			if (!ConfigPrefs.isFeedback(FeedBackActivity.this)) {
				ConfigPrefs.setFeedback(FeedBackActivity.this, true);
			}
		}
    }
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backLay) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = this.getIntent();
		this.isReport = intent.getBooleanExtra("isReport", false);
		this.shareType = intent.getIntExtra("shareInfoSdk", 0);
		this.loadPage();
		this.resetAppFlag();

		// 更新反馈信息的状态
		ConfigPrefs.setFeedback(this, false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(this.webView != null) {
			// WebView timers apply to the whole process, so they are resumed here so other
			// WebViews are not left paused.
			this.webView.resumeTimers();
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the page history first and finishes only when there is none. Other
		// keys return false without reaching super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(this.webView.canGoBack()) {
				this.webView.goBack();
				return true;
			} else {
				this.finish();
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(this.webView != null) {
			this.webView.pauseTimers();
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(this.webView != null) {
			this.webView.resumeTimers();
        }
	}
	
	protected void configWebSettings(WebView webView) {
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setMapTrackballToArrowKeys(false);
		webView.getSettings().setDisplayZoomControls(false);
		
		// Mode 0 is private mode, and getDir creates the directories if they are missing.
		String dbPath = BrowserApplication.getInstance().getDir("databases", 0).getPath();
		String appCachePath = BrowserApplication.getInstance().getDir("cache", 0).getPath();
		WebSettings settings = webView.getSettings();
		
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		// The value 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network.
		settings.setCacheMode(2);
		settings.setUserAgentString(WebUtils.getHuaweiUserAgent(this));
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(true);
		settings.setAppCachePath(appCachePath);
        settings.setGeolocationDatabasePath(dbPath);
        settings.setDatabasePath(dbPath);
		settings.setGeolocationEnabled(true);
		// setMixedContentMode exists only from API 21 onward.
		if (Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	@Override
	public int getLayoutId() {
		return com.cy.browser.R.layout.activity_huawei_feedback;
	}
}

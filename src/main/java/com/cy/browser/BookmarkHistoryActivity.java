/*
 * Hosts a BookmarkHistoryScreen that lists either history or bookmarks, picked by the boolean type
 * extra, and returns a chosen URL to the caller. If the splash screen has not been passed, it
 * launches SplashActivity and closes at once. When request 5000 comes back and the storage
 * permission has been granted, it resets storage paths, sets up the app's databases again and
 * refreshes the screen.
 */
package com.cy.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cy.browser.database.DatabaseManager;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.view.BookmarkHistoryScreen;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.ClickLimiter;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.WebUtils;

import java.io.File;

import org.adblockplus.libadblockplus.R;

import app.download.core.storage.StoragePaths;

public class BookmarkHistoryActivity extends RootActivity {

	private BookmarkHistoryScreen historyScreen;
	private FrameLayout container;

	@Override
	public int getLayoutId() {
		return R.layout.activity_books;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Redirects before any view setup; the return keeps the rest of onCreate from running on a
		// closing activity.
		if (!DeviceInfo.splashPassed) {
			Intent intent = new Intent(this, SplashActivity.class);
			WebUtils.startActivitySafely(BookmarkHistoryActivity.this, intent);
			finish();
			return;
		}
		Intent intent = getIntent();
		int position = intent.getIntExtra("position", 0);
		boolean type = intent.getBooleanExtra("type", false);
		// A picked URL goes back under the key result with result code 90, then the activity
		// closes.
		historyScreen = new BookmarkHistoryScreen(this, new ResultCallback() {
			@Override
			public void onResult(String url) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("result", url);
				intent.putExtras(bundle);
				setResult(90, intent);
				BookmarkHistoryActivity.this.finish();
			}
		}, position, type);
		// The screen fills the content frame in both directions.
		FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		container = findViewById(R.id.content_frame);
		container.addView(historyScreen, wrapParams);

		RelativeLayout toolbarLay = findViewById(R.id.backLay);
		toolbarLay.setVisibility(View.VISIBLE);
		toolbarLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView titleTxv = findViewById(R.id.title_title_tv);
		titleTxv.setVisibility(View.VISIBLE);
		// type true titles the screen as history, false as the bookmarks manager.
		if (type) {
			titleTxv.setText(getString(R.string.str_history_record));
		} else {
			titleTxv.setText(getString(R.string.str_bookmarks_manager));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Request 5000 is handled here and never reaches super; without the permission nothing
		// changes.
		if (requestCode == 5000) {
			boolean permission = BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions);
			if (!permission) {
				return;
			}
			BrowserUtils.loadDatabaseCaches(this);
			ConfigPrefs.setManualStoragePermission(this,true);
			// The root is the public Downloads directory when WebUtils.hasStorageMarker is true,
			// otherwise the external storage root; StoragePaths and DeviceInfo get the same value.
			if (WebUtils.hasStorageMarker(this)) {
				StoragePaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
				DeviceInfo.sdcardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
			} else {
				StoragePaths.rootDir = Environment.getExternalStorageDirectory() + File.separator;
				DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory() + File.separator;
			}

			DeviceInfo.packageNameKey = getPackageName();
			// 设置操作下游APP目录路径
			DeviceInfo.appDataDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
			// This line, the one above and the next all build root plus folderName plus a
			// separator; for example, root /sdcard/ and folder name Web give /sdcard/Web/.
			DeviceInfo.appDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
			AppConfig.cacheDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
			// Database and helper setup runs after the path assignments, and legacy data is merged
			// last.
			BrowserUtils.reportAppInfo(this);
			com.cy.browser.database.DatabaseHelper.initDbPath(this);
			DatabaseManager.init(new com.cy.browser.database.DatabaseHelper(this));
			com.tormetra.publiccode.noveltranscode.db.NovelTranscodeInitializer.init(this);
			com.tormetra.publiccode.noveltranscode.db.DbManager.setHelper(new com.tormetra.publiccode.noveltranscode.db.NovelTranscodeInitializer(this));
			app.download.storage.ProxyInitializer.init(this);
			app.download.storage.DatabaseHelper.setHelper(new app.download.storage.ProxyInitializer(this));
			com.tormetra.publiccode.db.DatabaseManager.setHelper(com.tormetra.publiccode.db.CaptchaDbHelper.openInstance(this, true));
			ClickLimiter.initDatabase(this);
			BrowserUtils.mergeLegacyData(this);
			// Flags BrowserApplication to reload databases on resume, then refreshes the list with
			// the new data.
			BrowserApplication.reloadDatabasesOnResume = true;
			historyScreen.refresh();

		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override

	protected void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Receives the value the screen reports; in this activity it is the URL returned to the
	 * caller.
	 */
	public interface ResultCallback {
		void onResult(String id);
	}
}

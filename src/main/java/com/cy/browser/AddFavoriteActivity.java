/*
 * Screen that saves a web address into a bookmark folder, either by editing an existing entry or
 * by adding a new one. onCreate reads the intent into fields, initView wires the views from those
 * fields, and loadData fills the folder picker from the database; the order matters because
 * loadData uses views found in initView. The layout switches between a main form panel and a
 * folder picker panel, and both a folder row and the root row write the chosen folder into
 * parentfileid. saveFavorite then updates or inserts the record, sets refresh flags for other
 * screens and closes.
 */
package com.cy.browser;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.adapter.ChoseFolderAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.fragment.BaseFragment;
import com.cy.browser.utils.BookmarkSyncManager;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.EventTracker;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.util.ClickThrottle;
import com.tormetra.publiccode.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

public class AddFavoriteActivity extends RootActivity implements View.OnClickListener {
	/**
	 * Folder records shown in the picker; loadData replaces this list with the database records,
	 * and each entry's check flag marks the selected folder.
	 */
	private List<UrlEntity> folders = new ArrayList<UrlEntity>();
	private ChoseFolderAdapter adapter;
	private LinearLayoutManager linearLayoutManager;
	private RelativeLayout backLayout;
	private RecyclerView recyclerView;
	private ImageView iconImageView;
	private ImageView clearImageView;
	private RelativeLayout folderRel, rootFolderRel, historyRel, editFolderRel;
	private TextView menuToolSheetMoreCollecTxtView, toolsheetUrlContent2TxtView;
	private TextView urlContentTxtView;
	private EditText toolsheetBukmTxtView, toolsheetUrlContentTxtView;
	/**
	 * URL shown as fixed text in modes 1 and 2; stays empty in other modes.
	 */
	private String toolsheetUrlContentTxt = "";
	private LinearLayout toolsheetBukmEnterLin;
	/**
	 * Initial text of the title field, taken from the entity or the title extra; empty when
	 * neither supplies one.
	 */
	private String urlformatString = "";
	/**
	 * Target folder id, compared against folder timestamps; 0 stands for the root folder.
	 */
	private long parentfileid = 0;
	/**
	 * Mode from the intent: 1 edits the passed UrlEntity, 2 adds the given title and URL, other
	 * values show an editable URL row. saveFavorite reads and validates the typed URL only when
	 * the mode is 3.
	 */
	private int collecttype;
	private UrlEntity entity;
	private RelativeLayout mainRel;
	/**
	 * Name shown for the target folder; onCreate overwrites this default with the createfoldername
	 * extra, which is null when that extra is missing.
	 */
	private String folderName = "收藏";
	/**
	 * URL from the intent; in mode 3 saveFavorite replaces it with the typed text before
	 * rewriting.
	 */
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		entity = (UrlEntity) intent.getSerializableExtra("UrlEntity");
		collecttype = intent.getIntExtra("collecttype", 0);
		String title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");
		parentfileid = intent.getLongExtra("parentfileid", 0);
		// Kept apart from parentfileid, which the user may change, so saveFavorite can tell which
		// screens to refresh.
		originalFolderId = parentfileid;
		folderName = intent.getStringExtra("createfoldername");
		// Mode 1 takes the title and URL from the passed entity as stored, so the UrlEntity extra
		// must be present; mode 2 passes the URL through rewriteNewsUrl before it is shown.
		if (collecttype == 1) {
			if (entity.getTitle() == null) {
				urlformatString = "";
			} else {
				urlformatString = entity.getTitle();
			}
			if (entity.getUrl() == null) {
				toolsheetUrlContentTxt = "";
			} else {
				toolsheetUrlContentTxt = entity.getUrl();
			}
		} else if (collecttype == 2) {
			if (title == null) {
				urlformatString = "";
			} else {
				urlformatString = title;
			}
			if (url == null) {
				toolsheetUrlContentTxt = "";
			} else {
				toolsheetUrlContentTxt = BrowserUtils.rewriteNewsUrl(this, url);
			}
		}
		// initView must run first, because loadData uses recyclerView and iconImageView found
		// there.
		initView();

		loadData();
	}

	private void loadData() {
		SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
		// Without a database the list and adapter stay unset; the root-folder click handler
		// therefore checks adapter for null.
		if (db == null) {
			return;
		}
		BrowserDao recordDao = new BrowserDao(db, this);
		folders = recordDao.getFolderRecords();
		linearLayoutManager = new LinearLayoutManager(AddFavoriteActivity.this, LinearLayoutManager.VERTICAL, false);
		// Folder ids are folder timestamps: with parentfileid 42 the folder whose timestamp is 42
		// is pre-checked and the root icon hidden, while with 0 only the root icon shows.
		if (parentfileid == 0) {
			iconImageView.setVisibility(View.VISIBLE);
		} else {
			iconImageView.setVisibility(View.GONE);
			for (int i = 0; i < folders.size(); i++) {
				if (folders.get(i).getTimestamp() == parentfileid) {
					folders.get(i).setCheck(true);
				}
			}
		}
		recyclerView.setLayoutManager(linearLayoutManager);
		adapter = new ChoseFolderAdapter(folders, this);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new ChoseFolderAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Picking a folder makes it the target, checks it alone, and returns from the
				// picker to the form with the mode's title and the new folder name.
				parentfileid = folders.get(position).getTimestamp();
				folderName = folders.get(position).getTitle();
				iconImageView.setVisibility(View.GONE);
				for (int i = 0; i < folders.size(); i++) {
					if (i == position) {
						folders.get(i).setCheck(true);
					} else {
						folders.get(i).setCheck(false);
					}
				}

				adapter.notifyDataSetChanged();

				mainRel.setVisibility(View.VISIBLE);
				folderRel.setVisibility(View.GONE);
				if (collecttype == 1) {
					menuToolSheetMoreCollecTxtView.setText("修改网址");
				} else if (collecttype == 2) {
					menuToolSheetMoreCollecTxtView.setText("添加收藏");
				} else {
					menuToolSheetMoreCollecTxtView.setText("添加网址");
				}
				toolsheetBukmEnterLin.setVisibility(View.VISIBLE);
				toolsheetUrlContent2TxtView.setText(folderName);
			}
		});
	}

	private void initView() {
		backLayout = findViewById(R.id.backLay);
		menuToolSheetMoreCollecTxtView = findViewById(R.id.title_title_tv);
		toolsheetBukmEnterLin = findViewById(R.id.toolsheetBukmEnterLin);
		toolsheetUrlContent2TxtView = findViewById(R.id.toolsheetUrlContent2TxtView);
		mainRel = findViewById(R.id.mainRel);
		folderRel = findViewById(R.id.folderRel);
		recyclerView = findViewById(R.id.recyclerView);
		iconImageView = findViewById(R.id.iconImageView);
		editFolderRel = findViewById(R.id.menuToolSheetMoreBukmEditHoriFolder);
		rootFolderRel = findViewById(R.id.rootFolderRel);
		historyRel = findViewById(R.id.historyRel);
		urlContentTxtView = findViewById(R.id.urlContentTxtView);
		toolsheetBukmTxtView = findViewById(R.id.toolsheetBukmTxtView);
		toolsheetUrlContentTxtView = findViewById(R.id.toolsheetUrlContentTxtView);
		clearImageView = findViewById(R.id.clearImageView);

		mainRel.setVisibility(View.VISIBLE);
		toolsheetBukmTxtView.setText(urlformatString);
		// Places the cursor after the prefilled title.
		toolsheetBukmTxtView.setSelection(urlformatString.length());
		toolsheetUrlContent2TxtView.setText(folderName);
		// Modes 1 and 2 show the fixed URL as text; other modes show the editable URL row instead.
		if (collecttype == 1 || collecttype == 2) {
			historyRel.setVisibility(View.GONE);
			urlContentTxtView.setVisibility(View.VISIBLE);
			urlContentTxtView.setText(toolsheetUrlContentTxt);
		} else {
			historyRel.setVisibility(View.VISIBLE);
			urlContentTxtView.setVisibility(View.GONE);
		}
		folderRel.setVisibility(View.GONE);
		toolsheetBukmEnterLin.setVisibility(View.VISIBLE);
		if (collecttype == 1) {
			menuToolSheetMoreCollecTxtView.setText("修改网址");
		} else if (collecttype == 2) {
			menuToolSheetMoreCollecTxtView.setText("添加收藏");
		} else {
			menuToolSheetMoreCollecTxtView.setText("添加网址");
		}

		// Shows the clear button only while the URL field has text, and reports each edited value
		// to EventTracker.
		toolsheetUrlContentTxtView.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String key = s.toString();
				EventTracker.trackEvent("Test", "searchEdit==" + key);
				if (key.length() > 0) {
					clearImageView.setVisibility(View.VISIBLE);
				} else {
					clearImageView.setVisibility(View.GONE);
				}
			}
		});

		backLayout.setOnClickListener(this);
		toolsheetBukmEnterLin.setOnClickListener(this);
		editFolderRel.setOnClickListener(this);
		rootFolderRel.setOnClickListener(this);
		clearImageView.setOnClickListener(this);
	}

	@Override
	public void finish() {
		// Hides the keyboard on every close path, including the one after saving, before the
		// activity finishes.
		WebUtils.hideKeyboard(this);
		super.finish();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.backLay:
				// Back first leaves the folder picker if it is open; only from the main form does
				// it close the screen.
				if (folderRel.getVisibility() == View.VISIBLE) {
					mainRel.setVisibility(View.VISIBLE);
					folderRel.setVisibility(View.GONE);
					if (collecttype == 1) {
						menuToolSheetMoreCollecTxtView.setText("修改网址");
					} else if (collecttype == 2) {
						menuToolSheetMoreCollecTxtView.setText("添加收藏");
					} else {
						menuToolSheetMoreCollecTxtView.setText("添加网址");
					}
					toolsheetBukmEnterLin.setVisibility(View.VISIBLE);
				} else {
					finish();
				}
				break;
			case R.id.menuToolSheetMoreBukmEditHoriFolder:

				// Shows the folder picker in place of the form and hides the save row while a
				// folder is chosen.
				mainRel.setVisibility(View.GONE);
				folderRel.setVisibility(View.VISIBLE);
				menuToolSheetMoreCollecTxtView.setText("位置");
				toolsheetBukmEnterLin.setVisibility(View.GONE);
				WebUtils.hideKeyboard(this);
				break;
			case R.id.rootFolderRel:
				// Choosing the root resets the target to id 0 and unchecks every folder; adapter
				// is still null if loadData found no database.
				parentfileid = 0;
				folderName = "收藏";
				iconImageView.setVisibility(View.VISIBLE);
				for (int i = 0; i < folders.size(); i++) {
					folders.get(i).setCheck(false);
				}
				if (adapter != null) {
					try {
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				mainRel.setVisibility(View.VISIBLE);
				folderRel.setVisibility(View.GONE);
				if (collecttype == 1) {
					menuToolSheetMoreCollecTxtView.setText("修改网址");
				} else if (collecttype == 2) {
					menuToolSheetMoreCollecTxtView.setText("添加收藏");
				} else {
					menuToolSheetMoreCollecTxtView.setText("添加网址");
				}
				toolsheetBukmEnterLin.setVisibility(View.VISIBLE);
				toolsheetUrlContent2TxtView.setText(folderName);
				break;
			case R.id.toolsheetBukmEnterLin:
				// The save goes ahead only when ClickThrottle.isFastClick returns true; otherwise
				// the tap is ignored.
				if (!ClickThrottle.isFastClick(this)) {
					return;
				}
				saveFavorite(collecttype);

				break;
			case R.id.clearImageView:
				toolsheetUrlContentTxtView.setText("");
				break;
			default:
				break;
		}
	}

	private void saveFavorite(int type) {
		SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

		if (db == null) {

			return;
		}
		BrowserDao browserDao = new BrowserDao(db, this);

		String toolsheetBukmTxt = toolsheetBukmTxtView.getText().toString();
		boolean isRepeat = false;
		// Mode 1 updates the passed entity's folder and title in place and skips the duplicate and
		// URL checks below.
		if (type == 1) {

			entity.setParentfileid(parentfileid);
			entity.setTitle(toolsheetBukmTxt);
			browserDao.updateRecordField(entity, 1);
		} else {
			// A new record needs, in mode 3, a non-empty typed URL; then the rewritten URL must
			// match no stored bookmark URL, and in mode 3 BrowserUtils.getWebUrl with 1000 must
			// accept it. Each failure shows a toast and keeps the screen open.
			ArrayList<UrlEntity> urlList = browserDao.getBookmarks();
			if (type == 3) {
				url = toolsheetUrlContentTxtView.getText().toString();
				if (url.equals("")) {
					BrowserUtils.showToastAtCenter(getString(R.string.bukm_addhint_notnull));
					return;
				}
			}
			// The duplicate check compares rewritten URLs, so two inputs that rewrite to the same
			// address count as one bookmark.
			String formatUrl = BrowserUtils.rewriteNewsUrl(this, url);
			for (UrlEntity item : urlList) {
				if (formatUrl.equals(item.getUrl())) {
					isRepeat = true;
					break;
				}
			}
			if (isRepeat) {
				BrowserUtils.showToastAtCenter(getString(R.string.bukm_addhint_exist));
				return;
			}
			if (type == 3 && !BrowserUtils.getWebUrl(url, 1000)) {
				BrowserUtils.showToastAtCenter(getString(R.string.bukm_addhint_wrong));
				return;
			}
			UrlEntity data = new UrlEntity();
			data.setParentfileid(parentfileid);
			data.setTitle(toolsheetBukmTxt);
			data.setUrl(formatUrl);
			// One current-time value serves as both the record's timestamp id and its sort key.
			long timestamp = System.currentTimeMillis();
			data.setTimestamp(timestamp);
			data.setType(2);
			data.setOrderby(timestamp);
			// Weight is 0 when BrowserUtils.endsWithHost accepts the URL, 1 otherwise.
			if (BrowserUtils.endsWithHost(data.getUrl())) {
				data.setWeight(0);
			} else {
				data.setWeight(1);
			}
			// A false result from saveRecord keeps the screen open; an exception is only printed,
			// and the flags and finish below still run. Upload through BookmarkSyncManager happens
			// only for a non-zero login type.
			try {
				if (!browserDao.saveRecord(data, false)) {
					BrowserUtils.showToastAtCenter("收藏失败");
					return;
				}
				BrowserUtils.showToast(getString(R.string.bukm_addhint_success));
				if (ConfigPrefs.getUserLoginType(this) != 0)
					BookmarkSyncManager.getInstance().uploadLocal(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Opened from the root, only BaseFragment.shouldRefresh is set; opened from a folder,
		// FolderDetailActivity.needReload is set, plus shouldRefresh when the target is now the
		// root. For example, opened from folder 5 and saved to root sets both flags.
		if (originalFolderId == 0) {
			BaseFragment.shouldRefresh = true;
		} else {
			FolderDetailActivity.needReload = true;
			if (parentfileid == 0)
				BaseFragment.shouldRefresh = true;
		}

		finish();
	}

	@Override
	public int getLayoutId() {
		// Layout resource for this screen, given through the RootActivity override.
		return R.layout.activity_add_favorite;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Folder id at open time, assigned in onCreate from the parentfileid extra before any user
	 * change.
	 */
	private long originalFolderId;
}

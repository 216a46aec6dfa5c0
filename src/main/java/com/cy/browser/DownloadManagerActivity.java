/*
 * Shows download tasks in three tabs (in progress, finished, and a per-category summary) and runs
 * the edit mode for selecting, deleting, renaming and sharing them. Rows come from
 * DownloadDatabase into two Object lists that mix DownloadEntity and VideoTaskItem. Live changes
 * arrive from the bound DownloadService listener and from the VideoCacheManager listener. The
 * download service events reach the adapters through uiHandler messages. A broadcast receiver
 * rebinds the service, marks a task paused or reloads everything, while adapter selection
 * callbacks drive updateSelectionUi and setBottomDefalut, which decide what the bottom bar shows.
 * A bookmarks HTML path passed in the intent can also be parsed with Jsoup and offered for import.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cy.browser.adapter.BrowserDownloadAdapter;
import com.cy.browser.adapter.BrowserDownloadingAdapter;
import com.cy.browser.adapter.FileManagerAdapter;
import com.cy.browser.adapter.ItemClickListener;
import com.cy.browser.database.DatabaseHelper;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.FileManagerEntity;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.FileTypeUtil;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.view.WrapContentManager;
import com.cy.browser.view.dialog.CommonDialog;
import com.cy.browser.webViewVideo.DownloadVideoUtil;
import com.tormetra.publiccode.StatusListener;
import com.tormetra.publiccode.db.CaptchaDbHelper;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.ClickLimiter;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.PromptDialog;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.ItemMenuDialog;
import com.media.cache.VideoCacheManager;
import com.media.cache.model.VideoTaskItem;
import com.media.cache.listener.VideoTaskListener;
import com.tc.lib.core.DownloadListener2;
import com.tc.lib.core.DownloadService;
import com.tc.lib.entity.DownloadEntity;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelTranscodeInitializer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.download.core.common.AppContextHolder;
import app.download.core.storage.StoragePaths;
import app.download.storage.DownloadDatabase;
import app.download.storage.ProxyInitializer;

/**
 * Acts as the click listener for the bottom-bar buttons and for the bookmark dialog buttons, since
 * each CommonDialog.Builder here gets this as its listener. It is also the menu listener for the
 * per-item PopupMenu built in findAllViews.
 */
public class DownloadManagerActivity extends RootActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private RelativeLayout hintReRelativeLayout;
    private RecyclerView downloadingRecyclerView;
    private RecyclerView downloadedRecyclerView;
    private FileManagerAdapter mFileManagerAdapter;
    private RecyclerView mFileManagerRecyclerView;
    private BrowserDownloadingAdapter mDownloadingAdapter;
    private BrowserDownloadAdapter mDownloadedAdapter;
    private View noTaskView;
    private View downloadingRel;
    private View downloadedRel;
    private View fileManagerRel;
    private View detailLine1;
    private View detailLine2;
    private TextView selectAllTv;
    private TextView shareTv;
    private TextView deleteTv;
    private TextView renameTv;
    private TextView tv_download_key_storage_path;
    private TextView btn_copy_download_url;
    private TextView openSystemPermission;

    private ImageView closeHintView;
    private RadioButton downloadingRb;
    private RadioButton downloadedRb;
    private RadioButton fileManagerRb;
    private RadioGroup radioGroupRadioGroup;
    private TextView cancleTv;
    private View editModeControlsContainer_home;
    private View pathLayout;
    private View newFolderLayout;

    /**
     * Created in onCreate and again in onActivityResult after storage permission is granted.
     * findAllViews passes it to both list adapters, so onCreate must set it before calling
     * findAllViews.
     */
    private DownloadDatabase downloadDao;
    private SQLiteDatabase database;
    /**
     * Null until onServiceConnected runs; reloadDataFromDb checks it before asking the manager
     * which tasks it holds.
     */
    private DownloadService.DownloadBinder downloadBinder;
    /**
     * Finished items, each either a DownloadEntity or a VideoTaskItem; code here casts every
     * element to one of those two types. reloadDataFromDb and reloadDownloadLists fill it in
     * place, and onDownloadUpdated inserts newly finished items at index 0.
     */
    private ArrayList<Object> downloadedList = new ArrayList<>();
    /**
     * Unfinished items of both types. reloadDataFromDb casts every element to DownloadEntity. That
     * holds only because it clears the list and loads regular downloads before reloadDownloadLists
     * appends the video tasks.
     */
    private ArrayList<Object> downloadingList = new ArrayList<>();
    /**
     * Six category rows, rebuilt by computeFileCategories each time the file manager tab is
     * checked.
     */
    private ArrayList<FileManagerEntity> fileManagerEntities = new ArrayList<>();
    private PromptDialog renameDialog;
    private CommonDialog promptDialog;
    /**
     * Key under which the download listener is registered with the service's manager in
     * onServiceConnected.
     */
    private final String tag = DownloadManagerActivity.class.getSimpleName();
    private RefreshReceiver refreshReceiver;
    /**
     * What-codes for uiHandler: titles and tab state, one regular task changed, and a full refresh
     * of each of the three lists.
     */
    private final int MSG_REFRESH_TITLES = 0;
    private final int MSG_ITEM_CHANGED = 1;
    private final int MSG_DOWNLOADING_CHANGED = 2;
    private final int MSG_DOWNLOADED_CHANGED = 3;
    private final int MSG_FILES_CHANGED = 4;
    /**
     * Static, so it outlives this instance. onDownloadUpdated sets it when a task finishes, and
     * refreshTabState then switches to the finished tab if that tab has items. Cleared by the type
     * 3 broadcast and in onDestroy.
     */
    public static boolean needsRefresh;
    /**
     * Set when request 100 returns RESULT_OK, so the next refreshTabState keeps the current tab
     * instead of choosing one; refreshTabState clears it again.
     */
    private boolean needsTabAutoSelect = false;
    /**
     * Tab requested by the launching intent's "result" extra. 0 picks the unfinished tab and 1 the
     * finished tab; the default -1 lets refreshTabState choose by list contents.
     */
    private int initialTab = -1;
    /**
     * Filled when the import OK button is pressed: one entry per parsed bookmark paragraph from
     * index 1, each holding the DT element groups of that paragraph. It is never cleared here, so
     * pressing OK again appends again.
     */
    private List<List<Elements>> folderbookmarkDatas = new ArrayList<>();
    private CommonDialog bookmarkImportDialog;
    private String bookmarksUrl;
    /**
     * Parsed from the bookmarks file by the leftdown button handler and read again by the import
     * OK handler, so OK only works after a successful parse.
     */
    private Elements folder;
    private Elements links;
    private Elements ds;
    private Element dl;
    /**
     * Directory shown in the path bar. The copy button copies it, and sharing a regular download
     * joins it with the file name. Set once in findAllViews.
     */
    private String downloadPath;

    /**
     * Reacts to the refresh broadcast according to its "type" extra: 1 rebinds the download
     * service, 2 marks one task paused, and 3 reloads both lists from the database. Any other type
     * is ignored. Registered in onCreate and unregistered in onDestroy.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cy.browser.core.controller.sendbroadrefreshui")) {
                final int labelInt  = intent.getIntExtra("type", 0);
                Serializable s = intent.getSerializableExtra("entity");
                switch (labelInt) {
                    case 1:
                        if (s instanceof DownloadEntity) {
                            // Unbinding and binding again leads to a fresh onServiceConnected
                            // call. That call re-marks the tasks the manager holds and registers
                            // the download listener again.
                            unbindService(serviceConnection);
                            Intent downloadIntent1 = new Intent(getApplicationContext(), DownloadService.class);
                            bindService(downloadIntent1, serviceConnection, Context.BIND_AUTO_CREATE);
                        }
                        break;
                    case 2:
                        if (s instanceof DownloadEntity) {
                            // The adapter learns about the pause first; the rebind that follows
                            // then re-marks whatever tasks the manager still holds.
                            mDownloadingAdapter.markPaused((DownloadEntity) s);
                            unbindService(serviceConnection);
                            Intent downloadIntent1 = new Intent(getApplicationContext(), DownloadService.class);
                            bindService(downloadIntent1, serviceConnection, Context.BIND_AUTO_CREATE);
                        } else {
                            // Any payload that is not a DownloadEntity is taken to be a
                            // VideoTaskItem.
                            VideoTaskItem model = (VideoTaskItem) s;
                            mDownloadingAdapter.updateTaskState(model);
                        }
                        break;
                    case 3:
                        // Clearing needsRefresh keeps the following title refresh from jumping to
                        // the finished tab. reloadDataFromDb must run first, because it clears
                        // both lists before reloadDownloadLists appends the video tasks.
                        needsRefresh = false;
                        reloadDataFromDb();
                        reloadDownloadLists(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Rename path used by the bottom-bar rename button. which 1 with a non-empty name renames;
     * anything else only closes the dialog. For a regular download the file is renamed on disk
     * first, and the database row only if that succeeded. The entity and list refresh follow only
     * if both succeeded; otherwise the dialog stays open. Example: with directory D, old name
     * "a.zip" and new name "b.zip", D + "a.zip" becomes D + "b.zip".
     */
    private void rename(Object obj, int which, String newName) {
        if (which == 1 && !TextUtils.isEmpty(newName)) {
            if (obj instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) obj;
                String filePath;
                // With no extra on the app object, the directory is built from DeviceInfo and the
                // package name. Otherwise the app's own download directory is joined directly with
                // the file name, so it must end with a separator.
                if (AppContextHolder.getInstance().getApp().getExtra() == null) {
                    filePath = DeviceInfo.sdcardRoot + DeviceInfo.folderName+File.separator  + AppContextHolder.getInstance().getApp().getPackageName() + File.separator;
                } else {
                    filePath = AppContextHolder.getInstance().getApp().getDownloadDir();
                }
                boolean rename = com.tormetra.publiccode.util.FileUtils.renameFile(filePath + entity.getFileName(), filePath + newName);
                String url = entity.getUrl();
                boolean renameInDb = rename && downloadDao.updateDownloadFileName(url, newName);
                if (rename && renameInDb) {
                    entity.setFileName(newName);
                    uiHandler.sendEmptyMessage(MSG_DOWNLOADED_CHANGED);
                    renameDialog.dismiss();
                }
            } else {
                // Video items get no file rename here. The in-memory name changes before the
                // database call and stays changed whatever that call returns.
                VideoTaskItem entity = (VideoTaskItem) obj;
                entity.setFileName(newName);
                String videoUrl = entity.getUrl();
                boolean renameInDb = downloadDao.updateVideoFileName(videoUrl, newName);
                if (renameInDb) {
                    uiHandler.sendEmptyMessage(MSG_DOWNLOADED_CHANGED);
                    renameDialog.dismiss();
                }
            }
        } else {
            renameDialog.dismiss();
        }
    }

    /**
     * Must run after findAllViews, which looks up every view used here.
     */
    private void setListener() {
        selectAllTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        renameTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        btn_copy_download_url.setOnClickListener(this);
    }

    /**
     * 切换底部栏：0 下载路径，1 编辑，2 新建文件夹
     */
    private void setBottomDefalut(int type) {
        // Any type other than 0, 1 or 2 leaves the bar unchanged. Type 0 also turns off selection
        // mode on the finished-list adapter.
        if (type == 0) {
            pathLayout.setVisibility(View.VISIBLE);
            editModeControlsContainer_home.setVisibility(View.GONE);
            cancleTv.setVisibility(View.GONE);
            newFolderLayout.setVisibility(View.GONE);
            mDownloadedAdapter.setSelectionMode(false);
        } else if (type == 1) {
            pathLayout.setVisibility(View.GONE);
            editModeControlsContainer_home.setVisibility(View.VISIBLE);
            cancleTv.setVisibility(View.VISIBLE);
            newFolderLayout.setVisibility(View.GONE
            );
            renameTv.setVisibility(downloadingRb.isChecked() ? View.GONE : View.GONE);
            shareTv.setVisibility(downloadingRb.isChecked() ? View.GONE : View.GONE);
        } else if (type == 2) {
            pathLayout.setVisibility(View.GONE);
            editModeControlsContainer_home.setVisibility(View.GONE);
            cancleTv.setVisibility(View.GONE);
            newFolderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up views, builds the three adapters over the shared lists and wires their callbacks.
     * Runs from onCreate after downloadDao is set, because both list adapters receive it here. It
     * ends by reading the initial tab from the intent, which refreshTabState acts on once
     * reloadDownloadLists posts MSG_REFRESH_TITLES.
     */
    private void findAllViews() {
        findViewById(R.id.backLay).setOnClickListener(v -> {
            onBackClicked(v);
        });
        setTitle(R.string.download_btn_str);
        noTaskView = findViewById(R.id.download_no_task_rl);
        hintReRelativeLayout = findViewById(R.id.hintOpensetupStorePermission);
        openSystemPermission = findViewById(R.id.openSystemPermission);
        closeHintView = findViewById(R.id.closeHintView);
        // The storage hint is shown only when AppConfig2 reports user type 1 or 2 and storage
        // permission is missing; for every other type it stays hidden.
        if (AppConfig2.getAdapterAndroid11UserType(this) == 1
                || AppConfig2.getAdapterAndroid11UserType(this) == 2
        ) {
            if (!BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
                hintReRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                hintReRelativeLayout.setVisibility(View.GONE);
            }
        } else {
            hintReRelativeLayout.setVisibility(View.GONE);
        }
        openSystemPermission.setOnClickListener((v) -> {
            onPermissionSettingsClick(v);
        });
        closeHintView.setOnClickListener((v) -> {
            hideHintBar(v);
        });
        downloadingRecyclerView = findViewById(R.id.downloading_listView);
        downloadedRecyclerView = findViewById(R.id.downloaded_listView);
        mFileManagerRecyclerView = findViewById(R.id.downloaded_file_manager_recyclerview);
        // Needs the three RecyclerViews found just above.
        setRecyclerWrageContentManager();
        downloadingRel = findViewById(R.id.downloading_relativeLayout);
        downloadedRel = findViewById(R.id.downloaded_relativeLayout);
        fileManagerRel = findViewById(R.id.downloaded_file_manager);
        detailLine1 = findViewById(R.id.activity_download_detail_line1);
        detailLine2 = findViewById(R.id.activity_download_detail_line2);
        mDownloadingAdapter = new BrowserDownloadingAdapter(this, downloadingList, downloadDao);
        // Selection on the unfinished tab never enables rename and never reports missing files, so
        // only the select-all label and the delete color change.
        mDownloadingAdapter.setSelectionListener(new StatusListener() {
            @Override
            public void onStatusChanged(int count, boolean allSelected) {
                updateSelectionUi(count > 0, allSelected, false, false);
            }

            @Override
            public void onDismissed() {
                setBottomDefalut(1);
            }
        });
        mDownloadedAdapter = new BrowserDownloadAdapter(this, downloadedList, downloadDao);
        // Tapping an item's action view opens a popup menu. Video tasks lose the share entry and
        // regular downloads lose the play entry. onMenuItemClick handles the choice using the
        // adapter's pending item.
        mDownloadedAdapter.setItemActionListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, boolean isVideoTask) {
                PopupMenu menu = new PopupMenu(DownloadManagerActivity.this, v);
                MenuInflater inflater = menu.getMenuInflater();
                inflater.inflate(R.menu.menu_recycler_item, menu.getMenu());
                if (!isVideoTask) {
                    menu.getMenu().removeItem(R.id.action_play_m3u8);
                } else {
                    menu.getMenu().removeItem(R.id.action_share);
                }
                menu.setOnMenuItemClickListener(DownloadManagerActivity.this);
                menu.show();
            }
        });
        // After each selection change, every selected item is checked on disk. A regular download
        // counts as missing when findDownloadedFile returns null; a video task counts as missing
        // when it has neither a video file nor a playlist file. One missing item is enough to
        // disable share and rename. Example: selecting an existing regular download plus a video
        // with neither file gives needsFileCommand true. canRename is true only for exactly one
        // selected item and matters only when nothing is missing.
        mDownloadedAdapter.setSelectionListener(new StatusListener() {
            @Override
            public void onStatusChanged(int count, boolean allSelected) {
                boolean needsFileCommand = false;
                List<Object> obj = mDownloadedAdapter.getSelectedItems();
                for (Object object : obj) {
                    if (object instanceof DownloadEntity) {
                        DownloadEntity entity = (DownloadEntity) object;
                        File file = findDownloadedFile(entity.FileName);
                        if (file == null) {
                            needsFileCommand = true;
                        }
                    } else {
                        VideoTaskItem item = (VideoTaskItem) object;
                        if (DownloadVideoUtil.getDownloadedPlayListFile(item) == null && DownloadVideoUtil.getDownloadedVideoFile(item) == null) {
                            needsFileCommand = true;
                        }
                    }
                }
                updateSelectionUi(count > 0, allSelected,
                        mDownloadedAdapter.getSelectedItems().size() == 1, needsFileCommand);
            }

            @Override
            public void onDismissed() {
                setBottomDefalut(1);
            }
        });
        mFileManagerAdapter = new FileManagerAdapter(DownloadManagerActivity.this, fileManagerEntities);
        downloadingRecyclerView.setAdapter(mDownloadingAdapter);
        downloadedRecyclerView.setAdapter(mDownloadedAdapter);
        mFileManagerRecyclerView.setAdapter(mFileManagerAdapter);
        downloadingRb = findViewById(R.id.activity_download_manager_downloading);
        downloadedRb = findViewById(R.id.activity_download_manager_downloaded);
        fileManagerRb = findViewById(R.id.activity_download_manager_file_manager);
        radioGroupRadioGroup = findViewById(R.id.activity_download_manager_rg);
        // Every tab change goes through onTabChecked, including setChecked calls made by
        // refreshTabState.
        radioGroupRadioGroup.setOnCheckedChangeListener((group, checkedIdint) -> {
            onTabChecked(group, checkedIdint);
        });
        selectAllTv = findViewById(R.id.linear_download_select_all);
        shareTv = findViewById(R.id.linear_select_download_shape);
        deleteTv = findViewById(R.id.linear_download_cancel);
        cancleTv = findViewById(R.id.tv_bottom_cancle);
        editModeControlsContainer_home = findViewById(R.id.linear_download_option_home);
        pathLayout = findViewById(R.id.relative_download_path_home);
        newFolderLayout = findViewById(R.id.relative_bottomview_new_folder);
        newFolderLayout.setOnClickListener(this);
        tv_download_key_storage_path = findViewById(R.id.tv_download_path);
        // Built from the DeviceInfo values as they are when the views are set up.
        downloadPath = DeviceInfo.sdcardRoot+DeviceInfo.folderName+File.separator + DeviceInfo.packageNameKey+File.separator;
        tv_download_key_storage_path.setText("下载目录：" + downloadPath);
        btn_copy_download_url = findViewById(R.id.btn_copy_download_url);
        pathLayout.setVisibility(View.VISIBLE);
        renameTv = findViewById(R.id.linear_download_select_rename);
        initialTab = getIntent().getIntExtra("result", -1);
    }

    /**
     * Shares the item picked from the popup menu. A regular download is shared as downloadPath
     * plus its name through the app's file provider. For a video task, the finished video file is
     * shared if it exists. When only a playlist file exists, a toast says sharing is unsupported;
     * when neither exists, nothing happens.
     */
    private void shareSelectedFile() {
        if (mDownloadedAdapter.getPendingItem() == null) {
            return;
        }
        Object object = mDownloadedAdapter.getPendingItem();
        if (object instanceof DownloadEntity) {
            DownloadEntity entity = (DownloadEntity) object;
            String fileName = entity.getFileName();
            WebUtils.shareFile(this, fileName, downloadPath + fileName,getPackageName()+ ".fileprovider");
        } else {
            VideoTaskItem mediaTaskModel = (VideoTaskItem) object;
            File file = DownloadVideoUtil.getDownloadedVideoFile(mediaTaskModel);
            if (file != null) {
                file = DownloadVideoUtil.getDownloadedVideoFile(mediaTaskModel);
                WebUtils.shareFile(this, mediaTaskModel.getFileName(),  file.getAbsolutePath(),getPackageName()+ ".fileprovider");
            } else {
                file = DownloadVideoUtil.getDownloadedPlayListFile(mediaTaskModel);
                if (file != null) {
                    Toast.makeText(this,"暂不支持分享该文件",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Rename path used by the popup menu; regular downloads follow the same disk-then-database
     * steps as rename. For a video task with a finished video file, that file is renamed inside
     * its canonical parent directory to the new name plus ".mp4". If resolving the path throws or
     * the rename fails, nothing else changes and the dialog stays open. A task with no video file
     * skips the disk step. Example: "/d/clip.mp4" renamed to "trip" gives "/d/trip.mp4", and the
     * stored name becomes "trip".
     */
    private void renameDownloadFile(Object obj, int which, String newName) {
        if (which == 1 && !TextUtils.isEmpty(newName)) {
            if (obj instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) obj;
                String filePath;
                if (AppContextHolder.getInstance().getApp().getExtra() == null) {
                    filePath = DeviceInfo.sdcardRoot + DeviceInfo.folderName+File.separator  + AppContextHolder.getInstance().getApp().getPackageName() + File.separator;
                } else {
                    filePath = AppContextHolder.getInstance().getApp().getDownloadDir();
                }
                boolean rename = com.tormetra.publiccode.util.FileUtils.renameFile(filePath + entity.getFileName(), filePath + newName);
                String url = entity.getUrl();
                //修改数据库文件名
                boolean renameInDb = rename && downloadDao.updateDownloadFileName(url, newName);
                if (rename && renameInDb) {
                    entity.setFileName(newName);
                    uiHandler.sendEmptyMessage(MSG_DOWNLOADED_CHANGED);
                    renameDialog.dismiss();
                }
            } else {
                VideoTaskItem entity = (VideoTaskItem) obj;
                File file = DownloadVideoUtil.getDownloadedVideoFile(entity);
                boolean renamed = true;
                if (file != null) {
                    try {
                        String path = file.getCanonicalFile().getParent() + File.separator;
                        renamed = com.tormetra.publiccode.util.FileUtils.renameFile(file.getAbsolutePath(), path + newName + ".mp4");
                    } catch (IOException e) {
                        e.printStackTrace();
                        renamed = false;
                    }
                }
                if (!renamed) {
                    return;
                }
                entity.setFileName(newName);
                String videoUrl = entity.getUrl();
                //修改数据库的文件名
                boolean renameInDb = downloadDao.updateVideoFileName(videoUrl, newName);
                if (renameInDb) {
                    uiHandler.sendEmptyMessage(MSG_DOWNLOADED_CHANGED);
                    renameDialog.dismiss();
                }
            }
        } else {
            renameDialog.dismiss();
        }
    }

    /**
     * Appends the video tasks to both lists without clearing them, so every caller here runs
     * reloadDataFromDb first. Only onCreate passes true, which registers the video listener once
     * per instance; onDestroy removes it. The posted MSG_REFRESH_TITLES updates the tab labels and
     * picks the tab.
     */
    private void reloadDownloadLists(boolean register) {
            downloadingList.addAll(downloadDao.getUnfinishedVideoTasks());
            downloadedList.addAll(downloadDao.getFinishedVideoTasks());
        if (register) {
            registerVideoListener();
        }
        uiHandler.sendEmptyMessage(MSG_REFRESH_TITLES);
    }

    private void onPermissionSettingsClick(View v) {
        // Request code 5000 is what onActivityResult checks to re-initialise storage when the user
        // returns.
        BrowserUtils.openAllFilesSettings(this, 5000);
    }

    /**
     * Reloads regular downloads of type 0 into both lists and drops stale unfinished rows. A row
     * is deleted from the database and from the list only when all three hold: its file is absent
     * from the app folder, it has downloaded more than zero bytes, and its file is also absent
     * from the external download directory. Rows with zero bytes are kept even without a file.
     */
    private void reloadDataFromDb() {
        downloadedList.clear();
        downloadingList.clear();
        downloadedList.addAll(downloadDao.getDownloadsByType(0));
        downloadingList.addAll(downloadDao.getUnfinishedDownloads(0));
        for (int i = 0; i < downloadingList.size(); i++) {
            DownloadEntity mode = (DownloadEntity) downloadingList.get(i);
            if (!FileUtils.fileExists(DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator + mode.FileName)) {
                if (mode.downloadSize >0 && !FileUtils.fileExists(BrowserApplication.externalSdRoot + DeviceInfo.downloadDir + mode.FileName)) {
                    downloadDao.deleteDownload(mode);
                    // Stepping i back after a removal keeps the next row from being skipped.
                    // Example: with rows A, B, C and B removed at i 1, i becomes 0, the loop
                    // raises it to 1, and C is checked.
                    downloadingList.remove(i);
                    i--;
                    if (mDownloadingAdapter != null) {
                        uiHandler.sendEmptyMessage(MSG_DOWNLOADING_CHANGED);
                    }
                }
            }
        }
        // When the service is already bound, rows the manager still holds get state 1002, the same
        // marking onServiceConnected applies. Because both places do it, the result does not
        // depend on whether the binding or the reload comes first.
        if (downloadBinder != null) {
            for (int i = 0; i < downloadingList.size(); i++) {
                if (downloadBinder.getManager().hasTask((DownloadEntity) downloadingList.get(i))) {
                    ((DownloadEntity) downloadingList.get(i)).state = 1002;
                }
            }
        }
    }

    private void registerVideoListener() {
        VideoCacheManager.getInstance().addListener(videoTaskListener);
    }

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it runs on
     * the looper of the thread that builds the activity. Download listener callbacks post here, so
     * the list adapters are notified from that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOADING_CHANGED:
                    if (mDownloadingAdapter != null) {
                        mDownloadingAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_DOWNLOADED_CHANGED:
                    if (mDownloadedAdapter != null) {
                        mDownloadedAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_FILES_CHANGED:
                    if (mFileManagerAdapter != null) {
                        mFileManagerAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_REFRESH_TITLES:
                    refreshTabState();
                    break;
                // Only regular downloads with downloadType 0 reach the unfinished adapter; other
                // types are dropped.
                case MSG_ITEM_CHANGED:
                    DownloadEntity entity = (DownloadEntity) msg.obj;
                    if (entity.downloadType == 0) {
                        mDownloadingAdapter.addOrUpdate(entity);
                    }
                    break;
            }
        }
    };

    /**
     * When opened with a "bookmarksUrl" extra, first asks whether to import. That dialog's buttons
     * come back to onClick as the leftdown id, which imports, and the leftdown2 id, which
     * dismisses.
     */
    private void checkBookmarksIntent() {
        //判断下是否自书签调起
        Intent intent = getIntent();
        bookmarksUrl = intent.getStringExtra("bookmarksUrl");
        if (!TextUtils.isEmpty(bookmarksUrl)) {
            showPromptDialog();
        }
    }

    /**
     * Type 5 dialog listing the parsed folders and links; onClick handles its OK and rightdown
     * buttons.
     */
    private void showBookmarkImportDialog(Elements f, Elements f1) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setListener(this);
        builder.setType(5);
        builder.setSelected(f, f1);
        bookmarkImportDialog = builder.create();
        bookmarkImportDialog.show();
    }

    private void showPromptDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setListener(this);
        builder.setType(3);
        promptDialog = builder.create();
        promptDialog.show();
    }

    /**
     * Counts finished items per category for the file manager tab. Each item with a non-empty name
     * is counted once, by the first matching check in this order: video by name or URL, package,
     * audio by name or URL, document, archive, else other. Items with an empty or null name are
     * skipped, so the six counts can sum to less than the list size. Example: a name that both
     * isVideoFile and isArchiveFile accept counts only under video.
     */
    private void computeFileCategories() {
        int mapgeNum = 0;
        int affiliatedNum = 0;
        int vedioNum = 0;
        int docuNum = 0;
        int othersNum = 0;
        int compressedPackageNum = 0;
        for (int i = 0; i < downloadedList.size(); i++) {
            String url = null;
            String name = null;
            Object object = downloadedList.get(i);
            if (object instanceof DownloadEntity){
                DownloadEntity entity = (DownloadEntity) object;
                name = entity.FileName;
                url = entity.getUrl();
            } else if (object instanceof VideoTaskItem) {
                VideoTaskItem entity = (VideoTaskItem) object;
                name=entity.getFileName();
                url = entity.getUrl();
            }
            if (!TextUtils.isEmpty(name)){
                if (FileTypeUtil.isVideoFile(name) || FileTypeUtil.isVideoUrl(url)) {
                    //视频
                    affiliatedNum++;
                } else if (FileTypeUtil.isApkFile(name)) {
                    //安装包
                    mapgeNum++;
                } else if (FileTypeUtil.isAudioFile(name) || FileTypeUtil.isAudioUrl(url)) {
                    //音频
                    vedioNum++;
                } else if (FileTypeUtil.isDocumentFile(name)) {
                    //文档
                    docuNum++;
                }else if (FileTypeUtil.isArchiveFile(name)) {
                    //压缩包
                    compressedPackageNum++;
                }else {
                    //其他
                    othersNum++;
                }
            }
        }
        // Cleared before the six rows are rebuilt, so repeated tab switches do not stack up
        // duplicates.
        fileManagerEntities.clear();
        // Row order is fixed by i from 0 to 5, and every row is added even when its count is 0.
        for (int i = 0; i < 6; i++) {
            FileManagerEntity fileManagerEntity = new FileManagerEntity();
            if (i == 0) {
                //安装包
                fileManagerEntity.setCategryName("安装包");
                fileManagerEntity.setCategryNum(mapgeNum);
            } else if (i == 1) {
                //视频
                fileManagerEntity.setCategryName("视频");
                fileManagerEntity.setCategryNum(affiliatedNum);
            } else if (i == 2) {
                //音频
                fileManagerEntity.setCategryName("音频");
                fileManagerEntity.setCategryNum(vedioNum);
            } else if (i == 3) {
                //文档
                fileManagerEntity.setCategryName("文档");
                fileManagerEntity.setCategryNum(docuNum);
            } else if (i == 4) {
                //压缩包
                fileManagerEntity.setCategryName("压缩文件");
                fileManagerEntity.setCategryNum(compressedPackageNum);
            } else{
                //其他
                fileManagerEntity.setCategryName("其它");
                fileManagerEntity.setCategryNum(othersNum);
            }
            fileManagerEntities.add(fileManagerEntity);
        }
        if (mFileManagerAdapter != null) {
            uiHandler.sendEmptyMessage(MSG_FILES_CHANGED);
        }
    }

    /**
     * Gives all three lists a vertical WrapContentManager and turns off nested scrolling. Change
     * animations are disabled so that frequent progress updates redraw rows in place instead of
     * cross-fading them.
     */
    private void setRecyclerWrageContentManager() {
        WrapContentManager downloadingContentManager = new WrapContentManager(DownloadManagerActivity.this, LinearLayoutManager.VERTICAL,
                false);
        downloadingRecyclerView.setNestedScrollingEnabled(false);
        downloadingRecyclerView.setLayoutManager(downloadingContentManager);
        RecyclerView.ItemAnimator animator = downloadingRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        WrapContentManager downloadedContentManager = new WrapContentManager(DownloadManagerActivity.this, LinearLayoutManager.VERTICAL,
                false);
        downloadedRecyclerView.setNestedScrollingEnabled(false);
        downloadedRecyclerView.setLayoutManager(downloadedContentManager);
        animator = downloadedRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        WrapContentManager fileManagerContentManager = new WrapContentManager(DownloadManagerActivity.this, LinearLayoutManager.VERTICAL,
                false);
        mFileManagerRecyclerView.setNestedScrollingEnabled(false);
        mFileManagerRecyclerView.setLayoutManager(fileManagerContentManager);
        animator = mFileManagerRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    /**
     * Startup order matters. Without a passed splash, the activity forwards to SplashActivity and
     * finishes; without a database, it stops before any views, binding or listeners are set up.
     * The service bind is asynchronous, so onServiceConnected runs after this method returns, by
     * which time findAllViews has created the adapters that callback uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.toolbar_white_with_title);
        if (!DeviceInfo.splashPassed) {
            WebUtils.startActivitySafely(this, new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        database = app.download.storage.DatabaseHelper.getInstance(this).getDatabase();
        if (database == null) {
            return;
        }
        downloadDao = new DownloadDatabase(database, this);
        Intent downloadIntent = new Intent(getApplicationContext(), DownloadService.class);
        bindService(downloadIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        findAllViews();
        checkBookmarksIntent();
        reloadDataFromDb();
        reloadDownloadLists(true);
        setListener();
        IntentFilter filter = new IntentFilter("cy.browser.core.controller.sendbroadrefreshui");
        refreshReceiver = new RefreshReceiver();
        // On SDK 33 and later, the receiver is registered with RECEIVER_NOT_EXPORTED so that only
        // broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // The try covers early exits in onCreate. If the receiver was never registered or the
        // service never bound, the platform calls can throw, and the exception is swallowed. A
        // throw from the first call also skips the calls after it.
        try {
            needsRefresh = false;
            unregisterReceiver(refreshReceiver);
            unbindService(serviceConnection);
            VideoCacheManager.getInstance().removeListener(videoTaskListener);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Request 5000 returns from the all-files settings screen. If permission is still missing,
     * nothing changes. Otherwise the storage roots are recomputed and every database helper is
     * initialised again before the lists reload, and super is not called. Request 100 with
     * RESULT_OK only reloads and keeps the current tab through needsTabAutoSelect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5000) {
            if (!BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
                return;
            }
            BrowserUtils.loadDatabaseCaches(this);
            ConfigPrefs.setManualStoragePermission(this, true);
            // sdcardRoot must be set before the derived paths below, which all start from it. With
            // the storage marker, the public Downloads directory becomes the root; otherwise the
            // external storage root does.
            if (WebUtils.hasStorageMarker(this)) {
                StoragePaths.rootDir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+File.separator);
                DeviceInfo.sdcardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+File.separator;
            } else {
                StoragePaths.rootDir = String.valueOf(Environment.getExternalStorageDirectory()+File.separator);
                DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory()+File.separator;
            }
            DeviceInfo.packageNameKey = getPackageName();
            DeviceInfo.appDataDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName+File.separator;
            DeviceInfo.appDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName+File.separator;
            AppConfig.cacheDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName+File.separator;
            BrowserUtils.reportAppInfo(this);
            DatabaseHelper.initDbPath(this);
            DatabaseManager.init(new DatabaseHelper(this));
            NovelTranscodeInitializer.init(this);
            DbManager.setHelper(new NovelTranscodeInitializer(this));
            ProxyInitializer.init(this);
            // The download database is fetched only after its helper is replaced here, so the new
            // DownloadDatabase reads through the re-initialised helper.
            app.download.storage.DatabaseHelper.setHelper(new ProxyInitializer(this));
            com.tormetra.publiccode.db.DatabaseManager.setHelper(CaptchaDbHelper.openInstance(this, true));
            ClickLimiter.initDatabase(this);
            FileTypeUtil.setDatabase(null);
            BrowserUtils.mergeLegacyData(this);
            BrowserApplication.reloadDatabasesOnResume = true;
            database = app.download.storage.DatabaseHelper.getInstance(this).getDatabase();
            if (database == null) {
                return;
            }
            downloadDao = new DownloadDatabase(database, this);
            reloadDataFromDb();
            reloadDownloadLists(false);
            // Both lists are re-sorted through the finished-list adapter. Then all three lists are
            // notified and the hint bar is hidden.
            mDownloadedAdapter.sortItems(downloadingList);
            mDownloadedAdapter.sortItems(downloadedList);
            uiHandler.sendEmptyMessage(MSG_FILES_CHANGED);
            uiHandler.sendEmptyMessage(MSG_DOWNLOADED_CHANGED);
            uiHandler.sendEmptyMessage(MSG_DOWNLOADING_CHANGED);
            hintReRelativeLayout.setVisibility(View.GONE);
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Set before the reload, so the MSG_REFRESH_TITLES it posts leaves the current tab
            // selected.
            needsTabAutoSelect = true;
            reloadDataFromDb();
            reloadDownloadLists(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void hideHintBar(View v) {
        hintReRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * The toolbar back arrow first leaves edit mode when the edit controls are VISIBLE; only a
     * later press finishes the activity.
     */
    private void onBackClicked(View v) {
        if (editModeControlsContainer_home != null
                && editModeControlsContainer_home.getVisibility() == View.VISIBLE
        ) {
            exitEditMode();
            return;
        }
        finish();
    }

    /**
     * Bolds the checked tab, switches the underline views and shows that tab's panel, or the empty
     * view when its list is empty. exitEditMode runs last because it picks the bottom bar from
     * whichever panel is now visible.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        if (downloadingRb.isChecked()) {
            downloadingRb.setTypeface(Typeface.DEFAULT_BOLD);
            downloadedRb.setTypeface(null);
            fileManagerRb.setTypeface(null);
            detailLine1.setVisibility(View.INVISIBLE);
            detailLine2.setVisibility(View.VISIBLE);
            downloadedRel.setVisibility(View.GONE);
            fileManagerRel.setVisibility(View.GONE);
            if (downloadingList.size() > 0) {
                noTaskView.setVisibility(View.GONE);
                downloadingRel.setVisibility(View.VISIBLE);
            } else {
                downloadingRel.setVisibility(View.GONE);
                noTaskView.setVisibility(View.VISIBLE);
            }
        } else if (downloadedRb.isChecked()) {
            downloadingRb.setTypeface(null);
            downloadedRb.setTypeface(Typeface.DEFAULT_BOLD);
            fileManagerRb.setTypeface(null);
            detailLine1.setVisibility(View.INVISIBLE);
            detailLine2.setVisibility(View.INVISIBLE);
            downloadingRel.setVisibility(View.GONE);
            fileManagerRel.setVisibility(View.GONE);
            if (downloadedList.size() > 0) {
                noTaskView.setVisibility(View.GONE);
                downloadedRel.setVisibility(View.VISIBLE);
            } else {
                downloadedRel.setVisibility(View.GONE);
                noTaskView.setVisibility(View.VISIBLE);
            }
        } else if (fileManagerRb.isChecked()) {
            downloadingRb.setTypeface(null);
            downloadedRb.setTypeface(null);
            fileManagerRb.setTypeface(Typeface.DEFAULT_BOLD);
            detailLine1.setVisibility(View.VISIBLE);
            detailLine2.setVisibility(View.INVISIBLE);
            noTaskView.setVisibility(View.GONE);
            downloadingRel.setVisibility(View.GONE);
            downloadedRel.setVisibility(View.GONE);
            fileManagerRel.setVisibility(View.VISIBLE);
            // Counts are recomputed from downloadedList on every visit, so they include items
            // finished since the last visit.
            computeFileCategories();
        }
        //切换选项的时候，底部按钮会变为切换之前的样子
        exitEditMode();
    }

    /**
     * Leaves edit mode on both list adapters, clears their tracked URLs and resets the select flag
     * of each item in the visible list. Every element is taken to be a DownloadEntity or a
     * VideoTaskItem. The bottom bar returns to the path view for the list tabs and the empty view,
     * and to the new-folder bar for the file manager tab.
     */
    private void exitEditMode() {
        mDownloadingAdapter.setEditMode(false);

        mDownloadedAdapter.setSelectionMode(false);

        mDownloadingAdapter.clearHandledUrls();
        mDownloadedAdapter.clearDeletedUrls();
        //退出编辑时，底部tab 换回原样
        if (downloadingRel.getVisibility() == View.VISIBLE) {
            for (Object obj : downloadingList) {
                if (obj instanceof DownloadEntity) {
                    DownloadEntity m = (DownloadEntity) obj;
                    m.setSelect(false);
                } else {
                    VideoTaskItem m = (VideoTaskItem) obj;
                    m.setSelect(false);
                }
            }
            mDownloadingAdapter.setItems(downloadingList);
            setBottomDefalut(0);
        } else if (downloadedRel.getVisibility() == View.VISIBLE) {
            for (Object obj : downloadedList) {
                if (obj instanceof DownloadEntity) {
                    DownloadEntity m = (DownloadEntity) obj;
                    m.setSelect(false);
                } else {
                    VideoTaskItem m = (VideoTaskItem) obj;
                    m.setSelect(false);
                }
            }
            // The finished list is re-sorted through its adapter, whereas the unfinished one is
            // handed back through setItems.
            mDownloadedAdapter.sortItems(downloadedList);
            setBottomDefalut(0);
        } else if (fileManagerRel.getVisibility() == View.VISIBLE) {
            setBottomDefalut(2);
        }else {
            setBottomDefalut(0);
        }
    }

    /**
     * Copy of the last hasSelection passed to updateSelectionUi; delete and share do nothing while
     * it is false.
     */
    private boolean downLoadhasSelected;

    /**
     * Shares only when exactly one finished item is selected. More than one shows a toast, and a
     * single video task shows an unsupported toast. A single regular download is shared as
     * downloadPath plus its name.
     */
    private void shareSelected() {
        List<Object> objects = mDownloadedAdapter.getSelectedItems();
        if (objects == null || !downLoadhasSelected) {
            return;
        }
        if (objects.size() > 1) {
            Toast.makeText(this, "单次只能分享一个文件", Toast.LENGTH_SHORT).show();
        } else if (objects.size() == 1) {
            Object object = objects.get(0);
            if (object instanceof DownloadEntity) {
                DownloadEntity downloadEntity = (DownloadEntity) object;
                String fileName = downloadEntity.getFileName();
                WebUtils.shareFile(this, fileName, downloadPath + fileName,getPackageName()+ ".fileprovider");
            } else {
                Toast.makeText(this,"暂不支持分享该文件",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The finished adapter is used only while its panel is not GONE. Otherwise, including on an
     * empty finished tab, the unfinished adapter shows its delete confirmation.
     */
    private void deleteSelected() {
        if (downloadedRel.getVisibility() == View.GONE) {
            mDownloadingAdapter.showDeleteConfirm();
        } else {
            mDownloadedAdapter.confirmDeleteSelected();
        }
    }

    /**
     * Opens the rename dialog only for exactly one selected finished item, and not while one is
     * already showing. The callback goes to rename, so a video task's file on disk keeps its name
     * on this path, unlike the popup menu path.
     */
    private void renameSelectedFile() {
        List<Object> object1 = mDownloadedAdapter.getSelectedItems();
        if (object1.size() == 1) {
            if (renameDialog != null && renameDialog.isShowing()) {
                return;
            }
            Object object = object1.get(0);
            PromptDialog.Builder builder = new PromptDialog.Builder(DownloadManagerActivity.this);
            builder.setType(3);
            builder.setFileNameCallback((which, newName) -> rename(object, which, newName));
            if (object instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) object;
                builder.setDefaultFileName(entity.getFileName());
            } else {
                VideoTaskItem entity = (VideoTaskItem) object;
                builder.setDefaultFileName(entity.getFileName());
            }
            renameDialog = builder.create();
            renameDialog.show();
        }
    }

    /**
     * Looks only in the package-named app folder under DeviceInfo.sdcardRoot; returns null when
     * nothing exists there.
     */
    private File findDownloadedFile(String fileName) {
        File outputImage = null;
        File file = new File(DeviceInfo.sdcardRoot + DeviceInfo.folderName+File.separator + AppContextHolder.getInstance().getApp().getPackageName() + File.separator + fileName);
        if (file.exists()) {
            outputImage = file;
        }
        return outputImage;
    }

    /**
     * Refreshes the bottom bar for a selection state and records hasSelection for onClick. When
     * needsDialog is true, share and rename are made unclickable; inside that branch !needsDialog
     * is false, so the disabled color is chosen. Otherwise both stay clickable and take their
     * colors from hasSelection and canRename. renameSelectedFile still checks for exactly one item
     * itself.
     */
    private void updateSelectionUi(boolean hasSelection, boolean allSelected, boolean canRename, boolean needsDialog) {
        selectAllTv.setText(allSelected ? "取消全选" : "全选");
        selectAllTv.setTextColor(getResources().getColor(BrowserApplication.nightMode ? R.color.load_state_d : R.color.tv_title_color));
        if (needsDialog) {
            int color;
            if (BrowserApplication.nightMode) {
                color = getResources().getColor(!needsDialog ? R.color.load_state_d : R.color.night_text_disabled);
            } else {
                color = getResources().getColor(!needsDialog ? R.color.tv_title_color : R.color.download_tv_shape_n);
            }
            shareTv.setTextColor(color);
            renameTv.setTextColor(color);
            shareTv.setClickable(false);
            renameTv.setClickable(false);
        } else {
            int shareColor;
            int renameColor;
            if (BrowserApplication.nightMode) {
                shareColor = getResources().getColor(hasSelection ? R.color.load_state_d : R.color.night_text_disabled);
                renameColor = getResources().getColor(canRename ? R.color.load_state_d : R.color.night_text_disabled);
            } else {
                shareColor = getResources().getColor(hasSelection ? R.color.tv_title_color : R.color.download_tv_shape_n);
                renameColor = getResources().getColor(canRename ? R.color.tv_title_color : R.color.download_tv_shape_n);
            }
            shareTv.setTextColor(shareColor);
            renameTv.setTextColor(renameColor);
            shareTv.setClickable(true);
            renameTv.setClickable(true);
        }
        // Delete is colored by hasSelection alone. It stays clickable, and onClick checks
        // downLoadhasSelected instead.
        int deleteColor;
        if (BrowserApplication.nightMode) {
            deleteColor = getResources().getColor(hasSelection ? R.color.load_state_d : R.color.night_text_disabled);
        } else {
            deleteColor = getResources().getColor(hasSelection ? R.color.tv_title_color : R.color.download_tv_shape_n);
        }
        deleteTv.setTextColor(deleteColor);
        downLoadhasSelected = hasSelection;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles select-all on the adapter of the visible list, and the returned state is
            // used as both hasSelection and allSelected. Missing files are checked only on the
            // finished list, and rename stays disabled after a select-all.
            case R.id.linear_download_select_all: {
                boolean selectAll;
                boolean hasMissingFile;
                if (downloadedRel.getVisibility() == View.GONE) {
                    selectAll = mDownloadingAdapter.toggleSelectAll();
                    hasMissingFile = false;
                } else {
                    selectAll = mDownloadedAdapter.toggleSelectAll();
                    hasMissingFile = mDownloadedAdapter.hasMissingFile();
                }
                updateSelectionUi(selectAll, selectAll, false, hasMissingFile);
                break;
            }
            case R.id.linear_download_cancel:
                if (downLoadhasSelected) {
                    deleteSelected();
                }
                break;
            case R.id.btn_copy_download_url:
                AppConfig.copyLabeledText(this, "Label", downloadPath);
                Toast.makeText(this,"复制成功",Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_bottom_cancle:
                exitEditMode();
                break;
            case R.id.linear_download_select_rename:
                renameSelectedFile();
                break;
            case R.id.linear_select_download_shape:
                shareSelected();
                break;
            case R.id.relative_bottomview_new_folder:
                Toast.makeText(this,"该功能尚在开发中，即将上线",Toast.LENGTH_SHORT).show();
                BrowserUtils.logEvent("download_manager_click_new_folder");
                break;
            case R.id.btn_progressbar_sendmail_rightdown:
                bookmarkImportDialog.dismiss();
                break;
            case R.id.btn_progressbar_sendmail_leftdown:
                try {
                    String substring = bookmarksUrl.split("storage")[1];
                    org.jsoup.nodes.Document doc = Jsoup.parse(
                            new File("storage" + substring), "UTF-8", "");
                    // Bookmarks are read from the second DL element, and the H3, A and p elements
                    // inside it are kept for the import step. With fewer than two DL elements this
                    // throws and the import dialog is not shown, while the prompt dialog is
                    // dismissed either way.
                    dl = doc.select("DL").get(1);
                    folder = dl.select("H3");
                    links = dl.select("A");
                    ds = dl.select("p");
                    showBookmarkImportDialog(folder, links);
                } catch (IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                promptDialog.dismiss();
                break;
            case R.id.btn_progressbar_sendmail_leftdown2:
                promptDialog.dismiss();
                break;
            case R.id.btn_home_bookmark_import_OK:
                // Index 0 is skipped, and i stops at the shorter of folder and ds. In each
                // paragraph, children whose HTML contains "<DT><A" contribute their DT elements,
                // and one list per paragraph is appended. Example: 3 folders and 5 paragraphs
                // process paragraphs 1 and 2.
                if (folder.size() != 0) {
                    for (int i = 1; i < folder.size() && i < ds.size(); i++) {
                        Element el = ds.get(i);
                        List<Elements> linkss = new ArrayList<Elements>();
                        for (int j = 0; j < el.childrenSize(); j++) {
                            Element e = el.child(j);
                            if (e.toString().contains("<DT><A")) {
                                Elements links2 = e.select("DT");
                                linkss.add(links2);
                            }
                        }
                        folderbookmarkDatas.add(linkss);
                    }
                }
                bookmarkImportDialog.dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back leaves edit mode whenever the controls are not GONE, so an INVISIBLE
        // container also counts, unlike the toolbar arrow, which requires VISIBLE.
        if (editModeControlsContainer_home != null
                && editModeControlsContainer_home.getVisibility() != View.GONE && keyCode == KeyEvent.KEYCODE_BACK) {
            exitEditMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Handles the per-item popup, and every action reads the adapter's pending item. Rename goes
     * through renameDownloadFile, which also renames a video task's file on disk. Play opens only
     * when the playlist file exists, and an action with position 3 from the play dialog refreshes
     * the finished list.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                shareSelectedFile();
                break;
            case R.id.action_rename:
                Object obj = mDownloadedAdapter.getPendingItem();
                if (obj != null) {
                    if (renameDialog != null && renameDialog.isShowing()) {
                        break;
                    }
                    PromptDialog.Builder builder = new PromptDialog.Builder(DownloadManagerActivity.this);
                    builder.setType(3);
                    builder.setFileNameCallback((which, newName) -> renameDownloadFile(obj, which, newName));
                    if (obj instanceof DownloadEntity) {
                        DownloadEntity entity = (DownloadEntity) obj;
                        builder.setDefaultFileName(entity.getFileName());
                    } else {
                        VideoTaskItem entity = (VideoTaskItem) obj;
                        builder.setDefaultFileName(entity.getFileName());
                    }
                    renameDialog = builder.create();
                    renameDialog.show();
                }
                break;
            case R.id.action_play_m3u8:
                ItemMenuDialog dialog = new ItemMenuDialog();
                if (mDownloadedAdapter.getPendingItem() instanceof VideoTaskItem) {
                    VideoTaskItem entity = (VideoTaskItem) mDownloadedAdapter.getPendingItem();
                    //使用本地资源
                    File playlistFile = DownloadVideoUtil.getDownloadedPlayListFile(entity);
                    if (playlistFile != null) {
                        dialog.showPlayDialog(DownloadManagerActivity.this, playlistFile.getAbsolutePath(), entity.getFileName(), entity.getUrl(), new ItemMenuDialog.OnActionListener() {
                            @Override
                            public void onAction(int position) {
                                if (position == 3) {
                                    uiHandler.sendEmptyMessage(MSG_DOWNLOADED_CHANGED);
                                }
                            }
                        });
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Writes the counts into both tab labels, then picks a tab unless needsTabAutoSelect is set.
     * Priority runs: the intent's initialTab, then the unfinished tab if it has items, then the
     * finished tab if it has items, else the unfinished tab with the empty view. needsRefresh then
     * overrides to the finished tab when it has items. Example: initialTab -1, no unfinished and
     * three finished items selects the finished tab.
     */
    public void refreshTabState() {
        downloadingRb.setText("正缓存下载(" + downloadingList.size() + ")");
        downloadedRb.setText("已缓存下载(" + downloadedList.size() + ")");
        if (!needsTabAutoSelect) {
            if (initialTab == 0) {
                downloadingRb.setChecked(true);
            } else if (initialTab == 1) {
                downloadedRb.setChecked(true);
            } else if (downloadingList.size() > 0) {
                // setChecked on an already-checked button does not fire the RadioGroup listener,
                // so onTabChecked would not run; the panels are therefore set directly in that
                // case.
                if (downloadingRb.isChecked()) {
                    downloadingRel.setVisibility(View.VISIBLE);
                    noTaskView.setVisibility(View.GONE);
                } else {
                    downloadingRb.setChecked(true);
                }
            } else if (downloadedList.size() > 0) {
                downloadedRb.setChecked(true);
            } else {
                //都是空的时候
                if (downloadingRb.isChecked()) {
                    downloadedRel.setVisibility(View.GONE);
                    noTaskView.setVisibility(View.VISIBLE);
                } else {
                    downloadingRb.setChecked(true);
                }
            }
            if (needsRefresh && downloadedList.size() > 0) {
                downloadedRb.setChecked(true);
            }
        }
        needsTabAutoSelect = false;
    }

    /**
     * Refreshes the labels and the panels of the checked list tab without changing which tab is
     * checked. With the file manager tab checked, only the labels change.
     */
    public void updateListVisibility() {
        downloadingRb.setText("正缓存下载(" + downloadingList.size() + ")");
        downloadedRb.setText("已缓存下载(" + downloadedList.size() + ")");
        if (downloadingRb.isChecked()) {
            if (downloadingList.size() == 0) {
                downloadingRel.setVisibility(View.GONE);
                downloadedRel.setVisibility(View.GONE);
                noTaskView.setVisibility(View.VISIBLE);
            } else {
                downloadingRel.setVisibility(View.VISIBLE);
                downloadedRel.setVisibility(View.GONE);
                noTaskView.setVisibility(View.GONE);
            }
        } else if (downloadedRb.isChecked()) {
            if (downloadedList.size() == 0) {
                downloadingRel.setVisibility(View.GONE);
                downloadedRel.setVisibility(View.GONE);
                noTaskView.setVisibility(View.VISIBLE);
            } else {
                downloadingRel.setVisibility(View.GONE);
                downloadedRel.setVisibility(View.VISIBLE);
                noTaskView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On connect, rows the manager already holds get state 1002, the listener is registered under
     * tag, and both adapters receive the binder. Paused, update, queued and error events post
     * MSG_ITEM_CHANGED with the entity, and finished events move the entity to the finished list.
     * Start, waiting, delete and all-finished events are ignored.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;
            for (int i = 0; i < downloadingList.size(); i++) {
                if (downloadingList.get(i) instanceof DownloadEntity) {
                    DownloadEntity mode = (DownloadEntity) downloadingList.get(i);
                    if (downloadBinder.getManager().hasTask(mode)) {
                        ((DownloadEntity) downloadingList.get(i)).state = 1002;
                    }
                }
            }
            downloadBinder.getManager().addListener(tag, new DownloadListener2() {
                @Override
                public void onStart(DownloadEntity entity) {
                }

                @Override
                public void onPaused(DownloadEntity entity) {
                    Message message = new Message();
                    message.what = MSG_ITEM_CHANGED;
                    message.obj = entity;
                    uiHandler.sendMessage(message);
                }

                @Override
                public void onUpdate(DownloadEntity entity) {
                    Message message = new Message();
                    message.what = MSG_ITEM_CHANGED;
                    message.obj = entity;
                    uiHandler.sendMessage(message);
                }

                @Override
                public void onWaiting(DownloadEntity entity) {

                }

                @Override
                public void onFinished(DownloadEntity entity) {
                    entity.lastTimestamp = System.currentTimeMillis();
                    onDownloadUpdated(entity);
                }

                @Override
                public void onDelete(DownloadEntity entity) {
                }

                @Override
                public void onQueued(DownloadEntity entity) {
                    Message message = new Message();
                    message.what = MSG_ITEM_CHANGED;
                    message.obj = entity;
                    uiHandler.sendMessage(message);
                }

                @Override
                public void onAllFinished() {

                }

                @Override
                public void onError(DownloadEntity entity, String errorInfo) {
                    Message message = new Message();
                    message.what = MSG_ITEM_CHANGED;
                    message.obj = entity;
                    uiHandler.sendMessage(message);
                }
            });
            mDownloadingAdapter.setDownloadBinder(downloadBinder);
            mDownloadedAdapter.setDownloadService(downloadBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Moves a finished item from the unfinished list to the top of the finished one. It sets
     * needsRefresh, so the following tab refresh jumps to the finished tab. Matching is by URL,
     * scanning from the end and removing only the first match; with no match nothing is removed,
     * but the item is still added. Example: unfinished [X with u1, Y with u2] and a finish for u2
     * remove Y at index 1 and insert it at index 0 of the finished list.
     */
    private void onDownloadUpdated(Object obj) {
        needsRefresh = true;
        String url;
        if (obj instanceof DownloadEntity) {
            url = ((DownloadEntity) obj).Url;
        } else {
            VideoTaskItem item = (VideoTaskItem) obj;
            url = item.getUrl();
        }
        for (int i = downloadingList.size() - 1; i >= 0; i--) {
            Object task = downloadingList.get(i);
            if (task instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) task;
                if (entity.Url.equals(url)) {
                    downloadingList.remove(task);
                    break;
                }
            } else if (task instanceof VideoTaskItem) {
                VideoTaskItem item = (VideoTaskItem) task;
                if (item.getUrl().equals(url)) {
                    downloadingList.remove(task);
                    break;
                }
            }
        }
        addDownloadedItem(obj);
        uiHandler.sendEmptyMessage(MSG_REFRESH_TITLES);
    }

    /**
     * Stamps the current time on either type and inserts at index 0, so the most recently finished
     * item comes first until the list is next sorted or reloaded.
     */
    private void addDownloadedItem(Object object) {
        if (object instanceof DownloadEntity) {
            DownloadEntity model = (DownloadEntity) object;
            model.lastTimestamp = System.currentTimeMillis();
        } else if (object instanceof VideoTaskItem) {
            VideoTaskItem item = (VideoTaskItem) object;
            item.setDownloadTime(System.currentTimeMillis());
        }
        downloadedList.add(0, object);
    }

    /**
     * Video task events for creation, progress, waiting, error, stop, resume, cancel and delete
     * each pass the item to the unfinished adapter's addOrUpdate once it exists. Queued, all-done
     * and retry events are ignored. These calls go to the adapter directly, not through uiHandler.
     */
    private VideoTaskListener videoTaskListener = new VideoTaskListener() {
        @Override
        public void onTaskCreated(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskQueued(VideoTaskItem item) {
        }

        @Override
        public void onTaskProgress(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                String logs = "speed：" + item.getSpeed() + "_" + Thread.currentThread().getId();
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskAllDone(VideoTaskItem item) {
        }


        @Override
        public void onTaskWaiting(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskError(VideoTaskItem item) {
            String string = "onDownloadError: " + item.getSpeed();
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskStopped(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskRetry(VideoTaskItem item) {
        }


        @Override
        public void onTaskResumed(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskCanceled(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        @Override
        public void onTaskDeleted(VideoTaskItem item) {
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.addOrUpdate(item);
            }
        }

        // A completed task moves to the finished list only if its playlist file exists. Otherwise
        // the event is dropped and the item stays where it is.
        @Override
        public void onTaskCompleted(VideoTaskItem item) {
            File file = DownloadVideoUtil.getDownloadedPlayListFile(item);
            if (file == null) {
                return;
            }
            onDownloadUpdated(item);
        }
    };

    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.browser_activity_download;
    }
}

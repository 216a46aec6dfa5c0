/*
 * Shows the device's images in a grid, with an edit mode for selecting, sharing and deleting them,
 * plus a banner that leads to storage permission settings. loadImages queries the images on a
 * pooled worker thread, stores the list in images, and posts message 1 (images found) or 2 (none)
 * to handler. handler runs the view updates on the main thread. handler also serves deletion and
 * selection-change messages, and those change the select-all, share and delete buttons through
 * setSelectAllState. When the user returns from the all-files settings screen with permission
 * granted, storage roots and databases are set up again and the images are reloaded.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.browser.adapter.PhotoAdapter;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.database.DatabaseHelper;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.SystemImageUtils;
import com.cy.browser.utils.FileTypeUtil;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ThreadPoolManager;
import com.cy.browser.view.dialog.CommonDialog;
import com.cy.browser.view.dialog.ActionDialog;
import com.tormetra.publiccode.bean.ImageSys;
import com.tormetra.publiccode.db.CaptchaDbHelper;
import com.tormetra.publiccode.noveltranscode.db.NovelTranscodeInitializer;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.ClickLimiter;
import com.tormetra.publiccode.util.WebUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

import app.download.core.storage.StoragePaths;
import app.download.storage.ProxyInitializer;

public class PhotoActivity extends RootActivity {

    private static final String TAG = PhotoActivity.class.getSimpleName();
    private GridView photoGrid;
    /**
     * Starts as an empty list and is replaced as a whole by each loadImages run on the worker
     * thread, never edited in place; the adapter receives it through setData on the main thread.
     */
    private List<ImageSys> images = new ArrayList<>();
    private View emptyView;
    private PhotoAdapter photoAdapter;
    /**
     * Replaced by the adapter's selection on message 4; shareSelected requires it to hold exactly
     * one entry.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    private TextView selectAllButton;
    private TextView shareButton;
    private TextView cancelButton;
    private LinearLayout optionLayout;

    private TextView storagePermissionButton;
    private RelativeLayout permissionBanner;

    private TextView editButton;
    private LinearLayout bottomBar;

    private List<ImageSys> selectedImages = new ArrayList<>();

    /**
     * Rebuilt by every showLoadingDialog call; handler messages 1, 2, 3 and 7 dismiss whichever
     * instance was built last.
     */
    private CommonDialog loadingDialog;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    photoAdapter.setData(images);
                    photoGrid.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    exitEditMode();
                    loadingDialog.dismiss();
                    break;
                // With nothing to show, the select-all and action buttons are also reset to their
                // disabled look before edit mode is left.
                case 2:
                    photoAdapter.setData(images);
                    photoGrid.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    resetSelectState();
                    exitEditMode();
                    loadingDialog.dismiss();
                    break;
                case 3:
                    loadingDialog.dismiss();
                    break;
                // The deletion already ran synchronously in the confirm callback, so this step
                // only dismisses the dialog, reports success and reloads the grid.
                case 7://删除成功
                    loadingDialog.dismiss();
                    Toast.makeText(PhotoActivity.this.getApplicationContext(), getString(R.string.content_deleted), Toast.LENGTH_SHORT).show();
                    loadImages();
                    break;
                // The image to delete arrives serialized in the message bundle under "photoDelete"
                // and is deleted here on the main thread, then the grid reloads; the loading
                // dialog is not touched in this case.
                case 8:
                    Bundle bundle = msg.getData();
                    ImageSys photo = (ImageSys) bundle.getSerializable("photoDelete");
                    SystemImageUtils.deleteImage(photo, PhotoActivity.this);
                    Toast.makeText(PhotoActivity.this.getApplicationContext(), getString(R.string.content_deleted), Toast.LENGTH_SHORT).show();
                    loadImages();
                    break;
                // allSelected is true only when every image is selected, e.g. 3 of 3 gives
                // "deselect all" with share and delete enabled, 2 of 3 gives "select all" with
                // share and delete still enabled, and 0 disables both.
                case 4:
                    selectedPositions.clear();
                    selectedPositions = photoAdapter.getSelectItems();
                    if (selectedPositions.size() > 0) {
                        boolean allselect = selectedPositions.size() == images.size();
                        allSelected = allselect;
                        setSelectAllState(allselect, true);
                    } else {
                        allSelected = false;
                        resetSelectState();
                    }
                    break;
            }
        }
    };
    /**
     * Tells whether the select-all button currently means "deselect all"; the select-all click
     * reads it to choose which way to toggle.
     */
    private boolean allSelected = false;

    /**
     * 设置全选/取消全选按钮状态及颜色控制
     */
    private void setSelectAllState(boolean isAllSelected, boolean shapeShowEnable) {
        selectAllButton.setText(isAllSelected ? "取消全选" : "全选");
        // 控制按钮字体颜色
        selectAllButton.setTextColor(getResources().getColor(BrowserApplication.nightMode ? R.color.night_text_enabled : R.color.tv_title_color));
        int titleColor;
        int tvShapeColor;
        if (BrowserApplication.nightMode) {
            tvShapeColor = getResources().getColor(shapeShowEnable ? R.color.night_text_enabled : R.color.night_text_disabled);
            titleColor = getResources().getColor(shapeShowEnable ? R.color.night_text_enabled : R.color.night_text_disabled);
        } else {
            tvShapeColor = getResources().getColor(shapeShowEnable ? R.color.tv_title_color : R.color.download_tv_shape_n);
            titleColor = getResources().getColor(shapeShowEnable ? R.color.tv_title_color : R.color.download_tv_shape_n);
        }
        shareButton.setTextColor(tvShapeColor);
        shareButton.setClickable(shapeShowEnable);
        cancelButton.setTextColor(titleColor);
        cancelButton.setClickable(shapeShowEnable);
    }

    /**
     * One listener shared by the back, select-all, share, delete and edit-toggle views, dispatched
     * by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.linear_download_select_all:
                    // Toggles between selecting and clearing every item, and keeps allSelected in
                    // step with the label set by setSelectAllState.
                    boolean tempAllSelected = allSelected;
                    if (!tempAllSelected) {
                        // 全选
                        setSelectAllState(true, true);
                        photoAdapter.setAllSetlect(images);
                        photoAdapter.notifyDataSetChanged();
                        allSelected = true;
                    } else {
                        // 取消全选
                        resetSelectState();
                        photoAdapter.setAllUnselect(images);
                        photoAdapter.notifyDataSetChanged();
                        allSelected = false;
                    }
                    break;
                case R.id.linear_select_download_shape:
                    shareSelected();
                    break;
                // cancelButton is bound to this id, so it acts as the delete action behind a
                // confirmation dialog.
                case R.id.linear_download_cancel://删除
                    ActionDialog dialog = new ActionDialog(PhotoActivity.this, new ActionDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            // The dialog must be built before show is called. The selection is
                            // read when the user confirms, not when the dialog opens.
                            showLoadingDialog(getResources().getString(R.string.confirm_deleting_photo));
                            loadingDialog.show();
                            selectedImages = photoAdapter.getSelectImages();

                            // Deletion runs on the main thread before message 7 is posted, so the
                            // reload in case 7 sees the files already removed.
                            SystemImageUtils.deleteImages(selectedImages, PhotoActivity.this);

                            handler.sendEmptyMessage(7);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, R.style.Theme_MyDialog_ActionDialog);
                    // 设置对话框显示的内容
                    dialog.setDialogTitle(getString(R.string.confirm_delete_photo));
                    // 设置取消按钮文字
                    dialog.setCancelText("取消");
                    // 设置确认按钮文字
                    dialog.setConfirmText("确认");
                    dialog.setCancelable(true);
                    dialog.show();
                    dialog.showResult();
                    break;
                // Same toggle as the long-click and back handling: it enters edit mode when off
                // and leaves it when on.
                case R.id.txtLeftEditVideo:
                    if (!editMode) {
                        enterEditMode();
                    } else {
                        exitEditMode();
                    }
            }
        }

    };
    /**
     * Read by the back key, the backLay click, the long-click callback and the edit toggle to
     * decide between leaving edit mode and other actions.
     */
    boolean editMode = false;


    /**
     * Two or more selected images only show a toast. Exactly one is shared only when both the
     * adapter selection and selectedPositions hold one entry. No selection does nothing. The path
     * is passed as both file arguments, with the package name plus ".fileprovider" as the
     * authority.
     */
    private void shareSelected() {
        List<ImageSys> shareList = photoAdapter.getSelectImages();
        if (shareList.size() > 1) {
            // 多选
            Toast.makeText(this, "单次只能分享一个文件", Toast.LENGTH_SHORT).show();
        } else {
            // 单选
            if (selectedPositions.size() == 1 && shareList.size() == 1) {
                String targetPath = shareList.get(0).path;
                WebUtils.shareFile(this, targetPath, targetPath, getPackageName() + ".fileprovider");
            }
        }
    }

    /**
     * 重置选中状态
     */
    private void resetSelectState() {
        setSelectAllState(false, false);
    }

    /**
     * Does not show the loading dialog itself; a null or empty query result posts message 2,
     * anything else posts message 1.
     */
    private void loadImages() {

        ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<ImageSys> list = SystemImageUtils.queryImages(PhotoActivity.this);
                images = list;
                if (images == null || images.size() <= 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Creates the dialog without showing it; callers that need it visible call show afterwards.
     */
    private void showLoadingDialog(String s) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setType(7);
        builder.setText2(s);

        loadingDialog = builder.create();
    }

    /**
     * Edit-mode toggle whose label switches between "编辑" (edit) and "取消" (cancel) in enterEditMode
     * and exitEditMode.
     */
    private TextView edit;

    private void initViews() {
        showBackButton();
        photoGrid = findViewById(R.id.photo_grid);
        emptyView = findViewById(R.id.empty);
        // The adapter receives this activity's handler along with the grid and the current list.
        photoAdapter = new PhotoAdapter(this, images, photoGrid, handler);
        photoAdapter.setItemLongClickInterface(new PhotoAdapter.ItemLongClickInterface() {
            @Override
            public void onItemLongClick() {
                // A long press can only enter edit mode; it never leaves it.
                if (!editMode) {
                    enterEditMode();
                }
            }
        });
        photoGrid.setAdapter(photoAdapter);

        selectAllButton = findViewById(R.id.linear_download_select_all);
        selectAllButton.setOnClickListener(clickListener);
        shareButton = findViewById(R.id.linear_select_download_shape);
        shareButton.setOnClickListener(clickListener);
        shareButton.setVisibility(View.VISIBLE);
        cancelButton = findViewById(R.id.linear_download_cancel);
        cancelButton.setOnClickListener(clickListener);

        edit = findViewById(R.id.txtLeftEditVideo);
        edit.setText("编辑");
        edit.setOnClickListener(clickListener);
        edit.setVisibility(View.VISIBLE);

        // The action bar stays hidden until enterEditMode shows it.
        bottomBar = findViewById(R.id.bottom_edit);
        bottomBar.setVisibility(View.GONE);

        optionLayout = findViewById(R.id.linear_download_option_home);
        RelativeLayout pathLayout = findViewById(R.id.relative_download_path_home);
        pathLayout.setVisibility(View.GONE);
        // While editing, the back area leaves edit mode instead of closing the screen.
        findViewById(R.id.backLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    exitEditMode();
                } else {
                    finish();
                }
            }
        });

        permissionBanner = findViewById(R.id.permissionBanner);
        storagePermissionButton = findViewById(R.id.btnGrantStorage);
        bannerCloseButton = findViewById(R.id.btnClose);
        // The banner appears only when the user type is 1 or 2 and storage permission is missing;
        // otherwise it stays hidden.
        if ((AppConfig2.getAdapterAndroid11UserType(this) == 1 || AppConfig2.getAdapterAndroid11UserType(this) == 2)
                && !BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
            permissionBanner.setVisibility(View.VISIBLE);
        } else {
            permissionBanner.setVisibility(View.GONE);
        }

        storagePermissionButton.setOnClickListener(v -> requestStoragePermission(v));
        bannerCloseButton.setOnClickListener(v -> hideBanner(v));
    }

    private ImageView bannerCloseButton;

    private void hideBanner(View v) {
        permissionBanner.setVisibility(View.GONE);
    }

    private void requestStoragePermission(View v) {
        // The request code 5000 is matched in onActivityResult to rerun storage setup.
        BrowserUtils.openAllFilesSettings(this, 5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If permission is still missing on return, the method exits early and the banner stays
        // visible.
        if (requestCode == 5000) {
            if (!BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
                return;
            }
            // 初始化应用配置
            BrowserUtils.loadDatabaseCaches(this);
            // 如果已有权限，则重新初始化相关配置
            ConfigPrefs.setManualStoragePermission(this, true);
            // With the storage marker present, all roots point at the public Downloads folder;
            // otherwise they use the external storage root.
            if (WebUtils.hasStorageMarker(this)) {
                StoragePaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
                DeviceInfo.sdcardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
            } else {
                StoragePaths.rootDir = Environment.getExternalStorageDirectory() + File.separator;
                DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory() + File.separator;
            }

            DeviceInfo.packageNameKey = this.getPackageName();
            // The derived directories share one pattern: sdcardRoot, then folderName, then a
            // separator, e.g. an sdcardRoot of "/storage/emulated/0/" gives "/storage/emulated/0/"
            // + folderName + "/".
            DeviceInfo.appDataDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
            DeviceInfo.appDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
            AppConfig.cacheDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;

            // These steps run after the path fields above are assigned, and each resets a database
            // helper or manager for this context.
            BrowserUtils.reportAppInfo(this);
            DatabaseHelper.initDbPath(this);
            DatabaseManager.init(new DatabaseHelper(this));
            NovelTranscodeInitializer.init(this);
            DbManager.setHelper(new NovelTranscodeInitializer(this));
            ProxyInitializer.init(this);
            app.download.storage.DatabaseHelper.setHelper(new ProxyInitializer(this));
            com.tormetra.publiccode.db.DatabaseManager.setHelper(CaptchaDbHelper.openInstance(this, true));
            ClickLimiter.initDatabase(this);
            FileTypeUtil.setDatabase(null);
            BrowserUtils.mergeLegacyData(this);
            BrowserApplication.reloadDatabasesOnResume = true;
            // Once setup is done, the banner is hidden and the grid reloads with the new access.
            permissionBanner.setVisibility(View.GONE);
            loadImages();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            loadImages();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog and views are created before loadImages because the handler messages it posts
        // use loadingDialog, photoAdapter and the grid views.
        showLoadingDialog(getResources().getString(R.string.content_loading));
        initViews();
        loadImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While editing, the back key leaves edit mode and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            exitEditMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Removes the grid's bottom margin because the action bars are hidden, then clears the
     * adapter's selection flags for every image and redraws.
     */
    public void exitEditMode() {
        editMode = false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGrid.getLayoutParams();
        params.bottomMargin = WebUtils.dpToPx(this, 0);
        photoGrid.setLayoutParams(params);
        bottomBar.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        edit.setText("编辑");
        photoAdapter.setEdit(false);
        photoAdapter.clearSelect();
        photoAdapter.setAllUnselect(images);
        photoAdapter.notifyDataSetChanged();
    }

    public void enterEditMode() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGrid.getLayoutParams();
        // Keeps a 65dp bottom margin so the bottom bar does not cover the grid's last row.
        params.bottomMargin = WebUtils.dpToPx(this, 65);
        photoGrid.setLayoutParams(params);
        editMode = true;
        bottomBar.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        // With no images, select-all is greyed out and made unclickable, since there is nothing to
        // select.
        if (images.size() == 0) {
            selectAllButton.setTextColor(getResources().getColor(BrowserApplication.nightMode ? R.color.night_text_disabled : R.color.download_tv_shape_n));
            selectAllButton.setClickable(false);
        }
        edit.setText("取消");
        photoAdapter.setEdit(true);
        // Each entry into edit mode starts with an empty selection.
        photoAdapter.clearSelect();
        photoAdapter.notifyDataSetChanged();
    }
}

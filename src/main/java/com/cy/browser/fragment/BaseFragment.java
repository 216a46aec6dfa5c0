/*
 * Base list screen for saved URL entries (history, bookmarks and folders, and a third kind deleted
 * through NovelDao), with a long-press popup menu, an edit bar for bulk move and delete, and
 * dialogs to create or rename folders. Subclasses supply loadEntities and deleteAt. refreshData
 * runs loadEntities on a pool thread and posts the result to updateHandler, which swaps it into
 * the adapter, rebinds the drag helper and calls updateEmptyState. The pageType, isAddMode and
 * isTypeFrom arguments decide which bars and buttons show. Deletes share the pendingAction code
 * and selection lists: the popup or edit bar fills them, and the confirm dialog's buttons in
 * onClick consume them.
 */
package com.cy.browser.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.AddFavoriteActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.FolderDetailActivity;
import com.cy.browser.UserCentreActivity;
import com.cy.browser.VideoHistoryActivity;
import com.cy.browser.adapter.ChoseFolderBottomAdapter;
import com.cy.browser.adapter.MyFragmentAdapter;
import com.cy.browser.adapter.SearchFragmentPagerAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.BookmarkDao;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.utils.BookmarkSyncManager;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.ThreadPoolManager;
import com.cy.browser.utils.UrlDragHelper;
import com.cy.browser.utils.UrlOrderUtils;
import com.cy.browser.view.MaxHeightRecyclerView;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.view.dialog.CommonDialog;
import com.cy.browser.view.dialog.InputDialog;
import com.cy.browser.webViewVideo.VideoHistoryDao;
import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelDao;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.ClickThrottle;
import com.tormetra.publiccode.util.DismissSafePopupWindow;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.adblockplus.libadblockplus.R;
import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base that also serves as the click listener for its own confirm and name-input dialogs,
 * so every dialog button is dispatched by view id in onClick.
 */
public abstract class BaseFragment extends StatisticFragment implements View.OnClickListener {

    public RelativeLayout topLayout;
    public Button historyClearButton;
    public Button clearButton;
    public Button importExportButton;
    public Button importButton;
    public RecyclerView recyclerView;
    public Button editButton;
    /**
     * Handed to the adapter and used by openItem to open a URL; it is not assigned in this class,
     * and openItem does nothing while it is null.
     */
    protected SearchFragmentPagerAdapter.OnSearchListener urlOpener;
    /**
     * Current list shown by the adapter, replaced wholesale by updateHandler; it can become null
     * when loadEntities returns null, which is why readers check it first.
     */
    private ArrayList<UrlEntity> entities = new ArrayList<>();
    private RelativeLayout videoHistoryLayout;
    private ArrayList<UrlEntity> folderList = new ArrayList<>();
    private LinearLayout normalBottomLayout;
    private LinearLayout editBottomLayout;
    public Button moveButton;
    public Button selectAllButton;
    public Button deleteButton;
    public Button cancelButton;
    /**
     * Rebuilt on every long press so its items match the current pageType; dismissing it resets
     * menuPosition.
     */
    private DismissSafePopupWindow popupMenu;
    /**
     * Index into entities of the item whose menu is open, or -1 when no menu is showing; the
     * delete item ignores clicks while it is -1.
     */
    private int menuPosition = -1;
    /**
     * Entity index (adapter position minus folderOffset) that the popup's rename, reorder and pin
     * actions read from the adapter list.
     */
    private int selectedPosition;
    /**
     * Read from the "type" argument. Value 1 shows the history-clear button and video-history row,
     * 3 hides the clear, import and move controls and deletes through NovelDao, and other values
     * show the bookmark edit bar.
     */
    private int pageType = 1;
    /**
     * Set by clearOrLogin before opening the user centre; onResume then reloads only if a login
     * has taken place, and always clears the flag.
     */
    private boolean needReload = false;
    /**
     * When set, a row of hot entries sits at adapter position 0 ahead of the list entries, and the
     * video-history row stays hidden.
     */
    private boolean isTypeFrom = false;
    /**
     * Number of header rows before the first entity (0 or 1), subtracted from adapter positions:
     * with a header, position 3 maps to entities.get(2).
     */
    private int folderOffset;//热门导航不为零
    /**
     * onViewCreated already loads the hot entries, so the first refreshData skips reloading them;
     * later calls reload them.
     */
    private boolean firstLoad = true;//第一次加载时不刷新热门导航
    private MyFragmentAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private View emptyView;
    private BrowserDao bookmarkDao;
    private UrlEntity selectedEntity;
    private InputDialog nameInputDialog;
    private LinearLayoutManager linearLayoutManager;
    private VideoHistoryDao videoHistoryDao;
    /**
     * Static, so it is shared by every instance: whichever fragment resumes first after the
     * settings screen refreshes and clears it.
     */
    public static boolean shouldRefresh = false;
    private CommonDialog dialog;
    /**
     * Entities awaiting delete or move; filled by the popup delete item or the edit bar and
     * cleared after the confirm dialog's yes or no.
     */
    private List<UrlEntity> selectedEntities = new ArrayList<>();
    /**
     * Entities checked on a pageType 3 list, deleted through NovelDao when pendingAction is 4.
     */
    private List<UrlEntity> pendingEntities = new ArrayList<>();
    /**
     * Timestamps of selected folders; deleteRecordsByParentIds uses them to remove entries stored
     * inside those folders.
     */
    private List<Long> selectedTimestamps = new ArrayList<>();
    private boolean isAddMode;
    /**
     * True when the next select-all tap should check everything; kept in step with the adapter's
     * check-all callback.
     */
    private boolean selectAllPending = true;
    private Vibrator vibrator;
    private List<BookmarkDao> homeEntries;
    private SharedPreferences lablePrefs;
    private GridLayoutManager gridLayoutManager;
    private RelativeLayout permissionHintLayout;
    private TextView permissionTextView;
    private ImageView closeHintImage;

    /**
     * Builds the long-press menu from the layout and wires its items to the entity at
     * selectedPosition. The history page (pageType 1) gets only a delete item labelled for
     * history.
     */
    private DismissSafePopupWindow createPopupMenu() {
        View popView = View.inflate(context, R.layout.pop_favorite_menu_view, null);

        TextView deleteTextView = popView.findViewById(R.id.tv_delect_favorite);
        TextView editNameTextView = popView.findViewById(R.id.tv_edit_favorite_name);

        TextView levelUpTextView = popView.findViewById(R.id.tv_favorite_up);
        TextView levelDownTextView = popView.findViewById(R.id.tv_favorite_down);
        TextView bookmarksToHomepageView = popView.findViewById(R.id.tv_bookmarks_homepage);
        // True for every page except history, where rename, reorder and pin-to-home are hidden.
        boolean type = pageType != 1;
        deleteTextView.setText(context.getString(type ? R.string.fragment_item_delete_bookmark : R.string.fragment_item_delete_history));
        if (editNameTextView != null) {
            editNameTextView.setVisibility(type ? View.VISIBLE : View.GONE);
            levelUpTextView.setVisibility(type ? View.VISIBLE : View.GONE);
            levelDownTextView.setVisibility(type ? View.VISIBLE : View.GONE);
            bookmarksToHomepageView.setVisibility(type ? View.VISIBLE : View.GONE);
        }
        // On pageType 3 the rename and reorder items end up hidden while pin-to-home stays
        // visible, and the delete label is replaced with a literal string.
        if (pageType == 3) {
            editNameTextView.setVisibility(View.VISIBLE);
            editNameTextView.setVisibility(View.GONE);
            levelUpTextView.setVisibility(View.GONE);
            levelDownTextView.setVisibility(View.GONE);
            deleteTextView.setText("删除此书签");
        }
        // Pin-to-home works only on files; see pinToHomeScreen.
        bookmarksToHomepageView.setOnClickListener(v -> pinToHomeScreen(v));
        deleteTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses menuPosition rather than selectedPosition so a click after the menu was
                // dismissed (menuPosition -1) does nothing.
                int position = menuPosition;
                if (position == -1) {   //若已无菜单,则终止一切操作
                    return;
                }
                // On pages 0 and 2 outside add mode, deleting a folder asks for confirmation and
                // also removes its children, while a file goes straight to the subclass's
                // deleteAt; other pages always use deleteAt.
                if (!isAddMode && (pageType == 0 || pageType == 2)) {
                    UrlEntity entity = adapter.getUrlEntities().get(selectedPosition);
                    // Folder: remember its timestamp so the yes button, which takes the else
                    // branch for pendingAction 1, deletes both the folder and records whose parent
                    // id is that timestamp.
                    if (entity.getFiletype() == 1) {   // 1：文件夹
                        selectedTimestamps.add(entity.getTimestamp());
                        pendingAction = 1;
                        selectedEntities.add(entity);
                        showDeleteDialog(pendingAction);
                    }
                    // File: no dialog; the subclass removes the row at menuPosition directly.
                    if (entity.getFiletype() == 0) {     //0：文件
                        pendingAction = 0;
                        deleteAt(menuPosition);
                    }
                } else {
                    deleteAt(menuPosition);
                }
                popupMenu.dismiss();
            }
        });
        editNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file is renamed through AddFavoriteActivity with collecttype 1, while a folder
                // is renamed in place through the input dialog in mode 2, confirmed under
                // input_confirm.
                selectedEntity = adapter.getUrlEntities().get(selectedPosition);
                if (selectedEntity.getFiletype() == 0) {
                    Intent intent = new Intent(getActivity(), AddFavoriteActivity.class);
                    intent.putExtra("collecttype", 1);  //1：修改文件名
                    intent.putExtra("UrlEntity", selectedEntity);
                    intent.putExtra("parentfileid", 0);
                    intent.putExtra("createfoldername", "收藏");
                    startActivity(intent);
                } else {
                    // The dialog is reused while non-null; every path that closes it also nulls
                    // it, so the next opener builds a fresh one with its own mode.
                    if (nameInputDialog == null) {
                        nameInputDialog = new InputDialog(context, view -> BaseFragment.this.onClick(view), 2);
                    }
                    nameInputDialog.setInputText(selectedEntity.getTitle());
                    nameInputDialog.show();
                }
                popupMenu.dismiss();
            }
        });
        levelUpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // State 1 moves the entry to one end of its parent's order and state 2 to the
                    // other, via changeOrder; an index or database error is only logged and the
                    // menu still closes.
                    UrlEntity entity = adapter.getUrlEntities().get(selectedPosition);
                    changeOrder(entity, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupMenu.dismiss();
            }
        });
        levelDownTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UrlEntity entity = adapter.getUrlEntities().get(selectedPosition);
                    changeOrder(entity, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupMenu.dismiss();
            }
        });
        // Fixed 125dp by 176dp size, and outside touches dismiss it, which in turn resets
        // menuPosition through the listener below.
        DismissSafePopupWindow popupWindow = new DismissSafePopupWindow(popView);
        popupWindow.setWidth(BrowserUtils.dpToPxRounded(125));
        popupWindow.setHeight(BrowserUtils.dpToPxRounded(176));
        popupWindow.setOutsideTouchable(true);
        // 设置弹窗消失的监听事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Marks that no menu is open, so a late delete click is ignored.
                menuPosition = -1;
            }
        });
        return popupWindow;
    }

    private void hideHintView(View view) {
        permissionHintLayout.setVisibility(View.GONE);
    }

    /**
     * Copies the selected file to the home-page shortcuts as a TaskEntity. Folders are refused
     * with a toast, and a URL already present among the top labels is not added twice.
     */
    private void pinToHomeScreen(View view) {
        TaskEntity newEntity = new TaskEntity();
        UrlEntity entity = adapter.getUrlEntities().get(selectedPosition);
        if (entity.getFiletype() != 0) {  //0 文件  1 文件夹
            Toast.makeText(context, "文件夹不能发送哦！", Toast.LENGTH_SHORT).show();
            popupMenu.dismiss();
            return;
        }

        // An empty title falls back to the URL. truncateByWidth is used when it returns non-null,
        // otherwise the untruncated text.
        if (!entity.getTitle().isEmpty()) {
            newEntity.setTitle(BrowserUtils.truncateByWidth(entity.getTitle()) == null ? entity.getTitle() : BrowserUtils.truncateByWidth(entity.getTitle()));
        } else {
            newEntity.setTitle(BrowserUtils.truncateByWidth(entity.getUrl()) == null ? entity.getUrl() : BrowserUtils.truncateByWidth(entity.getUrl()));
        }

        String simpleDateFormat = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)).format(new Date());
        newEntity.setFolder("http://" + BrowserUtils.getHost(entity.getUrl()) + "/favicon.ico");
        newEntity.setTag(entity.getUrl());
        // Duplicates are detected by comparing each existing label's tag with this URL, since the
        // tag holds the page URL.
        List<TaskEntity> list = bookmarkDao.getTopLabels();
        for (TaskEntity taskEntity : list) {
            if (taskEntity.getTag().equals(entity.getUrl())) {
                Toast.makeText(context, "主页已存在相同导航！", Toast.LENGTH_SHORT).show();
                popupMenu.dismiss();
                return;
            }
        }

        // A sticky EventBus post is kept by the bus, so a subscriber that registers after this
        // point still receives the refresh request.
        if (bookmarkDao.saveLabel(newEntity, 2)) {
            EventBus.getDefault().postSticky("refreshLable");
            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
        }
        popupMenu.dismiss();

    }

    /**
     * Opens the entity at an adapter position. A position inside the hot-entries header (position
     * minus offset below 0) is ignored.
     */
    private void openItem(int position, int folderOffset) {

        if (position - folderOffset < 0)                             //减去热门导航占位后为负则不处理
            return;
        if (null != urlOpener && entities != null && entities.size() > 0) {
            String url = entities.get(position - folderOffset).getUrl();
            // pageType 3 clears the auto-transcode block for this URL before opening it.
            if (pageType == 3) {
                com.tormetra.publiccode.util.AppConfig2.setAutoTranscodeBlockDomain(context, url, false);
            }
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            urlOpener.onSearch(url);
        }
    }

    /**
     * 显示popup
     */
    private void showPopupAt(View view, int yOffset) {
        // The x offset puts the popup's left edge 117dp in from the item's right edge; at density
        // 3 with a 1080px item that is 1080 − 351 = 729px. Exceptions from showAtLocation are only
        // logged.
        try {
            popupMenu.showAtLocation(view, Gravity.NO_GRAVITY,
                    view.getWidth() - BrowserUtils.dpToPxRounded(117),
                    yOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by subclasses to remove the entity at an index into entities (already offset by
     * folderOffset).
     */
    public abstract void deleteAt(int position);

    /**
     * Sets the list's bottom margin in dp. The cast requires the RecyclerView's parent to be a
     * RelativeLayout.
     */
    private void setListBottomMargin(int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, BrowserUtils.dpToPxRounded(margin));
        recyclerView.setLayoutParams(layoutParams);
    }


    private void onClearClick(View v) {
        clearOrLogin();
    }

    /**
     * Sets the static refresh flag before leaving, so the list reloads in onResume when the user
     * comes back from the all-files settings screen.
     */
    private void onPermissionClick(View v) {
        shouldRefresh = true;
        BrowserUtils.openAllFilesSettings((Activity) context, 5000);
    }

    private void onEditClick(View v) {
        enterEditMode();
    }

    /**
     * Builds the confirm dialog of type 4 with the pending action as sub-type and this fragment as
     * listener, so its yes and no buttons arrive in onClick.
     */
    private void showDeleteDialog(int type) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setListener(this);
        builder.setType(4);
        builder.setSubType(type);
        dialog = builder.create();
        dialog.show();
    }


    // 短震动一次
    private void vibratePulse() {
        // Plays the pattern once (repeat index -1), then requests a plain 50ms vibration.
        long[] pattern = new long[]{50, 0, 0, 0};
        vibrator.vibrate(pattern, -1);
        vibrator.vibrate(50);

    }

    private void onHistoryClearClick(View v) {
        clearOrLogin();
    }

    /**
     * Creates the video-history DAO only when its database is open; onResume retries while it is
     * still null.
     */
    private void initVideoHistory() {
        SQLiteDatabase feautreDatabase = VideoDatabaseHelper.getInstance().getDatabase();
        if (feautreDatabase != null) {
            videoHistoryDao = new VideoHistoryDao(feautreDatabase, BrowserApplication.getInstance());
        }

    }

    /**
     * Called on a pool thread by refreshData. It must not touch views, and its result (possibly
     * null) is delivered through updateHandler.
     */
    public abstract ArrayList<UrlEntity> loadEntities();

    /**
     * Delete code read by the yes button: 0 files only, 1 folders only, 2 files and folders, 4
     * pageType 3 entries through NovelDao.
     */
    private int pendingAction = 0;

    /**
     * 修改收藏或者文件夹排序
     */
    private void changeOrder(UrlEntity entity, int state) {
        // Asks UrlOrderUtils for an order value at one edge of the entity's parent folder (state 1
        // or 2), stores it with flag 2, then reloads so the list shows the new order.
        long orderby = UrlOrderUtils.calcEdgeOrder(bookmarkDao,state,entity.getParentfileid());
        entity.setOrderby(orderby);
        //更新本地数据库
        bookmarkDao.updateRecordField(entity, 2);
        refreshData();
    }

    /**
     * 如果要滚到特定位置，使用 scrollToPositionSafe(recyclerView, pos)
     */
    private void scrollToPositionSafe(RecyclerView rv, int pos) {
        try {
            // Positions past the last adapter item are skipped, e.g. with 5 items any pos above 4
            // returns; an empty list skips every pos of 0 or more.
            if (adapter.getUrlEntities().size() - 1 < pos){
                return;
            }
            rv.scrollToPosition(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a full-width bottom sheet listing every folder. Picking one re-parents the selected
     * entities and reloads the list.
     */
    private void showFolderChooser(List<UrlEntity> selectedEntities) {
        folderList = bookmarkDao.getFolderRecords();
        BaseDialog menuDialog = new BaseDialog(getActivity(), R.style.BottomMenuDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_folder, null);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        MaxHeightRecyclerView mRecyclerView = view.findViewById(R.id.menu_recyclerview);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ChoseFolderBottomAdapter chosefolderAdapter = new ChoseFolderBottomAdapter(folderList, getActivity());
        mRecyclerView.setAdapter(chosefolderAdapter);
        TextView canael = view.findViewById(R.id.goto_folder_bottom_cancel);
        chosefolderAdapter.setItemClickListener(new ChoseFolderBottomAdapter.BottomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A folder's timestamp serves as its id: it becomes the parent id of moved
                // entries, as with the parent-id deletes and the FolderDetailActivity extra.
                long destinationParentId = folderList.get(position).getTimestamp();
                bookmarkDao.moveRecordsToParent(selectedEntities, destinationParentId);
                BrowserUtils.showToast(context.getString(R.string.sort_move_success));
                refreshData();
                menuDialog.dismiss();
            }
        });

        canael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
            }
        });

        menuDialog.setContentView(view);
        ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
        layoutparams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutparams);
        Window dialogWindow = menuDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomMenuDialogAnim);
        menuDialog.show();
    }

    private void onImportClick(View v) {
        showBottomMenu(2);
    }


    /**
     * Shared handler for the input dialog and the confirm dialog, which both pass this fragment as
     * their listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.activity_addfile_ad_close:
                nameInputDialog.dismiss();
                nameInputDialog = null;
                break;
            // Cancelling the confirm dialog drops every pending selection so the next delete
            // starts empty.
            case R.id.no_btn:
                selectedTimestamps.clear();
                selectedEntities.clear();
                dialog.dismiss();
                break;
            case R.id.yes_btn:
                try {
                    // Runs the delete chosen by pendingAction, then clears all three selection
                    // lists, reloads, and pushes local data when a login type is set. The dialog
                    // closes whether or not the delete succeeds.
                    if (pendingAction == 4) {
                        createNovelDao().deleteEntities(pendingEntities);
                    } else if (pendingAction == 0) {
                        createBookmarkDao().deleteRecords(selectedEntities);
                    } else {
                        createBookmarkDao().deleteRecords(selectedEntities);
                        createBookmarkDao().deleteRecordsByParentIds(selectedTimestamps);

                    }
                    pendingEntities.clear();
                    selectedTimestamps.clear();
                    selectedEntities.clear();
                    refreshData();
                    // A login type of 0 skips the upload; any other value syncs the deletion.
                    if (ConfigPrefs.getUserLoginType(context) != 0) {
                        BookmarkSyncManager.getInstance().uploadLocal(false);
                    }
                } catch (SQLiteFullException e) {
                    // A full database gets its own message; any other failure, including a missing
                    // database making the DAO call fail, shows a generic retry toast.
                    Toast.makeText(context, "存储空间已满，请及时清理", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(context, "失败，请重试", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
                break;
            // Validates the typed name, then creates a folder (mode 1) or renames selectedEntity
            // (mode 2). Any exception ends in a retry toast and leaves the dialog open.
            case R.id.input_confirm:
                try {
                    EditText inputEdit = nameInputDialog.getInput();
                    ArrayList<UrlEntity> eList = createBookmarkDao().getFolderRecords();
                    String createname = inputEdit.getText().toString();
                    // An empty name only shows a toast; the dialog stays open for another try.
                    if (createname.equals("")) {
                        BrowserUtils.showToastAtCenter(context.getString(R.string.add_favorite_name_empty));
                    } else {
                        // The name is checked against every folder title, renames included, so two
                        // folders can never share a title through this dialog.
                        boolean repetitiveName = false;
                        for (UrlEntity e : eList) {
                            if (createname.equals(e.getTitle())) {
                                repetitiveName = true;
                                break;
                            }
                        }
                        if (repetitiveName) {
                            BrowserUtils.showToastAtCenter(context.getString(R.string.add_favorite_name_exists));
                        } else {
                            // Mode 1 builds a top-level folder (type 2, filetype 1) with the
                            // current time as its timestamp, which also becomes its id.
                            if (nameInputDialog.getMode() == 1) {
                                UrlEntity u = new UrlEntity();
                                u.setTitle(createname);
                                u.setTimestamp(System.currentTimeMillis());
                                u.setType(2);
                                u.setFiletype(1);//1 文件夹  0文件

                                try {
                                    // 没有可用排序值时用创建时间排序
                                    long topOrder = UrlOrderUtils.calcEdgeOrder(bookmarkDao, 3, u.getParentfileid());
                                    // calcEdgeOrder returns -1 when no order value is available;
                                    // the creation time is then used as the order.
                                    final long newOrder = (topOrder == -1L) ? u.getTimestamp() : topOrder;
                                    u.setOrderby(newOrder);
                                    bookmarkDao.insertRecord(u);
                                    BrowserUtils.showToastAtCenter(context.getString(R.string.collect_folder_created));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // Mode 2: the title is changed on the shared entity before the
                                // update so the adapter shows it at once.
                                String oldTitle = selectedEntity.getTitle();
                                selectedEntity.setTitle(createname);
                                try {
                                    bookmarkDao.updateRecordTitle(selectedEntity);
                                    BrowserUtils.showToastAtCenter(context.getString(R.string.change_name_success));
                                } catch (Exception e) {
                                    // The in-memory title is restored before rethrowing so the
                                    // list does not show a name the database never stored.
                                    selectedEntity.setTitle(oldTitle);
                                    throw e;
                                }
                            }
                            // Clears the field, closes and drops the dialog, and reloads; this
                            // runs only after a successful create or rename.
                            inputEdit.setText("");
                            nameInputDialog.dismiss();
                            nameInputDialog = null;
                            refreshData();
                        }
                    }
                } catch (Exception e) {
                    try {
                        Toast.makeText(context.getApplicationContext(), "失败，请重试", Toast.LENGTH_SHORT).show();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
                break;
            case R.id.input_cancel:
                nameInputDialog.dismiss();
                nameInputDialog = null;
                break;

            default:
                break;
        }
    }

    /**
     * Reads the type, isadd and type_from arguments (the arguments bundle must be present), binds
     * every view, and sets bar visibility for the mode. bookmarkDao is created only when the
     * database is open and stays null otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(context, R.layout.fragment_bookmark_list, null);
        Bundle args = getArguments();
        pageType = args.getInt("type");
        isAddMode = args.getBoolean("isadd", false);
        isTypeFrom = args.getBoolean("type_from", false);
        lablePrefs = context.getSharedPreferences("LableisChanged", Context.MODE_PRIVATE);

        recyclerView = v.findViewById(R.id.recycler_view);

        topLayout = v.findViewById(R.id.top_layout);
        historyClearButton = v.findViewById(R.id.btn_history_clear);
        clearButton = v.findViewById(R.id.btn_clear);
        importExportButton = v.findViewById(R.id.btn_import_export);
        importButton = v.findViewById(R.id.btn_import);
        editButton = v.findViewById(R.id.btn_edit);
        videoHistoryLayout = v.findViewById(R.id.video_history_layout);
        normalBottomLayout = v.findViewById(R.id.normal_bottom_layout);
        editBottomLayout = v.findViewById(R.id.edit_bottom_layout);
        moveButton = v.findViewById(R.id.btn_move);
        selectAllButton = v.findViewById(R.id.btn_select_all);
        deleteButton = v.findViewById(R.id.btn_delete);
        cancelButton = v.findViewById(R.id.btn_cancel);
        permissionHintLayout = v.findViewById(R.id.hintOpensetupStorePermission);
        permissionTextView = v.findViewById(R.id.openSystemPermission);
        closeHintImage = v.findViewById(R.id.closeHintView);
        //默认隐藏，根据版本判断是否展示
        permissionHintLayout.setVisibility(View.GONE);
        this.initVideoHistory();
        permissionTextView.setOnClickListener(v1 -> onPermissionClick(v1));
        closeHintImage.setOnClickListener(v1 -> hideHintView(v1));
        // The storage-permission hint shows only for adapter user types 1 or 2 that still lack
        // storage permission; onResume repeats the check after the user returns from settings.
        if ((AppConfig2.getAdapterAndroid11UserType(context) == 1 || AppConfig2.getAdapterAndroid11UserType(context) == 2) &&
                !BrowserUtils.hasStoragePermission(context, PermissionHelper.storagePermissions)) {
            permissionHintLayout.setVisibility(View.VISIBLE);
        }
        videoHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoHistoryActivity.class);
                WebUtils.startActivitySafely(context, intent);
            }
        });
        // Add mode hides every bar and uses a zero bottom margin; other modes reserve 48dp for the
        // bottom buttons.
        if (isAddMode) {
            setListBottomMargin(0);
            videoHistoryLayout.setVisibility(View.GONE);
            historyClearButton.setVisibility(View.GONE);
            normalBottomLayout.setVisibility(View.GONE);
        } else {
            setListBottomMargin(48);

            // History page: clear button and video-history row (unless isTypeFrom); other pages
            // get the bookmark bar with edit, clear and import.
            if (pageType == 1) {
                videoHistoryLayout.setVisibility(isTypeFrom ? View.GONE : View.VISIBLE);
                historyClearButton.setVisibility(View.VISIBLE);
                normalBottomLayout.setVisibility(View.GONE);
            } else {
                historyClearButton.setVisibility(View.GONE);
                normalBottomLayout.setVisibility(View.VISIBLE);
                videoHistoryLayout.setVisibility(View.GONE);
            }
            editBottomLayout.setVisibility(View.GONE);

            // pageType 3 hides clear, import-export and import; updateEmptyState repeats this
            // after each load.
            clearButton.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);
            importExportButton.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);
            importButton.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);

            historyClearButton.setOnClickListener(v1 -> onHistoryClearClick(v1));
            clearButton.setOnClickListener(v1 -> onClearClick(v1));
            importExportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "该功能尚在开发中，即将上线", Toast.LENGTH_SHORT).show();
                    BrowserUtils.logEvent("click_browser_import_export_num");
                }
            });
            importButton.setOnClickListener(v1 -> onImportClick(v1));
            editButton.setOnClickListener(v1 -> onEditClick(v1));
        }

        // A new DAO over the shared database; onViewCreated passes it to the adapter, so this
        // method must run first.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (database != null) {
            bookmarkDao = new BrowserDao(database, BrowserApplication.getInstance());
        }
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Refreshes on return from the user centre only when a login now exists; otherwise it consumes
     * the static shouldRefresh flag. Then it updates the video-history row and the permission
     * hint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needReload && ConfigPrefs.getUserLoginType(context) != 0) {
            refreshData();
        } else if (shouldRefresh) {
            refreshData();
            shouldRefresh = false;
        }
        // The video-history row shows only on the history page outside isTypeFrom and only when at
        // least one video record exists.
        if (!isTypeFrom && pageType == 1) {
            if (videoHistoryDao == null) {
                this.initVideoHistory();
            }
            if (videoHistoryDao != null) {
                if (videoHistoryDao.getAll().size() > 0) {
                    videoHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    videoHistoryLayout.setVisibility(View.GONE);
                }
            }
        } else {
            videoHistoryLayout.setVisibility(View.GONE);
        }
        // Cleared on every resume, so a return without login does not reload on a later resume
        // either.
        needReload = false;
        try {
            if ((AppConfig2.getAdapterAndroid11UserType(context) == 1 || AppConfig2.getAdapterAndroid11UserType(context) == 2) &&
                    !BrowserUtils.hasStoragePermission(context, PermissionHelper.storagePermissions)) {
                permissionHintLayout.setVisibility(View.VISIBLE);
            } else {
                //默认隐藏，根据版本判断是否展示
                permissionHintLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the adapter over the still-empty list, loads hot entries for isTypeFrom, installs
     * listeners and the popup, and starts the first background load via refreshData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bookmarkDao comes from onCreateView and may be null here; the adapter and drag helper
        // receive it as is.
        adapter = new MyFragmentAdapter(context, entities, isAddMode, bookmarkDao, urlOpener);
        emptyView = view.findViewById(R.id.empty_view);
        folderOffset = 0;
        if (isTypeFrom) {
            try {
                // Hot entries are the labels stored at position "1". When not reviewed, the fifth
                // entry's folder text is replaced; with fewer than five entries the exception is
                // swallowed.
                homeEntries = bookmarkDao.getLabelsByPosition("1");
                if (!ConfigPrefs.isReviewed(context)) {
                    // 用视频标签替代原标签
                    homeEntries.get(4).folder = "视频";
                }
            } catch (Exception e) {
            }
            adapter.setHotItems(homeEntries);
            // One header row when hot entries exist, none otherwise; every adapter-to-entity index
            // conversion subtracts this.
            folderOffset = homeEntries != null && homeEntries.size() > 0 ? 1 : 0;
        }
        // A one-column grid, so rows stack like a plain vertical list.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The list is still empty here, so this restore does nothing; updateHandler repeats it
        // once data arrives.
        if (pageType == 3) {
            // 恢复保存的滚动位置
            scrollToPositionSafe(recyclerView, ConfigPrefs.getBookmarkRecyclerViewPosition(context));
        }


        recyclerView.setAdapter(adapter);
        // Saves the first visible position for pageType 3 whenever the scroll state changes, and
        // hides the keyboard on downward scrolls (dy > 0).
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取当前RecyclerView中第一个子项的位置
                int firstVisibleItem = 0;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        View firstChild = recyclerView.getChildAt(0);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
                        // The adapter position of child 0, i.e. the topmost laid-out row; any
                        // error is ignored and nothing is saved.
                        firstVisibleItem = params.getViewAdapterPosition();

                        if (pageType == 3) {
                            ConfigPrefs.setBookmarkRecyclerViewPosition(context, firstVisibleItem);
                        }
                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    WebUtils.hideKeyboard((Activity) context);
                }

            }
        });
        adapter.setItemClickListener(new MyFragmentAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(View rcustomCardView, int position) {
                // The tap is handled only when ClickThrottle.isFastClick returns true.
                if (ClickThrottle.isFastClick(context)) {
                    try {
                        // While the menu is showing, a tap only closes it and opens nothing.
                        if (popupMenu != null && popupMenu.isShowing()) {
                            popupMenu.dismiss();
                        } else {
                            if (entities == null) {
                                return;
                            }
                            // Folders open FolderDetailActivity with the folder's timestamp as its
                            // id; files go through openItem. Errors are logged and reported to
                            // analytics.
                            int filetype = entities.get(position - folderOffset).getFiletype();
                            if (filetype == 1) {                      //0 文件  1 文件夹

                                Intent intent = new Intent(getActivity(), FolderDetailActivity.class);
                                intent.putExtra("timestamp", entities.get(position - folderOffset).getTimestamp());
                                intent.putExtra("foldername", entities.get(position - folderOffset).getTitle());
                                startActivity(intent);

                            } else {
                                openItem(position, folderOffset);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AnalyticsHelper.reportException(context, e);
                    }
                }
            }
        });

        /*
         * 列表item 长按事件
         * */
        adapter.setItemLongClickListener(new MyFragmentAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(View recyclerView, int position) {
                // A second long press while the menu is open just closes it.
                if (popupMenu != null && popupMenu.isShowing()) {
                    popupMenu.dismiss();
                } else {
                    // A fresh menu each time, focusable so a touch outside dismisses it.
                    popupMenu = createPopupMenu();
                    popupMenu.setFocusable(true);
                    // Both indices are stored without the header offset, e.g. position 4 with a
                    // hot header gives 3.
                    selectedPosition = position - folderOffset;
                    vibratePulse();
                    int[] location = new int[2];
                    recyclerView.getLocationOnScreen(location);
                    // The menu's y is the pressed item's screen top plus 54dp; at density 3 an
                    // item at y 600 gives 762.
                    int y = location[1] + BrowserUtils.dpToPxRounded(54);
                    showPopupAt(recyclerView, y);
                    menuPosition = position - folderOffset; //减去热门导航占位
                }
            }
        });

        /*
         *   全选监听事件
         * */
        adapter.setCheckAllListener(new MyFragmentAdapter.CheckAllListener() {
            @Override
            public void onCheckAll(Boolean isCheck) {
                // Keeps the select-all button text and selectAllPending in step when the adapter
                // reports that all items became checked or unchecked.
                if (isCheck) {
                    selectAllButton.setText("取消全选");
                    selectAllPending = false;
                } else {
                    selectAllButton.setText("全选");
                    selectAllPending = true;
                }
            }
        });

        InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        createPopupMenu();
        popupMenu = createPopupMenu();
        // pageType 3 uses no bottom margin; other pages leave 48dp above the bottom buttons.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        if (pageType == 3) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = WebUtils.dpToPx(context, 48);   //底部空出48dp，给按钮组留空间
        }

        recyclerView.setLayoutParams(layoutParams);
        // Runs against the still-empty list, so the empty state shows until the first load
        // arrives.
        updateEmptyState(entities);
        refreshData();
    }

    /**
     * Returns a new DAO over the current database on each call, or null when the database is not
     * open.
     */
    protected BrowserDao createBookmarkDao() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            return null;
        }
        return new BrowserDao(db, context);
    }

    /**
     * Returns a new NovelDao over the DbManager database on each call, or null when that database
     * is not open.
     */
    protected NovelDao createNovelDao() {
        SQLiteDatabase db = DbManager.getInstance(context).getDatabase();
        if (db == null) {
            return null;
        }
        return new NovelDao(db, context);
    }

    /**
     * 进入编辑模式
     */
    public void enterEditMode() {
        // Swaps the normal bar for the edit bar, installs the edit-bar listeners, and toggles the
        // adapter's edit mode. The move button is hidden on pageType 3.
        normalBottomLayout.setVisibility(View.GONE);
        editBottomLayout.setVisibility(View.VISIBLE);
        recyclerView.setEnabled(false);
        moveButton.setVisibility(pageType != 3 ? View.VISIBLE : View.GONE);


        // Move takes the adapter's checked entities: none gives a toast, and any folder among them
        // aborts the whole move.
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                selectedEntities = adapter.getCheckedEntities();
                if (selectedEntities.size() == 0) {
                    BrowserUtils.showToast(getActivity().getString(R.string.add_folder_no_select_move));
                } else {
                    for (int i = 0; i < selectedEntities.size(); i++) {
                        if (selectedEntities.get(i).getFiletype() == 1) {
                            BrowserUtils.showToast(getActivity().getString(R.string.add_folder_cannot_move));
                            return;
                        }
                    }
                    showFolderChooser(selectedEntities);
                }
            }

        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all works only in edit mode: it sets isCheck on every entity, flips the
                // button text and state, then redraws.
                if (adapter.editMode) {
                    if (selectAllPending) {
                        selectAllButton.setText("取消全选");
                        if (entities != null) {
                            for (int i = 0; i < entities.size(); i++) {
                                entities.get(i).isCheck = true;
                            }
                        }
                        selectAllPending = false;
                    } else {
                        selectAllButton.setText("全选");
                        if (entities != null) {
                            for (int i = 0; i < entities.size(); i++) {
                                entities.get(i).isCheck = false;
                            }
                        }
                        selectAllPending = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete: on pageType 3 the checked entries go to pendingEntities with action 4;
                // otherwise the selection is classified into files and folders before the confirm
                // dialog opens.
                selectedEntities = adapter.getCheckedEntities();
                if (selectedEntities.size() == 0) {
                    BrowserUtils.showToast(getActivity().getString(pageType == 3 ? R.string.add_favorite_no_select_novel : R.string.add_favorite_no_select_delete));
                } else {
                    if (pageType == 3) {
                        pendingEntities = adapter.getCheckedEntities();
                        pendingAction = 4;
                    } else {
                        boolean haveFolderContains = false;
                        boolean isFileContains = false;
                        // Folder timestamps are collected so their children can be deleted by
                        // parent id; the two flags record which kinds were selected.
                        for (int i = 0; i < selectedEntities.size(); i++) {
                            if (selectedEntities.get(i).getFiletype() == 1) {   // 1：文件夹
                                selectedTimestamps.add(selectedEntities.get(i).getTimestamp());
                                haveFolderContains = true;
                            }
                            if (selectedEntities.get(i).getFiletype() == 0) {     //0：文件
                                isFileContains = true;
                            }
                        }

                        // Both kinds give 2, folders only 1, files only 0; codes 1 and 2 take the
                        // same delete path in onClick.
                        if (haveFolderContains == true && isFileContains == true) { //选中了同时有文件和文件夹
                            pendingAction = 2;
                        } else if (haveFolderContains == true && isFileContains == false) { //选中了文件夹
                            pendingAction = 1;
                        } else if (haveFolderContains == false && isFileContains == true) { //选中纯文件
                            pendingAction = 0;
                        }
                    }
                    showDeleteDialog(pendingAction);

                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode needs a non-empty list: it unchecks everything, restores the
                // normal bar, re-enables the list and toggles edit mode back.
                if (entities != null && entities.size() > 0) {
                    selectAllButton.setText("全选");
                    for (int i = 0; i < entities.size(); i++) {
                        entities.get(i).isCheck = false;
                    }
                    selectAllPending = true;
                    //切换底栏，刷新列表
                    normalBottomLayout.setVisibility(View.VISIBLE);
                    editBottomLayout.setVisibility(View.GONE);
                    recyclerView.setEnabled(true);
                    adapter.editMode = !adapter.editMode;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A toggle, so calling this method while already in edit mode switches edit mode off;
        // compact rows are used for pageType 3.
        adapter.editMode = !adapter.editMode;
        adapter.setCompact(pageType == 3);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets empty-view, list and button visibility from the loaded list; a null list leaves
     * everything unchanged.
     */
    public void updateEmptyState(ArrayList<UrlEntity> entities) {
        if (entities == null) {
            return;
        }
        // Add mode hides every bar with a zero margin and shows only the empty view or the list.
        if (isAddMode) {
            historyClearButton.setVisibility(View.GONE);
            videoHistoryLayout.setVisibility(View.GONE);
            normalBottomLayout.setVisibility(View.GONE);
            editBottomLayout.setVisibility(View.GONE);
            setListBottomMargin(0);
            if (entities.size() == 0) {
                //显示空界面
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            return;
        }
        // Outside add mode the list always keeps the 48dp bottom margin set here.
        setListBottomMargin(48);
        if (entities.size() == 0) {
            // With isTypeFrom an empty list shows no empty view, and the list stays visible.
            if (isTypeFrom) {
                emptyView.setVisibility(View.GONE);
                historyClearButton.setVisibility(View.GONE);

                normalBottomLayout.setVisibility(View.GONE);
                editBottomLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                if (pageType == 1) {
                    historyClearButton.setVisibility(View.VISIBLE);

                    normalBottomLayout.setVisibility(View.GONE);
                    editBottomLayout.setVisibility(View.GONE);
                } else {
                    historyClearButton.setVisibility(View.GONE);
                    videoHistoryLayout.setVisibility(View.GONE);
                    // The normal bar shows only while the edit bar is hidden, so a reload during
                    // editing keeps the edit bar in place.
                    if (editBottomLayout.getVisibility() == View.GONE) {
                        normalBottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        normalBottomLayout.setVisibility(View.GONE);
                    }
                    // An empty bookmark list greys out and disables edit, move, select-all and
                    // delete, with a darker grey in night mode.
                    int colorGray = Color.parseColor(BrowserApplication.nightMode ? "#353c41" : "#C8C8C8");
                    editButton.setTextColor(colorGray);
                    editButton.setClickable(false);
                    editButton.setEnabled(false);
                    moveButton.setTextColor(colorGray);
                    moveButton.setClickable(false);
                    moveButton.setEnabled(false);
                    selectAllButton.setTextColor(colorGray);
                    selectAllButton.setClickable(false);
                    selectAllButton.setEnabled(false);
                    deleteButton.setTextColor(colorGray);
                    deleteButton.setClickable(false);
                    deleteButton.setEnabled(false);

                }
                // The empty view replaces the list on pages without the hot-entries header.
                recyclerView.setVisibility(View.GONE);

            }
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A non-empty list shows the list again and hides clear, import-export and import on
            // pageType 3.
            clearButton.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);
            importExportButton.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);
            importButton.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);
            if (pageType == 1) {
                historyClearButton.setVisibility(View.VISIBLE);
                normalBottomLayout.setVisibility(View.GONE);
                editBottomLayout.setVisibility(View.GONE);
            } else {
                historyClearButton.setVisibility(View.GONE);
                videoHistoryLayout.setVisibility(View.GONE);
                // Keeps whichever bottom bar is active, as in the empty branch.
                if (editBottomLayout.getVisibility() == View.GONE) {
                    normalBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    normalBottomLayout.setVisibility(View.GONE);
                }

                int colorOrange = BrowserApplication.nightMode ? context.getResources().getColor(R.color.tv_night) : context.getResources().getColor(R.color.tv_title_color);
                editButton.setTextColor(colorOrange);
                editButton.setClickable(true);
                editButton.setEnabled(true);
                selectAllButton.setTextColor(colorOrange);
                selectAllButton.setClickable(true);
                selectAllButton.setEnabled(true);
                deleteButton.setTextColor(colorOrange);
                deleteButton.setClickable(true);
                deleteButton.setEnabled(true);
                cancelButton.setTextColor(colorOrange);
                boolean isFolderContains = false;

                // Scans for any folder; the move button is re-enabled only when at least one entry
                // is a folder, and otherwise keeps its previous state.
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getFiletype() == 1) {
                        isFolderContains = true;
                    }
                }
                if (isFolderContains) {
                    moveButton.setTextColor(colorOrange);
                    moveButton.setClickable(true);
                    moveButton.setEnabled(true);
                }
            }
        }

    }

    /**
     * 显示底部菜单
     */
    public void showBottomMenu(int state) {
        // Full-width bottom sheet. State 1 shows the add section, whose items only close the
        // sheet; any other state shows import, export and cancel.
        BaseDialog menuDialog = new BaseDialog(getActivity(), R.style.BottomMenuDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bookmark_bottom_menu, null);
        LinearLayout mline = view.findViewById(R.id.menu_add);
        LinearLayout mline2 = view.findViewById(R.id.menu_import_export);
        TextView mTextView = view.findViewById(R.id.btn_add_favorite_from_currentpage);
        TextView mTextView2 = view.findViewById(R.id.btn_creat_folder);
        TextView mTextView3 = view.findViewById(R.id.btn_add_bookmark);
        TextView mTextViewImport = view.findViewById(R.id.btn_text_import);
        TextView mTextViewExport = view.findViewById(R.id.btn_text_export);
        TextView mTextViewCancel = view.findViewById(R.id.btn_text_cancel);
        if (state == 1) {
            mline.setVisibility(View.VISIBLE);
            mline2.setVisibility(View.GONE);
            mTextView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });

            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });

            mTextView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });
        } else {
            mline.setVisibility(View.GONE);
            mline2.setVisibility(View.VISIBLE);
            mTextViewImport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The import item opens the name dialog in mode 1, whose confirm creates a
                    // top-level folder in onClick.
                    menuDialog.dismiss();
                    //收藏夹
                    if (nameInputDialog == null) {
                        nameInputDialog = new InputDialog(context, v1 -> BaseFragment.this.onClick(v1), 1);
                    }
                    nameInputDialog.show();
                }
            });
            // The export item opens AddFavoriteActivity with collecttype 3 under parent id 0.
            mTextViewExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                    Intent intent = new Intent(getActivity(), AddFavoriteActivity.class);
                    intent.putExtra("collecttype", 3);
                    intent.putExtra("parentfileid", 0);
                    intent.putExtra("createfoldername", "收藏");
                    startActivity(intent);
                }
            });
            mTextViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });
        }
        menuDialog.setContentView(view);
        ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
        layoutparams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutparams);
        Window dialogWindow = menuDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomMenuDialogAnim);
        menuDialog.show();
    }

    /**
     * 处理触摸时候隐藏聚焦的popupWindow
     *
     * @param action
     * @param x
     * @param y
     * @return
     */
    public boolean dismissPopupOnTouch(int action, float x, float y) {
        // Returns true when the touch closed an open menu, so the caller can consume it; the
        // action and coordinates are not read.
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();  //聚焦状态下 点击在屏幕空白位置可关闭popo
            return true;
        }

        return false;
    }

    /**
     * Starts a background load whose result reaches updateHandler. For isTypeFrom it also reloads
     * the hot entries on the calling thread, except on the first call.
     */
    public void refreshData() {
        ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Skips the load when called before onViewCreated has built the adapter.
                if (adapter == null)
                    return;
                ArrayList<UrlEntity> loaded = loadEntities();
                // Message what 0 carries the loaded list (possibly null) to the handler's thread.
                updateHandler.obtainMessage(0, loaded).sendToTarget();
            }
        });

        // The first call is skipped because onViewCreated has just loaded the hot entries.
        if (isTypeFrom) {
            if (firstLoad) { //第一次加载不刷新热门网址
                firstLoad = false;
                return;
            }
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (database == null) {
                return;
            }
            // Reloads the hot entries and recomputes folderOffset so later index conversions match
            // the new header.
            homeEntries = new BrowserDao(database, context).getLabelsByPosition("1");
            try {
                if (!ConfigPrefs.isReviewed(context)) {
                    homeEntries.get(4).folder = "视频";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.setHotItems(homeEntries);
            folderOffset = homeEntries != null && homeEntries.size() > 0 ? 1 : 0;
            adapter.notifyHotAdapter();
        }

    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the fragment; there it applies loaded lists to the adapter.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The field takes the message's list even when it is null, which later readers of
                // entities check for.
                entities = (ArrayList<UrlEntity>) msg.obj;
            }
            if (msg.what == 0 && entities != null) {
                adapter.setUrlEntities(entities);
                // The previous drag helper is detached first so only one helper is bound to the
                // RecyclerView.
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                // A new drag helper over the new list and bookmarkDao, with parent id 0.
                itemTouchHelper = (new UrlDragHelper()).createDragHelper(
                        adapter,
                        entities,
                        bookmarkDao,
                        0L);
                itemTouchHelper.attachToRecyclerView(recyclerView);
                // pageType 3 restores the saved scroll position now that the list has items.
                if (pageType == 3 && gridLayoutManager != null) {
                    // 恢复保存的滚动位置
                    scrollToPositionSafe(recyclerView, ConfigPrefs.getBookmarkRecyclerViewPosition(context));
                }

                adapter.setTouchHelper(itemTouchHelper);
                adapter.notifyDataSetChanged();
                updateEmptyState(entities);

            }
        }
    };


    /**
     * History page: confirms and then deletes every type-1 record. Other pages: with a login,
     * uploads everything; without one, opens the user centre for a result.
     */
    public void clearOrLogin() {
        if (pageType == 1) {
            ActionDialog actionDialog = new ActionDialog(context, new ActionDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    // Without a DAO the confirm does nothing.
                    if (bookmarkDao == null) {
                        return;
                    }
                    bookmarkDao.deleteRecordsByType(1);
                    try {
                        if (entities != null) {
                            // The shared list is cleared in place, so the adapter's list reference
                            // empties without a reload.
                            entities.clear();
                        }

                        adapter.notifyDataSetChanged();
                        updateEmptyState(entities);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                }

            }, R.style.Theme_MyDialog_ActionDialog);
            actionDialog.setDialogTitle(context.getString(R.string.fragment_history_clear_title));
            actionDialog.setCancelText("取消");
            actionDialog.setConfirmText("确认");
            actionDialog.setCancelable(true);
            actionDialog.show();
            actionDialog.showResult();

            return;
        }
        // Any non-zero login type counts as logged in.
        if (ConfigPrefs.getUserLoginType(context) != 0) {
            BookmarkSyncManager.getInstance().uploadAll();
            return;
        }
        // The flag makes onResume reload once the user centre returns with a login.
        needReload = true;
        Intent intent = new Intent(context, UserCentreActivity.class);
        intent.putExtra("from", 1);
        ((Activity) context).startActivityForResult(intent, 2070);
    }
}

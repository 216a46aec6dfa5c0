/*
 * Shows the bookmarks and subfolders stored under one folder, whose id comes from the launching
 * intent as "timestamp", and lets the user open, add, edit, reorder, move and delete them.
 * refreshList reloads the rows from BrowserDao by parent id. It then updates the empty view, the
 * adapter and a fresh drag helper, and almost every action ends by calling it. A long-press
 * records the row position in selectedPosition and opens a popup menu whose actions read the
 * adapter list at that index. Edit mode swaps the bottom bars. Delete and move collect the checked
 * rows into selectedUrls first, and the delete then waits for the CommonDialog's yes or no
 * buttons, which come back through onClick.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.adapter.ChoseFolderBottomAdapter;
import com.cy.browser.adapter.FolderDetailAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.fragment.BaseFragment;
import com.cy.browser.utils.BookmarkSyncManager;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.UrlDragHelper;
import com.cy.browser.utils.UrlOrderUtils;
import com.cy.browser.view.MaxHeightRecyclerView;
import com.cy.browser.view.dialog.CommonDialog;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.util.DismissSafePopupWindow;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

public class FolderDetailActivity extends RootActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private LinearLayout normalBottomLayout;
    private LinearLayout editBottomLayout;
    private LinearLayout emptyLayout;

    private Button moveButton;
    private Button selectAllButton;
    private Button deleteButton;
    private Button cancelButton;
    private TextView addFavoriteText; //添加收藏
    private TextView editText; //编辑收藏

    /**
     * Id of the folder being shown, read from the "timestamp" extra with -1002 when it is missing;
     * it is the parent id for loading rows, adding favorites and drag reordering.
     */
    private long folderTimestamp;
    private String folderName;

    /**
     * Static flag that other code can set; onResume reruns setupList when it is true and then
     * clears it.
     */
    public static boolean needReload = false;

    private FolderDetailAdapter adapter;
    private BrowserDao urlDao;

    /**
     * Children of this folder as last loaded by refreshList, which replaces the list each time;
     * select-all and cancel write isCheck straight onto its elements.
     */
    private ArrayList<UrlEntity> urlList = new ArrayList<>();
    /**
     * True means the next tap on the select-all button checks every row; false means it unchecks
     * them.
     */
    private boolean selectAllNext = true;
    private List<?> placeholderList = new ArrayList<>();
    private ArrayList<UrlEntity> folderList = new ArrayList<>();
    /**
     * Rows picked for delete or move, taken from the adapter's checked items; cleared after the
     * delete dialog's yes or no.
     */
    private List<UrlEntity> selectedUrls = new ArrayList<>();

    /**
     * Chosen from the selection in the delete case: 0 only favorites, 1 only folders, 2 both. It
     * becomes the dialog subtype, and any value other than 0 also deletes the children of the
     * selected folders.
     */
    private int moveMode = 0;
    /**
     * Timestamps of selected folders (filetype 1), deleted as parent ids so the folders' contents
     * go with them.
     */
    private List<Long> selectedTimestamps = new ArrayList<>();
    private CommonDialog choiceDialog;
    private DismissSafePopupWindow popupWindow;
    private ItemTouchHelper itemTouchHelper;
    private Vibrator vibrator;
    private int pressedPosition = -1;
    /**
     * Adapter position of the last long-pressed row; the popup's actions index
     * adapter.getDataList() with it.
     */
    private int selectedPosition;


    /**
     * Direction 1 goes to moveItem; an exception such as a stale index is only printed, and the
     * popup is dismissed either way.
     */
    private void moveUp(View view) {
        try {
            UrlEntity entity = adapter.getDataList().get(selectedPosition);
            moveItem(entity, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupWindow.dismiss();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_folder_detail);
        backLayout = findViewById(R.id.backLay);
        titleText = findViewById(R.id.title_title_tv);
        editBottomLayout = findViewById(R.id.edit_bottom);
        emptyLayout = findViewById(R.id.ll_empty);
        moveButton = findViewById(R.id.moveto_button);
        selectAllButton = findViewById(R.id.selectAll_button);
        deleteButton = findViewById(R.id.delete_button);
        cancelButton = findViewById(R.id.cancel_button);
        normalBottomLayout = findViewById(R.id.normal_bottom);
        addFavoriteText = findViewById(R.id.tv_add_favorite);
        editText = findViewById(R.id.tv_edit);

        moveButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        addFavoriteText.setOnClickListener(this);
        editText.setOnClickListener(this);
        titleText.setText(folderName);
        backLayout.setOnClickListener(this);

        // urlDao stays null when DatabaseManager has no open database.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db != null) {
            urlDao = new BrowserDao(db, BrowserApplication.getInstance());
        }
    }

    /**
     * Same as moveUp but passes direction 2 to moveItem.
     */
    private void moveDown(View view) {
        try {
            UrlEntity entity = adapter.getDataList().get(selectedPosition);
            moveItem(entity, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupWindow.dismiss();
    }

    /**
     * Opens a bottom sheet listing the target folders and moves the given rows under the one
     * tapped, then reloads this list.
     */
    private void showFolderChooser(List<UrlEntity> urls) {

        // The folder being shown is removed from the choices so rows are not offered a move into
        // the folder they already sit in.
        folderList = urlDao.getFolderRecords();

        for (int i = 0; i < folderList.size(); i++) {
            if (Long.valueOf(folderList.get(i).getTimestamp()) == folderTimestamp) {
                folderList.remove(i);
            }
        }

        // Synthetic root entry with timestamp 0 is put first, so picking it moves the rows to
        // parent id 0.
        UrlEntity collectFolder = new UrlEntity();
        collectFolder.setTitle("收藏");
        long currentTime = System.currentTimeMillis();
        collectFolder.setTimestamp(0);
        collectFolder.setType(2);
        collectFolder.setOrderby(currentTime);

        folderList.add(0, collectFolder);

        BaseDialog dialog = new BaseDialog(this, R.style.dialog_theme);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fragment_dialog_choose_dir, null);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        MaxHeightRecyclerView rv = dialogView.findViewById(R.id.choice_recycler_view);
        rv.setLayoutManager(layoutManager);
        ChoseFolderBottomAdapter adapter = new ChoseFolderBottomAdapter(folderList, this);
        rv.setAdapter(adapter);
        TextView cancelButton = dialogView.findViewById(R.id.tv_choice_cancel);

        adapter.setItemClickListener(new ChoseFolderBottomAdapter.BottomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();

                // The chosen entry's timestamp becomes the new parent id of every row in urls.
                long targetParentId = folderList.get(position).getTimestamp();
                urlDao.moveRecordsToParent(urls, targetParentId);
                BrowserUtils.showToast(getString(R.string.move_success));

                refreshList();

                // Tells BaseFragment screens to reload, since the moved rows also change other
                // folders.
                BaseFragment.shouldRefresh = true;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        ViewGroup.LayoutParams lp = dialogView.getLayoutParams();
        // The dialog content is stretched to the full screen width and docked to the bottom below.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(lp);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.show();

    }


    /**
     * Short haptic pulse for a long-press; relies on vibrator having been set in setupList.
     */
    @SuppressLint("MissingPermission")
    private void vibrate() {
        long[] pattern = {50, 0, 0, 0};
        vibrator.vibrate(pattern, -1);
        vibrator.vibrate(50);
    }

    /**
     * Builds the long-press menu with four actions: move to another folder, edit, move up and move
     * down. Each one acts on the row at selectedPosition and closes popupWindow afterwards.
     */
    private DismissSafePopupWindow createPopupWindow() {

        @SuppressLint("InflateParams") View popupView = View.inflate(this, R.layout.pop_favorite_menu_view, null);

        TextView moveToItem = popupView.findViewById(R.id.tv_delect_favorite);
        TextView editItem = popupView.findViewById(R.id.tv_edit_favorite_name);
        TextView moveUpItem = popupView.findViewById(R.id.tv_favorite_up);
        TextView moveDownItem = popupView.findViewById(R.id.tv_favorite_down);


        moveToItem.setText(getString(R.string.move_to));
        editItem.setVisibility(View.VISIBLE);
        moveUpItem.setVisibility(View.VISIBLE);
        moveDownItem.setVisibility(View.VISIBLE);

        moveToItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to act on when no row position has been recorded.
                if (selectedPosition == -1) return;
                try {
                    UrlEntity entity = adapter.getDataList().get(selectedPosition);
                    List<UrlEntity> urls = new ArrayList<>();
                    urls.add(entity);
                    showFolderChooser(urls);
                } catch (SQLiteFullException e) {
                    Toast.makeText(FolderDetailActivity.this, "存储空间已满，请及时清理", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
                popupWindow.dismiss();
            }
        });

        editItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddFavoriteActivity in edit mode (collecttype 1) with this folder as
                // parent; request code 0x68 makes onActivityResult reload the list on RESULT_OK.
                UrlEntity entity = adapter.getDataList().get(selectedPosition);
                Intent intent = new Intent(FolderDetailActivity.this, AddFavoriteActivity.class);
                intent.putExtra("UrlEntity", entity);
                intent.putExtra("collecttype", 1);
                intent.putExtra("parentfileid", folderTimestamp);
                intent.putExtra("createfoldername", folderName);
                startActivityForResult(intent, 0x68);
                popupWindow.dismiss();
            }
        });

        moveUpItem.setOnClickListener(v -> moveUp(v));
        moveDownItem.setOnClickListener(v -> moveDown(v));


        DismissSafePopupWindow popup = new DismissSafePopupWindow(popupView);
        popup.setWidth(BrowserUtils.dpToPxRounded(125));
        popup.setHeight(BrowserUtils.dpToPxRounded(176));
        popup.setOutsideTouchable(true);

        popup.setOnDismissListener(() -> {

        });
        return popup;
    }

    /**
     * Loads the list and wires the click handlers; with no adapter (empty folder on first load)
     * the handlers are skipped. onCreate calls it, and onResume calls it again when needReload is
     * set.
     */
    private void setupList() {
        refreshList();
        if (adapter == null) return;

        adapter.setItemLongClickListener(new FolderDetailAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A new popup is built per long-press, so any one still showing is closed first.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                popupWindow = createPopupWindow();
                selectedPosition = position;
                vibrate();

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Popup y is the row's top on screen plus 54 dp, e.g. top 400 px at density 3
                // gives 400 + 162 = 562.
                int yOffset = location[1] + BrowserUtils.dpToPxRounded(54);

                showPopupAt(view, yOffset);
                pressedPosition = position;
            }
        });

        adapter.setItemClickListener(new FolderDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String originUrl = urlList.get(position).getUrl();

                String url = originUrl;
                if (!url.contains("://")) {
                    url = "http://" + url;
                }

                Intent intent = new Intent(FolderDetailActivity.this, BrowserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("type", 1);
                // SINGLE_TOP lets an already-top BrowserActivity receive the intent instead of
                // stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                WebUtils.startActivitySafely(FolderDetailActivity.this, intent);
            }
        });


        // The vibrator must be set here before any long-press reaches vibrate().
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        createPopupWindow();
        popupWindow = createPopupWindow();
    }

    /**
     * x is the anchor width minus 117 dp, e.g. 1080 px wide at density 3 gives 1080 - 351 = 729;
     * failures to show are only printed.
     */
    private void showPopupAt(View view, int yOffset) {
        try {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() - BrowserUtils.dpToPxRounded(117), yOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads this folder's rows from the DAO. When there are none it shows the empty view and
     * disables the edit entry, greyed by night mode. Otherwise it shows the list, creates the
     * adapter on first use or pushes the new list into it, and rebuilds the drag helper around the
     * new list.
     */
    private void refreshList() {
        try {
            urlList = urlDao.getRecordsByParent(folderTimestamp);
            if (urlList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                editText.setEnabled(false);
                int nightColor = Color.parseColor("#C8C8C8");
                if (BrowserApplication.nightMode) {
                    nightColor = Color.parseColor("#353c41");
                }
                editText.setTextColor(nightColor);
            } else {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                editText.setEnabled(true);
                int color = BrowserApplication.nightMode ? getResources().getColor(R.color.tv_night) : getResources().getColor(R.color.tv_title_color);
                editText.setTextColor(color);

                // The adapter is created only once; later reloads reuse it with the new list.
                if (adapter == null) {
                    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new FolderDetailAdapter(this, urlList, urlDao, folderTimestamp, folderName);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataList(urlList);
                    adapter.notifyDataSetChanged();
                }

                UrlDragHelper dragHelper = new UrlDragHelper();
                // The old touch helper is detached first so only the new one, bound to the fresh
                // urlList, handles drags.
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                itemTouchHelper = dragHelper.createDragHelper(adapter, urlList, urlDao, folderTimestamp);
                itemTouchHelper.attachToRecyclerView(recyclerView);

                // The adapter gets the helper so its rows can start drags through it.
                adapter.setTouchHelper(itemTouchHelper);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the delete confirmation; the activity is its listener, so yes_btn and no_btn come back
     * to onClick.
     */
    private void showDeleteDialog(int mode) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setListener(this);
        builder.setType(4);
        builder.setSubType(mode);
        choiceDialog = builder.create();
        choiceDialog.show();
    }

    /**
     * Asks UrlOrderUtils for an edge order value in the given direction within the row's parent
     * and stores it as the row's orderby. It then saves that through updateRecordField with field
     * code 2 and reloads.
     */
    private void moveItem(UrlEntity urlEntity, int direction) {
        long orderby = UrlOrderUtils.calcEdgeOrder(urlDao, direction, urlEntity.getParentfileid());
        urlEntity.setOrderby(orderby);

        int urlChangeUpate = 2;
        urlDao.updateRecordField(urlEntity, urlChangeUpate);
        refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 0x68) {
            refreshList();
        }
    }

    @Override
    public void onClick(View view) {

        // Handles the bottom bar, the title bar's back button and the delete dialog's buttons.
        switch (view.getId()) {
            case R.id.no_btn:
                selectedTimestamps.clear();
                selectedUrls.clear();
                choiceDialog.dismiss();
                break;
            // Confirms the delete: selected rows are removed, plus the children of selected
            // folders when moveMode is not 0. The selection is cleared, the list reloaded and, for
            // a logged-in user (login type not 0), the local bookmarks are uploaded.
            case R.id.yes_btn:
                try {
                    if (moveMode == 0) {
                        urlDao.deleteRecords(selectedUrls);
                    } else {
                        urlDao.deleteRecords(selectedUrls);
                        urlDao.deleteRecordsByParentIds(selectedTimestamps);
                    }
                    selectedTimestamps.clear();
                    selectedUrls.clear();
                    refreshList();
                    if (ConfigPrefs.getUserLoginType(this) != 0) {
                        BookmarkSyncManager.getInstance().uploadLocal(false);
                    }
                } catch (SQLiteFullException e) {
                    Toast.makeText(this, "存储空间已满，请及时清理", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "失败，请重试", Toast.LENGTH_SHORT).show();
                }
                choiceDialog.dismiss();

                break;
            case R.id.backLay:
                finish();
                break;


            // Adds a new favorite directly into this folder (collecttype 3); nothing here reloads
            // on return.
            case R.id.tv_add_favorite:
                // 从文件夹添加收藏
                Intent intent1 = new Intent(this, AddFavoriteActivity.class);
                intent1.putExtra("collecttype", 3);
                intent1.putExtra("parentfileid", folderTimestamp);
                intent1.putExtra("createfoldername", folderName);
                startActivity(intent1);
                break;

            // Shows the edit bar. Edit mode on the adapter is toggled only when there are rows,
            // because with none there may be no adapter.
            case R.id.tv_edit:
                if (urlList.size() == 0) {
                    normalBottomLayout.setVisibility(View.GONE);
                    editBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    normalBottomLayout.setVisibility(View.GONE);
                    editBottomLayout.setVisibility(View.VISIBLE);
                    recyclerView.setEnabled(false);
                    adapter.editMode = !adapter.editMode;
                    adapter.notifyDataSetChanged();
                }
                break;
            // Toggles between checking and unchecking every row, flipping the button label, and
            // only while the adapter is in edit mode.
            case R.id.selectAll_button:

                if (adapter == null) return;

                if (adapter.editMode) {
                    if (selectAllNext) {
                        selectAllButton.setText("取消全选");
                        for (int i = 0; i < urlList.size(); i++) {
                            urlList.get(i).isCheck = true;
                        }
                        selectAllNext = false;
                    } else {
                        selectAllButton.setText("全选");
                        for (int i = 0; i < urlList.size(); i++) {
                            urlList.get(i).isCheck = false;
                        }
                        selectAllNext = true;
                    }
                    adapter.notifyDataSetChanged();
                }

                break;
            // Leaves edit mode: unchecks every row, resets select-all to check-all next, restores
            // the normal bar and toggles the adapter's edit mode back.
            case R.id.cancel_button:
                selectAllButton.setText("全选");
                for (int i = 0; i < urlList.size(); i++) {
                    urlList.get(i).isCheck = false;
                }
                selectAllNext = true;
                normalBottomLayout.setVisibility(View.VISIBLE);
                editBottomLayout.setVisibility(View.GONE);
                recyclerView.setEnabled(true);
                adapter.editMode = !adapter.editMode;
                adapter.notifyDataSetChanged();
                break;
            // Counts folders (filetype 1) and favorites (filetype 0) among the checked rows to
            // pick moveMode. For example, one folder plus two bookmarks gives mode 2. A selection
            // with neither type keeps the previous mode.
            case R.id.delete_button:
                if (adapter == null) return;

                selectedUrls = adapter.getCheckedItems();
                if (selectedUrls.size() == 0) {
                    BrowserUtils.showToast(getString(R.string.no_item_selected));
                    return;
                }

                boolean hasFolder = false;
                boolean hasFavorite = false;
                for (int i = 0; i < selectedUrls.size(); i++) {
                    if (selectedUrls.get(i).getFiletype() == 1) {
                        selectedTimestamps.add(selectedUrls.get(i).getTimestamp());
                        hasFolder = true;
                    }
                    if (selectedUrls.get(i).getFiletype() == 0) {
                        hasFavorite = true;
                    }
                }
                if (hasFolder == true && hasFavorite == true) {
                    moveMode = 2;
                } else if (hasFolder == true && hasFavorite == false) {
                    moveMode = 1;
                } else if (hasFolder == false && hasFavorite == true) {
                    moveMode = 0;
                }
                showDeleteDialog(moveMode);

                break;
            // Moves every checked row at once through the same folder chooser the popup uses.
            case R.id.moveto_button:
                if (adapter == null) return;

                selectedUrls = adapter.getCheckedItems();
                if (selectedUrls.size() == 0) {
                    BrowserUtils.showToast(getString(R.string.no_item_select));
                    return;
                }
                showFolderChooser(selectedUrls);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderTimestamp = getIntent().getLongExtra("timestamp", -1002);
        folderName = getIntent().getStringExtra("foldername");

        initViews();
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when another screen asked for it, then resets the flag.
        if (needReload) {
            setupList();
            needReload = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_detail;
    }
}

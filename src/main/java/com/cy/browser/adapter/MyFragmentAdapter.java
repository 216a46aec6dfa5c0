/*
 * Drives a RecyclerView list of saved URL entries, with an optional grid of hot shortcut items as
 * an extra first row when the hot list is non-empty. Binding maps each adapter position to a list
 * entry, sets up edit mode (check boxes, rename, drag handle) and switches between add and added
 * buttons against a cached list of top labels from BrowserDao. Taps on hot items and added buttons
 * go to the search callback. Rename goes through an InputDialog whose buttons call back into this
 * adapter's onClick, using the entry stored in currentEntity. Callers must set the click,
 * check-all and touch-helper listeners before the matching gestures can fire, and must notify the
 * adapter after changing its data or flags.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cy.browser.AddFavoriteActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.entity.BookmarkDao;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.view.dialog.InputDialog;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.WebUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

/**
 * Also serves as the click listener for the rename InputDialog, so onClick below handles dialog
 * button ids, not list rows.
 */
public class MyFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private ArrayList<UrlEntity> urlEntities;
    private boolean showAddButtons;
    private BrowserDao favoriteManager;
    /**
     * Cache of top labels used to decide whether each row shows the add or the added button;
     * loaded in the constructor and reloaded after a successful add.
     */
    private ArrayList<TaskEntity> favorites = new ArrayList<>();
    private Context context;
    /**
     * Read only while binding, so a caller that toggles it must call notifyDataSetChanged for rows
     * to switch between normal and edit layout.
     */
    public boolean editMode = false;
    private List<BookmarkDao> hotItems = new ArrayList<>();
    private final int TYPE_HOT = 1;
    private final int TYPE_ITEM = 2;
    /**
     * Says the hot grid occupies position 0, so list entries are read at position - 1; set by
     * setHotItems and also by getItemViewType.
     */
    private boolean hasHotItems = false;
    private SerGridViewAdapter hotAdapter;
    /**
     * In edit mode, compact hides the rename button and disables the drag handle.
     */
    private boolean compact = false;
    private ItemTouchHelper touchHelper;
    private SearchFragmentPagerAdapter.OnSearchListener pageCallback;
    private CheckAllListener checkAllListener;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener longClickListener;
    private InputDialog addDialog;
    /**
     * Entry chosen by the last rename-button tap; the dialog confirm branch of onClick renames
     * this object.
     */
    private UrlEntity currentEntity;
    /**
     * Holds the "ischanged" flag, set after the add button is tapped.
     */
    private SharedPreferences prefs;

    public MyFragmentAdapter(Context context, ArrayList<UrlEntity> entities, boolean showAddBtns,
                             BrowserDao dao, SearchFragmentPagerAdapter.OnSearchListener onSearchListener) {
        this.context = context;
        this.urlEntities = entities;
        showAddButtons = showAddBtns;
        favoriteManager = dao;
        if (dao != null) {
            // With a null dao, favorites stays empty, and the add button handler, which calls
            // favoriteManager directly, needs a non-null dao.
            favorites = dao.getTopLabels();
        }
        pageCallback = onSearchListener;
        prefs = context.getSharedPreferences("LableisChanged", Context.MODE_PRIVATE);
    }

    /**
     * Counts one extra row for the hot grid when hot items exist. For example, 3 hot items and 5
     * entries give 6 rows; hot items with no entries give 1; no hot items give the entry count, or
     * 0 for a null or empty list.
     */
    @Override
    public int getItemCount() {
        if (hotItems != null && hotItems.size() > 0) {
            if (urlEntities != null && urlEntities.size() > 0) {
                return urlEntities.size() + 1;
            } else {
                return 1;
            }
        } else {
            if (urlEntities != null && urlEntities.size() > 0) {
                return urlEntities.size();
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Setting hasHotItems here keeps the flag true during binding even if setHotItems was not
        // the last call, because onBindViewHolder asks for the view type before it indexes the
        // entry list.
        if (hotItems != null && hotItems.size() > 0) {
            hasHotItems = true;
        }
        // Only position 0 can be the hot grid, and only when hot items exist; all other positions
        // are list rows.
        if (hotItems != null && hotItems.size() > 0 && position == 0) {
            return TYPE_HOT;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception outside the row branch is printed and the row is left as is rather than
        // failing the whole layout pass.
        try {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HOT) {
                GridViewHolder gridHolder = (GridViewHolder) holder;
                // The listener is replaced on each bind, so it always reads the current hotItems
                // list.
                gridHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        if (pageCallback == null) return;

                        // The display name is read from getFolder and only tested for marker text;
                        // the URL may be replaced below before it is passed on.
                        String name = hotItems.get(pos).getFolder();
                        String url = hotItems.get(pos).getUrl();

                        // The first two branches match marker text in the name and ignore the
                        // stored URL. The next two match the stored URL, and each swaps it only
                        // when its own flag allows; otherwise the stored URL is used.
                        if(name.contains("游戏")) {
                            url = ConfigPrefs.getString2(context, "spgameurl", "http://wap.gamersky.com/news/");
                        } else if (name.contains("小说")) {
                            url = DeviceInfo.getBookUrl();
                        } else if (url.contains("s=myfilm")) {
                            if (DeviceInfo.isPublicCodeAllowed()) {
                                url = AppPreferences.getInstance().getFilmSearchUrl(context);
                            }
                        } else if(url.equals("https://news.portal.example/newshome?deviceid=")) {
                            if (!ConfigPrefs.isReviewed(context)) {
                                url = "http://m.people.cn/";
                            }
                        }
                        pageCallback.onSearch(url);
                    }
                });
                // The grid adapter is created once per hot list and reused; setHotItems clears it
                // so the next bind builds one over the new list.
                if (hotAdapter == null) {
                    hotAdapter = new SerGridViewAdapter(context, hotItems);
                }
                // Attaching the adapter only when it differs avoids resetting the grid when a
                // recycled holder already shows it; otherwise a refresh is enough.
                if (gridHolder.gridView.getAdapter() != hotAdapter) {
                    gridHolder.gridView.setAdapter(hotAdapter);
                } else {
                    hotAdapter.notifyDataSetChanged();
                }
            } else if (viewType == TYPE_ITEM) {
                try {
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;

                    // 设置编辑/拖动按钮
                    if (editMode) {
                        itemHolder.checkBox.setVisibility(View.VISIBLE);
                        itemHolder.checkOverlay.setVisibility(View.GONE);
                        itemHolder.menuButton.setVisibility(compact ? View.GONE : View.VISIBLE);
                        itemHolder.dragHandle.setImageResource(compact ? R.drawable.search_img_copy : R.drawable.search_img_delete);
                    } else {
                        itemHolder.checkBox.setVisibility(View.GONE);
                        itemHolder.checkOverlay.setVisibility(View.VISIBLE);
                        itemHolder.menuButton.setVisibility(View.GONE);
                        itemHolder.dragHandle.setImageResource(R.drawable.search_img_copy);
                    }

                    // The visibility set above still applies to an empty row; with no entries
                    // there is nothing else to bind.
                    if (urlEntities == null || urlEntities.size() == 0) return;

                    UrlEntity uEntity;
                    // Shifts past the hot row. For example, with the hot grid present, position 3
                    // reads entry 2; with no hot items, position 3 reads entry 3.
                    if (hasHotItems && position != 0) {
                        uEntity = urlEntities.get(position - 1);
                    } else {
                        uEntity = urlEntities.get(position);
                    }
                    itemHolder.checkBox.setChecked(uEntity.isCheck);

                    itemHolder.root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!editMode) {
                                // The reported position is the layout position, which counts the
                                // hot row when present, so listeners must subtract one to index
                                // urlEntities in that case.
                                int pos = holder.getLayoutPosition();
                                itemClickListener.onItemClick2(itemHolder.root, pos);
                            }
                        }
                    });

                    itemHolder.root.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(!editMode) {
                                int pos = holder.getLayoutPosition();
                                longClickListener.onItemLongClick(itemHolder.root, pos);
                            }
                            // Returning true consumes the long press in edit mode too, so no
                            // normal click follows it.
                            return true;
                        }
                    });

                    // 设置checkbox
                    itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the entry's own check flag, then reports to checkAllListener
                            // whether every entry is now checked; the listener must be set first.
                            if (uEntity.isCheck) {
                                uEntity.setCheck(false);
                            } else {
                                uEntity.setCheck(true);
                            }
                            List<UrlEntity> checkedUrls = getCheckedEntities();
                            checkAllListener.onCheckAll(checkedUrls.size() == urlEntities.size());
                        }
                    });
                    // 设置重命名
                    itemHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentEntity = uEntity;
                            // File type 1 gets the in-place rename dialog, which is created on
                            // first use and reused until a cancel button clears it; all other
                            // types open AddFavoriteActivity with the entry for editing.
                            if(currentEntity.getFiletype() == 1) {
                                if (addDialog == null) {
                                    addDialog = new InputDialog(context, MyFragmentAdapter.this::onClick, 2);
                                }
                                addDialog.setInputText(currentEntity.getTitle());
                                addDialog.show();
                            } else {
                                Intent intent = new Intent(context, AddFavoriteActivity.class);
                                intent.putExtra("collecttype", 1);
                                intent.putExtra("UrlEntity", currentEntity);
                                intent.putExtra("parentfileid", 0); //文件夹
                                intent.putExtra("createfoldername", "收藏"); //文件夹名称
                                WebUtils.startActivitySafely(context, intent);
                            }
                        }
                    });

                    // 拖动排序本地收藏
                    itemHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Drag starts as soon as the finger goes down, so no long press is
                            // needed; touchHelper must be set through setTouchHelper first.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                touchHelper.startDrag(holder);
                            }
                            // Consuming every touch event keeps the handle from also acting as a
                            // click.
                            return true;
                        }
                    });

                    // 点击选择
                    itemHolder.listItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Row taps mirror the check box toggle, and also update the box
                            // because the tap does not land on it.
                            if (uEntity.isCheck) {
                                uEntity.setCheck(false);
                                itemHolder.checkBox.setChecked(false);
                            } else {
                                uEntity.setCheck(true);
                                itemHolder.checkBox.setChecked(true);
                            }
                            List<UrlEntity> checkedUrls = getCheckedEntities();
                            checkAllListener.onCheckAll(checkedUrls.size() == urlEntities.size());
                        }
                    });

                    // 设置编辑状态
                    if (editMode) {
                        // A disabled view does not get its touch listener called, so dragging is
                        // possible only in edit mode and when compact is off; disabling root
                        // blocks normal clicks while editing.
                        itemHolder.checkBox.setClickable(true);
                        itemHolder.listItemLayout.setClickable(true);
                        itemHolder.dragHandle.setEnabled(compact ? false :true);
                        itemHolder.root.setEnabled(false);
                    } else {
                        itemHolder.checkBox.setClickable(false);
                        itemHolder.listItemLayout.setClickable(false);
                        itemHolder.dragHandle.setEnabled(false);
                        itemHolder.dragHandle.setClickable(false);
                        itemHolder.root.setEnabled(true);
                    }

                    // 设置夜间模式和日间模式
                    if (BrowserApplication.nightMode) {
                        itemHolder.titleView.setTextColor(Color.parseColor("#999999"));
                        itemHolder.subtitleView.setTextColor(Color.parseColor("#999999"));
                        itemHolder.hintView.setBackgroundColor(Color.parseColor("#5c5c5c"));
                    } else {
                        itemHolder.titleView.setTextColor(Color.parseColor("#333333"));
                        itemHolder.subtitleView.setTextColor(Color.parseColor("#333333"));
                        itemHolder.hintView.setBackgroundColor(Color.parseColor("#E1E1E1"));
                    }

                    // 设置标题
                    itemHolder.contentLayout.setVisibility(View.VISIBLE);
                    // Type 0 is a plain link: with no title, the rewritten URL goes in the
                    // subtitle; with a title, the title and rewritten URL fill the two-line
                    // layout. Other types show only the title in the subtitle view.
                    switch (uEntity.getFiletype()) {
                        case 0:
                            if (TextUtils.isEmpty(uEntity.getTitle())) {
                                itemHolder.subtitleView.setText(BrowserUtils.rewriteNewsUrl(context, uEntity.getUrl()));
                                itemHolder.titleView.setText("");
                                itemHolder.urlView.setText("");
                            } else {
                                itemHolder.titleView.setText(uEntity.getTitle());
                                itemHolder.urlView.setText(BrowserUtils.rewriteNewsUrl(context, uEntity.getUrl()));
                                itemHolder.subtitleView.setText("");
                            }
                            break;
                        default:
                            itemHolder.subtitleView.setText(uEntity.getTitle());
                            itemHolder.titleView.setText("");
                            itemHolder.urlView.setText("");
                            break;
                    }

                    // 设置图标
                    String faviconUrl = "/data/data/" + context.getPackageName() + "/app_icons/" + BrowserUtils.getHost(uEntity.getUrl()) + ".png";
                    // Type 0 rows use the cached icon if the file exists, or a default globe
                    // image; all other types show the folder image.
                    if (uEntity.getFiletype() == 0) {
                        File file = new File(faviconUrl);
                        if (file.exists()) {
                            Glide.with(context).load(file).into(itemHolder.iconView);
                        } else {
                            Glide.with(context).load(R.drawable.search_img_earthl0).into(itemHolder.iconView);
                        }
                    } else {
                        itemHolder.iconView.setImageResource(R.drawable.local_folder);
                    }

                    // 设置按钮样式
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.listItemLayout.getLayoutParams();
                    // Margins are set on every bind because holders are recycled and earlier
                    // values would otherwise remain.
                    params.topMargin = BrowserUtils.dpToPxRounded(8);
                    params.bottomMargin = BrowserUtils.dpToPxRounded(8);
                    params.leftMargin = BrowserUtils.dpToPxRounded(10);
                    // When add buttons are shown, the drag handle is hidden and the right margin
                    // leaves room for the buttons.
                    if (showAddButtons) {
                        itemHolder.dragHandle.setVisibility(View.GONE);
                        // The loop stops at the first label whose tag equals the entry URL and
                        // shows the added button; until then, each mismatch sets the add button.
                        for (int i = 0; i < favorites.size(); i++) {
                            if (favorites.get(i).getTag().equals(uEntity.getUrl())) {
                                itemHolder.addButton.setVisibility(View.GONE);
                                itemHolder.addedButton.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                itemHolder.addButton.setVisibility(View.VISIBLE);
                                itemHolder.addedButton.setVisibility(View.GONE);
                            }
                        }
                        params.rightMargin = BrowserUtils.dpToPxRounded(60);
                    } else {
                        itemHolder.dragHandle.setVisibility(View.VISIBLE);
                        itemHolder.addButton.setVisibility(View.GONE);
                        itemHolder.addedButton.setVisibility(View.GONE);
                        params.rightMargin = BrowserUtils.dpToPxRounded(15);
                    }
                    // Edit mode overrides the right margin chosen above, so it wins in both modes.
                    if (editMode) {
                        params.rightMargin = BrowserUtils.dpToPxRounded(35);
                    }
                    itemHolder.listItemLayout.setLayoutParams(params);

                    // 已添加按钮点击事件
                    itemHolder.addedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pageCallback != null && uEntity.getUrl() != null) {
                                System.out.println(uEntity.getUrl());
                                pageCallback.onSearch(uEntity.getUrl());
                            }
                        }
                    });

                    itemHolder.addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new label gets the truncated title, or the full title when
                            // truncation returns null; its icon address is built from the entry's
                            // host, and its tag holds the URL that duplicate checks compare.
                            TaskEntity task = new TaskEntity();
                            task.setTitle(BrowserUtils.truncateByWidth(uEntity.getTitle()) == null ? uEntity.getTitle() :
                                    BrowserUtils.truncateByWidth(uEntity.getTitle()));
                            task.setFolder("http://" + BrowserUtils.getHost(uEntity.getUrl()) + "/favicon.ico");
                            task.setTag(uEntity.getUrl());

                            // The duplicate check reads labels fresh from the database rather than
                            // the favorites cache and returns before the prefs flag is touched.
                            for (TaskEntity f : favoriteManager.getTopLabels()) {
                                if (f.getTag().equals(uEntity.getUrl())) {
                                    Toast.makeText(context, "添加失败，网址已存在！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (favoriteManager.saveLabel(task, 2)) {
                                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                                itemHolder.addButton.setVisibility(View.GONE);
                                itemHolder.addedButton.setVisibility(View.VISIBLE);
                                // The cache is reloaded so later binds of other rows see the new
                                // label.
                                favorites.clear();
                                favorites = favoriteManager.getTopLabels();
                            }
                            // commit writes the flag synchronously; it is set whether or not
                            // saveLabel succeeded, but only once.
                            if (!prefs.getBoolean("ischanged", false)) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("ischanged", true);
                                editor.commit();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Row errors are sent to analytics; a failure while reporting is only printed
                    // so binding can go on.
                    try {
                        AnalyticsHelper.reportException(context, e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel ids dismiss and drop the dialog, so the next rename tap builds a new
            // one.
            case R.id.input_cancel:
                addDialog.dismiss();
                addDialog = null;
                break;
            case R.id.input_confirm:
                try {
                    EditText input = addDialog.getInput();
                    // Folder records are loaded before the title is checked, so any exception
                    // there also ends in the retry toast.
                    ArrayList<UrlEntity> folders = favoriteManager.getFolderRecords();
                    String title = input.getText().toString();
                    // An empty title is refused; otherwise the name must not equal the title of
                    // any folder record.
                    if (title.equals("")) {
                        BrowserUtils.showToastAtCenter(context.getString(R.string.need_name));
                    } else {
                        boolean flag = false;
                        for (UrlEntity e : folders) {
                            if (title.equals(e.getTitle())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            String oldTitle = currentEntity.getTitle();
                            currentEntity.setTitle(title);
                            // The title is changed in memory first; if the database update throws,
                            // the old title is put back and the exception is passed on to the
                            // outer catch, which shows the retry toast.
                            try {
                                favoriteManager.updateRecordTitle(currentEntity);
                                BrowserUtils.showToastAtCenter(context.getString(R.string.title_changed));
                            } catch (Exception e) {
                                currentEntity.setTitle(oldTitle);
                                throw e;
                            }
                            // After success, the dialog is dismissed but kept, so the next rename
                            // reuses it with new text from setInputText.
                            input.setText("");
                            addDialog.dismiss();
                            notifyDataSetChanged();
                        } else {
                            BrowserUtils.showToastAtCenter(context.getString(R.string.title_exist));
                        }
                    }
                } catch (Exception e) {
                    try {
                        Toast.makeText(context.getApplicationContext(), "失败，请重试", Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case R.id.dialog_ad_filefolder_bt_cancel:
                addDialog.dismiss();
                addDialog = null;
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Hot grid and list rows use separate layouts; each is inflated without attaching it to
        // the parent, which RecyclerView requires.
        switch (viewType) {
            case TYPE_HOT:
                View holderView1 = LayoutInflater.from(context).inflate(R.layout.search_grid, null, false);
                viewHolder =  new GridViewHolder(holderView1);
                break;
            case TYPE_ITEM:
                View holderView2 = LayoutInflater.from(context).inflate(R.layout.item_fragment_listview_edit, null, false);
                viewHolder = new ItemViewHolder(holderView2);
                break;
        }

        return viewHolder;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int pos);
    }

    /**
     * Scans urlEntities in order and returns a new list of checked entries; urlEntities must be
     * non-null.
     */
    public List<UrlEntity> getCheckedEntities() {
        ArrayList<UrlEntity> checkedUrls = new ArrayList<UrlEntity>();
        for (int i = 0; i < urlEntities.size(); i++) {
            if (urlEntities.get(i).isCheck()) {
                checkedUrls.add(urlEntities.get(i));
            }
        }
        return checkedUrls;
    }

    /**
     * Callers must refresh the adapter for the new value to show.
     */
    public void setCompact(boolean flag) {
        compact = flag;
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter.
     */
    public void setUrlEntities(ArrayList<UrlEntity> entities) {
        urlEntities = entities;
    }

    public void setTouchHelper(ItemTouchHelper helper) {
        touchHelper = helper;
    }

    public void setCheckAllListener(CheckAllListener listener) {
        checkAllListener = listener;
    }

    public ArrayList<UrlEntity> getUrlEntities() {
        return urlEntities;
    }

    /**
     * Drops the old grid adapter and recomputes hasHotItems from the new list, so a null or empty
     * list removes the hot row after the caller refreshes the adapter.
     */
    public void setHotItems(List<BookmarkDao> items) {
        hotItems = items;
        hotAdapter = null;
        hasHotItems = hotItems != null && hotItems.size() > 0;
    }

    /**
     * Refreshes the grid in place when its list contents change but the list object stays the
     * same.
     */
    public void notifyHotAdapter() {
        if (hotAdapter != null)
            hotAdapter.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holds the row views looked up once, so binding doesn't search the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        CheckBox checkBox;
        View checkOverlay;
        ImageView dragHandle;
        ImageView menuButton;
        View contentLayout;
        TextView hintView;
        ImageView iconView;
        TextView titleView;
        Button addButton;
        Button addedButton;
        TextView urlView;
        RelativeLayout listItemLayout;
        TextView subtitleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.fl_root);
            checkBox = itemView.findViewById(R.id.item_check);
            checkOverlay = itemView.findViewById(R.id.itemOverlay);
            dragHandle = itemView.findViewById(R.id.item_drag);
            menuButton = itemView.findViewById(R.id.rename_direct);
            contentLayout = itemView.findViewById(R.id.item_lay);
            hintView = itemView.findViewById(R.id.item_group_hint);
            iconView = itemView.findViewById(R.id.item_icon);
            titleView = itemView.findViewById(R.id.item_title);
            urlView = itemView.findViewById(R.id.item_url);
            addButton = itemView.findViewById(R.id.item_fragment_listview_action_add);
            addedButton = itemView.findViewById(R.id.item_fragment_listview_action_added);
            listItemLayout = itemView.findViewById(R.id.item_fragment_listview_ll);
            subtitleView = itemView.findViewById(R.id.item_subtitle);
        }
    }


    /**
     * Holds the grid that shows the hot items in the first row.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;
        LinearLayout container;

        public GridViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.search_grid);
            container = itemView.findViewById(R.id.layoutid);
        }
    }

    /**
     * Receives taps on a list row outside edit mode, with the layout position described above.
     */
    public interface ItemClickListener {
        void onItemClick2(View view, int pos);
    }

    /**
     * Receives true when every entry is checked after a toggle, false otherwise.
     */
    public interface CheckAllListener {
        void onCheckAll(Boolean flag);
    }
}

/*
 * Shows the finished downloads of one category, both ordinary file downloads and cached video
 * tasks, in one list that can be sorted, opened, shared, renamed and deleted. onCreate opens the
 * database, and initViews loads and filters the rows, sorts them by time, and builds the adapter
 * over the same list object the activity holds, so removals made by either side show up in both. A
 * long press puts the adapter into select mode and shows the bottom option bar. The adapter's
 * StatusListener then feeds updateSelectButtons, which recolours the bar and sets the selectMode
 * flag that the share and delete actions check. Back, cancel and a change of sort field all leave
 * select mode through clearSelection.
 */
package com.cy.browser;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.TimeFormatUtils;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.utils.FileTypeUtil;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.webViewVideo.DownloadVideoUtil;
import com.tormetra.publiccode.StatusListener;
import com.tormetra.publiccode.util.PromptDialog;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;
import com.media.cache.VideoCacheManager;
import com.media.cache.model.VideoTaskItem;
import com.tc.lib.entity.DownloadEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.adblockplus.libadblockplus.R;

import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;
import app.download.core.common.AppContextHolder;

public class DownloadDetailActivity extends RootActivity implements View.OnClickListener {
    private DownloadDatabase downloadDao;
    private SQLiteDatabase database;
    private TextView cancelText;
    private RecyclerView recyclerView;
    private DownloadListAdapter adapter;
    private ImageView expandIcon;

    private RadioButton dateRadio;
    private RadioButton nameRadio;
    private RadioGroup sortGroup;
    private RadioButton sizeRadio;

    private View line1;
    private View line2;
    private View noTaskView;
    /**
     * Sort direction shared by all three sort fields. False gives newest, largest or
     * reverse-alphabetical first, and the arrow icon toggles it.
     */
    private boolean sortDescending = false;

    /**
     * Set only by updateSelectButtons, true while at least one row is selected; share and delete
     * do nothing while it is false.
     */
    private boolean selectMode;
    private View optionBar;
    private TextView selectAllText;
    private TextView renameText;
    private TextView shareText;
    private TextView clearSelectionText;
    /**
     * Category label from the launching intent, compared against the fixed labels in
     * filterByCategory and shown as the title.
     */
    private String category;
    private Context context;
    private PromptDialog dialog;
    /**
     * Selected rows, owned by the activity and changed by the adapter's click, long-click,
     * select-all and bind code; the adapter's getSelectedItems returns this same list.
     */
    private List<Object> selectedItems = new ArrayList<>();

    /**
     * The rows on screen. The adapter keeps a reference to this same ArrayList rather than a copy,
     * so items.remove in the adapter changes this field's contents too.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Folder used to build the path of an ordinary download when sharing it; it is built from
     * packageNameKey, while findLocalFile uses the app's package name.
     */
    private String downloadDirPath;

    /**
     * Without a database the method returns before initViews, so no views get listeners and
     * downloadDao stays null; every later path that touches the DAO or the views assumes initViews
     * has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = DatabaseHelper.getInstance(this).getDatabase();
        if (database == null) {
            return;
        }
        downloadDao = new DownloadDatabase(database, this);
        context = this;
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_detail;
    }

    /**
     * Wires every view and loads the data. The list is filtered and sorted before the adapter
     * exists; that is why the sort methods check adapter for null before notifying.
     */
    private void initViews() {
        findViewById(R.id.backLay).setOnClickListener(DownloadDetailActivity.this::onBackClick);

        downloadDirPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator;

        // The extra key is read exactly as spelled here, so the sender must use the same spelling
        // or the category is null.
        category = getIntent().getStringExtra("categryName");
        items = filterByCategory(category);
        sortByTime(sortDescending);

        dateRadio = findViewById(R.id.activity_download_detail_top_data_rb);
        nameRadio = findViewById(R.id.activity_download_detail_top_name_rb);
        sizeRadio = findViewById(R.id.activity_download_detail_top_size_rg);

        expandIcon = findViewById(R.id.activity_download_detail_iv);
        expandIcon.setOnClickListener(this);
        recyclerView = findViewById(R.id.activity_download_detail_recyclerView);
        sortGroup = findViewById(R.id.activity_download_detail_top_rg);
        sortGroup.setOnCheckedChangeListener(this::onSortChanged);
        line1 = findViewById(R.id.activity_download_detail_line1);
        line2 = findViewById(R.id.activity_download_detail_line2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadListAdapter(items);
        // The adapter reports selection changes here: onDismissed shows the bottom bar on entering
        // select mode, and onStatusChanged recomputes which buttons are active.
        adapter.setListener(new StatusListener() {
            @Override
            public void onStatusChanged(int selectedCount, boolean isSelectAll) {
                List<Object> items = adapter.getSelectedItems();
                boolean hasLocalItem = false;

                for (Object item : items) {
                    if (item instanceof DownloadEntity) {
                        DownloadEntity entity = (DownloadEntity) item;
                        File file = findLocalFile(entity.FileName);
                        if (file == null) {
                            // Set when an ordinary download's file is missing from the download
                            // folder; updateSelectButtons then greys out share and rename.
                            hasLocalItem = true;
                        }
                    } else {
                        VideoTaskItem downloadItem = (VideoTaskItem) item;
                        // A video counts as present if it has a playlist file or, failing that, a
                        // single downloaded file.
                        File file = DownloadVideoUtil.getDownloadedPlayListFile(downloadItem);
                        if (file == null) {
                            file = DownloadVideoUtil.getDownloadedVideoFile(downloadItem);
                            // a video that only exists as a single file is still present
                            if (file == null) {
                                hasLocalItem = true;
                            }
                        }
                    }
                }

                updateSelectButtons(selectedCount > 0, isSelectAll, adapter.getSelectedItems().size() == 1, hasLocalItem);
            }

            @Override
            public void onDismissed() {
                setBottomBarVisible(true);
            }
        });
        recyclerView.setAdapter(adapter);
        // An empty or null category gives an empty title rather than the text "null".
        setTitleText(TextUtils.isEmpty(category) ? "" : category);

        noTaskView = findViewById(R.id.download_no_task_rl);
        // With nothing to show, the list is hidden and the empty-state view is shown instead;
        // removeAt and deleteItem do the same when the last row goes.
        if (items == null || items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noTaskView.setVisibility(View.VISIBLE);
        }
        clearSelectionText = findViewById(R.id.download_detail_cancel_select_number_tv);
        clearSelectionText.setOnClickListener(this);
        optionBar = findViewById(R.id.linear_download_option_home);
        // The option bar starts hidden and only appears once select mode begins, through
        // onDismissed.
        optionBar.setVisibility(View.GONE);
        optionBar.setOnClickListener(this);
        shareText = findViewById(R.id.linear_select_download_shape);
        shareText.setOnClickListener(this);
        renameText = findViewById(R.id.linear_download_select_rename);
        renameText.setOnClickListener(this);
        selectAllText = findViewById(R.id.linear_download_select_all);
        selectAllText.setOnClickListener(this);
        cancelText = findViewById(R.id.linear_download_cancel);
        cancelText.setOnClickListener(this);
    }

    /**
     * Orders rows by lastTimestamp for downloads and getDownloadTime for videos, reading each
     * row's own type so that mixed lists compare correctly. Any other type counts as time 0.
     */
    private void sortByTime(boolean desc) {
        if (items == null || items.size() <= 0) {
            return;
        }
        Collections.sort(items, (o1, o2) -> {
            long res = 0;
            long res2 = 0;
            if (o1 instanceof DownloadEntity) {
                res = ((DownloadEntity) o1).lastTimestamp;
            } else if (o1 instanceof VideoTaskItem) {
                res = ((VideoTaskItem) o1).getDownloadTime();
            }
            if (o2 instanceof DownloadEntity) {
                res2 = ((DownloadEntity) o2).lastTimestamp;
            } else if (o2 instanceof VideoTaskItem) {
                res2 = ((VideoTaskItem) o2).getDownloadTime();
            }
            // The long difference is reduced to -1, 0 or 1 before the int cast, so a large gap
            // cannot lose its sign when truncated. With desc false, o1=100 and o2=200 give 100,
            // then 1, so o1 sorts after o2 and the newer row comes first.
            long resFinal = res2 - res;
            resFinal = resFinal > 0 ? 1 : resFinal < 0 ? -1 : 0;
            return (int) (desc ? -resFinal : resFinal);
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the selection bar and its actions. It gives the list a 50dp bottom margin
     * while the bar is visible, so the last rows are not hidden beneath it.
     */
    private void setBottomBarVisible(boolean flag) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Parameters that lack margins are wrapped into MarginLayoutParams so setMargins has
            // something to act on; the result is written back by setLayoutParams below.
            marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }

        if (flag) {
            marginParams.setMargins(0, 0, 0, BrowserUtils.dpToPxRounded(50));
            clearSelectionText.setVisibility(View.VISIBLE);
            optionBar.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            renameText.setVisibility(View.VISIBLE);
        } else {
            marginParams.setMargins(0, 0, 0, 0);
            clearSelectionText.setVisibility(View.GONE);
            optionBar.setVisibility(View.GONE);
            shareText.setVisibility(View.GONE);
            renameText.setVisibility(View.GONE);
        }

        recyclerView.setLayoutParams(marginParams);
    }

    /**
     * Same pattern as sortByTime but keyed on totalSize for downloads and getDownloadSize for
     * videos. With desc false, sizes 5 and 9 put 9 first.
     */
    private void sortBySize(boolean desc) {
        if (items == null || items.size() <= 0) {
            return;
        }
        Collections.sort(items, (o1, o2) -> {
            long res = 0;
            long res2 = 0;
            if (o1 instanceof DownloadEntity) {
                res = ((DownloadEntity) o1).totalSize;
            } else if (o1 instanceof VideoTaskItem) {
                res = ((VideoTaskItem) o1).getDownloadSize();
            }
            if (o2 instanceof DownloadEntity) {
                res2 = ((DownloadEntity) o2).totalSize;
            } else if (o2 instanceof VideoTaskItem) {
                res2 = ((VideoTaskItem) o2).getDownloadSize();
            }
            long resFinal = res2 - res;
            resFinal = resFinal > 0 ? 1 : resFinal < 0 ? -1 : 0;
            return (int) (desc ? -resFinal : resFinal);
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The back arrow in the title bar behaves like the hardware back key in onKeyDown: while the
     * option bar shows it only leaves select mode; otherwise it returns RESULT_OK and closes.
     */
    private void onBackClick(View view) {
        if (optionBar != null && optionBar.getVisibility() == View.VISIBLE) {
            clearSelection();
            if (nameRadio.isChecked()) {
                // Name order is reapplied after leaving select mode, using the current direction;
                // time and size order are left as they are.
                sortByName(sortDescending);
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Leaves select mode: turns off the adapter flag, clears every row's select flag and rebinds.
     * During that rebind, onBindViewHolder empties selectedItems because inSelectMode is now
     * false. Any exception is printed and swallowed, so a failure here leaves the bar as it was.
     */
    private void clearSelection() {
        try {
            adapter.setSelectMode(false);
            Iterator<Object> iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof DownloadEntity) {
                    ((DownloadEntity) item).setSelect(false);
                } else {
                    ((VideoTaskItem) item).setSelect(false);
                }
            }
            adapter.setItems(items);
            setBottomBarVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row views from item_app_backup_app; the adapter fills them on each bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout itemLayout;
        TextView timeText, dateText, deletedText, sizeText, nameText;
        ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_app_backup_app_rlRoot);
            checkBox = itemView.findViewById(R.id.item_app_backup_app_chkSelect);
            iconView = itemView.findViewById(R.id.item_app_backup_app_ivIcon);
            nameText = itemView.findViewById(R.id.item_app_backup_app_name_tv);
            timeText = itemView.findViewById(R.id.item_app_backup_app_time_tv);
            dateText = itemView.findViewById(R.id.item_app_backup_app_date_tv);
            sizeText = itemView.findViewById(R.id.item_app_backup_app_size_tv);
            deletedText = itemView.findViewById(R.id.item_app_backup_apk_delete_tv);
        }
    }

    /**
     * Binds both row types from the shared list, tracks select mode, and handles the open, select,
     * redownload and delete actions for each row.
     */
    private class DownloadListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private LayoutInflater inflater;
        private List<Object> items;
        private boolean inSelectMode = false;
        private StatusListener listener;

        private void setListener(StatusListener listener) {
            this.listener = listener;
        }

        /**
         * Stores the list reference the activity passes in, not a copy, and uses the activity
         * context for inflating rows.
         */
        private DownloadListAdapter(List<Object> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        public void setSelectMode(boolean inSelectMode) {
            this.inSelectMode = inSelectMode;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_app_backup_app, null);
            return new ItemViewHolder(view);
        }

        /**
         * Returns the activity's live selection list itself, so callers see later changes and can
         * change it.
         */
        private List<Object> getSelectedItems() {
            return selectedItems;
        }

        /**
         * Returns true as soon as one selected row has no file on disk, checking the download
         * folder for ordinary downloads and the playlist then single video file for videos. If the
         * loop throws, it reports false.
         */
        public boolean hasLocalItems() {
            //是否有条目的本地文件不存在
            try {
                for (Object item : selectedItems) {
                    if (item instanceof DownloadEntity) {
                        DownloadEntity downloadEntity = (DownloadEntity) item;
                        File downloadedFile = findLocalFile(downloadEntity.FileName);
                        if (downloadedFile == null) {
                            return true;
                        }
                    } else {
                        File downloadedFile = DownloadVideoUtil.getDownloadedPlayListFile((VideoTaskItem) item);
                        if (downloadedFile == null) {
                            downloadedFile = DownloadVideoUtil.getDownloadedVideoFile((VideoTaskItem) item);
                        }
                        if (downloadedFile == null) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Flips between all and none by comparing counts only. With 3 rows and 1 selected, 1 != 3,
         * so all three are selected and true is returned; with 3 of 3 selected, the list is
         * cleared and false is returned.
         */
        public boolean toggleSelectAll() {
            boolean selectAll = selectedItems.size() != items.size();
            selectedItems.clear();
            Object item;
            for (Iterator<Object> iterable = items.iterator(); iterable.hasNext(); ) {
                item = iterable.next();
                if (item instanceof DownloadEntity) {
                    DownloadEntity entity = (DownloadEntity) item;
                    entity.setSelect(selectAll);
                    if (selectAll) {
                        selectedItems.add(entity);
                    }
                } else {
                    VideoTaskItem itemDownload = (VideoTaskItem) item;
                    itemDownload.setSelect(selectAll);
                    if (selectAll) {
                        selectedItems.add(itemDownload);
                    }
                }
            }
            notifyDataSetChanged();
            return selectAll;
        }

        /**
         * Replaces the list reference and rebinds every row; clearSelection passes the activity's
         * own list back in.
         */
        public void setItems(List<Object> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Fills one row. Ordinary downloads get a missing-file marker, date, time, size and a type
         * icon; videos get a name suffix that shows which file form exists. Binding also prunes
         * the selection list, and each click handler keeps the position it had at this bind.
         */
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
            Object item = items.get(position);

            // Fallback icon for file types that none of the branches below match.
            int imageResId = R.drawable.ic_download_others;

            if (item instanceof DownloadEntity) {
                DownloadEntity downloadEntity = (DownloadEntity) item;
                viewHolder.nameText.setText(downloadEntity.FileName);

                File downloadedFile = findLocalFile(downloadEntity.FileName);
                if (null == downloadedFile) {
                    viewHolder.deletedText.setVisibility(View.VISIBLE);
                    viewHolder.deletedText.setText("已删除");
                } else {
                    viewHolder.deletedText.setVisibility(View.GONE);
                }
                // The timestamp is divided by 1000 before formatting, so the formatter is handed
                // seconds from a millisecond value.
                viewHolder.timeText.setText(TimeFormatUtils.formatDate(downloadEntity.lastTimestamp / 1000));
                viewHolder.dateText.setText(TimeFormatUtils.formatTime(downloadEntity.lastTimestamp / 1000));
                viewHolder.sizeText.setText(BrowserUtils.formatFileSize(downloadEntity.totalSize));

                if (FileTypeUtil.isApk(downloadEntity.FileName)) {
                    //安装包
                    Drawable iconDrawable;
                    try {
                        // When the file is missing, downloadedFile is null and getAbsolutePath
                        // throws; the catch then shows the generic APK icon, as it does for an
                        // unreadable package.
                        iconDrawable = FileUtils.getApkIcon(context, downloadedFile.getAbsolutePath());
                        viewHolder.iconView.setImageDrawable(iconDrawable);
                    } catch (Exception e) {
                        viewHolder.iconView.setImageResource(R.drawable.ic_download_apk);
                    }
                    // Zero marks that the icon is already set, so the check below will not
                    // overwrite the APK icon with a resource.
                    imageResId = 0;
                } else if (downloadEntity.FileName.endsWith(".txt")) {
                    //txt
                    imageResId = R.drawable.txt_icon;
                } else if (FileTypeUtil.isAudioFile(downloadEntity.FileName)) {
                    //音频
                    imageResId = R.drawable.ic_download_mp3;
                } else if (FileTypeUtil.isVideoFile(downloadEntity.FileName)) {
                    //视频
                    imageResId = R.drawable.ic_download_mp4;
                } else if (downloadEntity.FileName.endsWith(".rar")) {
                    //rar
                    imageResId = R.drawable.rar_icon;
                } else if (downloadEntity.FileName.endsWith(".zip")) {
                    //zip
                    imageResId = R.drawable.zip_icon;
                } else if (downloadEntity.FileName.endsWith(".pdf")) {
                    //pdf
                    imageResId = R.drawable.pdf_icon;
                } else if (downloadEntity.FileName.endsWith(".xls") || downloadEntity.FileName.endsWith(".xlsx")) {
                    //excel
                    imageResId = R.drawable.excel_icon;
                } else if (downloadEntity.FileName.endsWith(".doc") || downloadEntity.FileName.endsWith(".docx")) {
                    //word
                    imageResId = R.drawable.word_icon;
                } else if (downloadEntity.FileName.endsWith(".ppt") || downloadEntity.FileName.endsWith(".pptx")) {
                    //ppt
                    imageResId = R.drawable.excel_icon_copy;
                }
                if (imageResId != 0) {
                    viewHolder.iconView.setImageResource(imageResId);
                }
                viewHolder.itemLayout.setOnClickListener(v -> {
                    onEntityClick(viewHolder, downloadEntity, position, v);
                });
                viewHolder.itemLayout.setOnLongClickListener(v -> onEntityLongClick(downloadEntity, v));
                viewHolder.checkBox.setVisibility(inSelectMode ? View.VISIBLE : View.GONE);

                boolean checked = downloadEntity.isSelect();
                viewHolder.checkBox.setChecked(checked);

                // Binding keeps selectedItems consistent with the flags on the models. Outside
                // select mode the whole list is cleared the first time any row binds; inside it, a
                // row bound unchecked is dropped from the list.
                if (selectedItems.size() > 0) {
                    if (!inSelectMode) {
                        selectedItems.clear();
                    } else if (!checked) {
                        selectedItems.remove(downloadEntity);
                    }
                }

            } else if (item instanceof VideoTaskItem) {
                VideoTaskItem itemDownload = (VideoTaskItem) item;
                viewHolder.nameText.setText(itemDownload.getFileName());

                // A playlist file takes precedence: if it exists, the row is named with ".m3u8".
                // Otherwise a single video file gives ".mp4", and if neither exists the row is
                // marked deleted and keeps its bare name.
                File downloadedFile = DownloadVideoUtil.getDownloadedPlayListFile(itemDownload);
                if (downloadedFile == null) {
                    downloadedFile = DownloadVideoUtil.getDownloadedVideoFile(itemDownload);
                    if (downloadedFile == null) {
                        viewHolder.deletedText.setVisibility(View.VISIBLE);
                        viewHolder.deletedText.setText("已删除");
                        viewHolder.nameText.setText(itemDownload.getFileName());
                    } else {
                        viewHolder.deletedText.setVisibility(View.GONE);
                        viewHolder.nameText.setText(itemDownload.getFileName() + ".mp4");
                    }
                } else {
                    viewHolder.deletedText.setVisibility(View.GONE);
                    viewHolder.nameText.setText(itemDownload.getFileName() + ".m3u8");
                }

                viewHolder.timeText.setText(TimeFormatUtils.formatDate(itemDownload.getDownloadTime() / 1000));
                viewHolder.dateText.setText(TimeFormatUtils.formatTime(itemDownload.getDownloadTime() / 1000));
                viewHolder.sizeText.setText(BrowserUtils.formatFileSize(itemDownload.getDownloadSize()));

                // The URL is lowercased and cut at the first "?" before its extension is checked.
                // For example "/Song.MP3?k=1" becomes "/song.mp3" and gets the audio icon; every
                // other video task gets the video icon.
                String originPath = itemDownload.getUrl().toLowerCase().split("\\?")[0];

                if (originPath.endsWith(".mp3")) {
                    viewHolder.iconView.setImageResource(R.drawable.ic_download_mp3);
                } else {
                    viewHolder.iconView.setImageResource(R.drawable.ic_download_mp4);
                }
                viewHolder.itemLayout.setOnClickListener(v -> {
                    onVideoItemClick(viewHolder, itemDownload, position, v);
                });
                viewHolder.itemLayout.setOnLongClickListener(v -> onVideoItemLongClick(itemDownload, v));
                viewHolder.checkBox.setVisibility(inSelectMode ? View.VISIBLE : View.GONE);

                boolean checked = itemDownload.isSelect();
                viewHolder.checkBox.setChecked(checked);

                if (selectedItems.size() > 0) {
                    if (!inSelectMode) {
                        selectedItems.clear();
                    } else if (!checked) {
                        selectedItems.remove(itemDownload);
                    }
                }
            }
        }

        /**
         * The first long press enters select mode with this row selected, asks the activity to
         * show the bar, reports the count and rebinds so every checkbox appears. Later long
         * presses do nothing more. It returns true either way, so a long press never also counts
         * as a click.
         */
        private boolean onVideoItemLongClick(VideoTaskItem itemDownload, View v) {
            if (!inSelectMode) {
                inSelectMode = true;
                itemDownload.setSelect(true);
                selectedItems.add(itemDownload);
                listener.onDismissed();
                listener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
                notifyDataSetChanged();
            }
            return true;
        }

        /**
         * Same flow as onVideoItemLongClick, for an ordinary download row.
         */
        private boolean onEntityLongClick(DownloadEntity item, View v) {
            if (!inSelectMode) {
                inSelectMode = true;
                item.setSelect(true);
                selectedItems.add(item);
                listener.onDismissed();
                listener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
                notifyDataSetChanged();
            }
            return true;
        }

        /**
         * A hidden checkbox means the row is not in select mode, so a tap opens the file, or
         * offers redownload or removal if the file is gone. In select mode the tap flips the
         * checkbox, the model flag and list membership together, then reports the new count.
         */
        private void onEntityClick(ItemViewHolder holder, DownloadEntity item, int position, View v) {
            if (holder.checkBox.getVisibility() == View.GONE) {
                File downloadedFile = findLocalFile(item.FileName);
                if (downloadedFile != null) {
                    FileUtils.openFile(context, downloadedFile, item);
                } else {
                    showDeletedDialog(item, position);
                }
            } else {
                boolean checked = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(checked);
                item.setSelect(checked);
                if (!checked) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }
                // The all-selected flag compares counts, e.g. 2 selected of 2 rows gives true and
                // the bar shows the deselect-all label.
                listener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
            }
        }

        /**
         * Plays the playlist file if it exists, otherwise the single video file, and offers the
         * deleted-file dialog when neither exists; in select mode it toggles selection as
         * onEntityClick does.
         */
        private void onVideoItemClick(ItemViewHolder holder, VideoTaskItem item, int position, View v) {
            if (holder.checkBox.getVisibility() == View.GONE) {
                File downloadedFile = DownloadVideoUtil.getDownloadedPlayListFile(item);
                if (downloadedFile != null) {
                    VideoFullScreenPlayActivity.startFromTaskItem(context, item, downloadedFile.getAbsolutePath());
                } else {
                    downloadedFile = DownloadVideoUtil.getDownloadedVideoFile(item);
                    if (downloadedFile != null) {
                        VideoFullScreenPlayActivity.startFromTaskItem(context, item, downloadedFile.getAbsolutePath());
                    } else {
                        showDeletedDialog(item, position);
                    }
                }

            } else {
                boolean checked = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(checked);
                item.setSelect(checked);
                if (!checked) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }
                listener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
            }
        }

        /**
         * Removes by the position captured at bind time and then rebinds everything, which
         * refreshes the positions held by the click handlers. If the list becomes empty, the empty
         * state replaces it and the bar is hidden. An out-of-range position is caught and printed.
         */
        private void removeAt(int position) {
            try {
                items.remove(position);
                notifyDataSetChanged();
                if (items == null || items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    noTaskView.setVisibility(View.VISIBLE);
                    setBottomBarVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Offers to redownload or remove a row whose file is gone. The dialog is shown before its
         * window content is set, and it cannot be cancelled with back, so only the close,
         * redownload and delete views dismiss it.
         */
        private void showDeletedDialog(Object item, int position) {
            BaseDialog dialog = new BaseDialog(context, R.style.dialog);
            dialog.setCancelable(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.dialog_download_fail);

            ImageView closeView = window.findViewById(R.id.dialog_download_fail_close_tv);
            TextView titleView = window.findViewById(R.id.dialog_download_fail_title_tv);
            titleView.setText("文件已删除");
            TextView redownloadView = window.findViewById(R.id.dialog_download_fail_redownload_tv);
            redownloadView.setText("重新下载");
            TextView deleteView = window.findViewById(R.id.dialog_download_fail_delete_tv);
            deleteView.setText("删除");

            closeView.setOnClickListener(v -> {
                dialog.cancel();
            });

            redownloadView.setOnClickListener(v -> redownloadItem(item, position, dialog, v));

            deleteView.setOnClickListener(v -> deleteAndRemove(item, position, dialog, v));
        }

        /**
         * Removes the database record (stopping a video task first), drops the row, turns off the
         * download notice preference and broadcasts "refresh_notice". The dialog closes only if
         * every step before it succeeds.
         */
        private void deleteAndRemove(Object item, int position, BaseDialog dialog, View v) {
            try {
                if (item instanceof DownloadEntity) {
                    DownloadEntity downloadEntity = (DownloadEntity) item;
                    downloadDao.deleteDownload(downloadEntity);
                } else {
                    VideoTaskItem itemDownload = (VideoTaskItem) item;
                    VideoCacheManager.getInstance().stopTask(itemDownload);
                    downloadDao.deleteVideoTask(itemDownload);
                }
                removeAt(position);
                ConfigPrefs.setShowDownloadNotice(context, false);
                dialog.cancel();

                Intent intent = new Intent();
                intent.setAction("refresh_notice");
                DownloadDetailActivity.this.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * An ordinary download is handed to a receiver of the "download_file_redownload_fast"
         * broadcast with the entity as an extra; a video task is stopped and restarted through
         * VideoCacheManager. In both cases the row leaves this list.
         */
        private void redownloadItem(Object item, int position, BaseDialog dialog, View v) {
            try {
                if (item instanceof DownloadEntity) {
                    DownloadEntity downloadEntity = (DownloadEntity) item;
                    Intent intent = new Intent("download_file_redownload_fast");
                    intent.putExtra("downloadEntity", downloadEntity);
                    context.sendBroadcast(intent);
                } else {
                    VideoTaskItem itemDownload = (VideoTaskItem) item;
                    VideoCacheManager.getInstance().stopTask(itemDownload);
                    VideoCacheManager.getInstance().restartTask(itemDownload);
                }
                removeAt(position);
                ConfigPrefs.setShowDownloadNotice(context, false);
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Asks for confirmation, then offers every row to deleteItem, which skips rows that are
         * not selected. The loop runs from the end because deleteItem removes from items, and
         * walking backwards keeps the unvisited indices valid.
         */
        private void confirmDeleteSelected() {
            if (selectedItems.size() > 0) {
                ActionDialog actionDialog = new ActionDialog(context, new ActionDialog.ActionListener() {

                    @Override
                    public void onConfirm() {
                        try {
                            for (int i = items.size() - 1; i >= 0; i--) {
                                Object item = items.get(i);
                                deleteItem(item);
                            }
                            notifyDataSetChanged();
                            // The selection is emptied and select mode left only after all
                            // deletions, so the bar and checkboxes go away together.
                            selectedItems.clear();
                            clearSelection();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, R.style.dialog);
                actionDialog.setDialogTitle(context.getString(R.string.delete_confirm));
                actionDialog.setCancelText("取消");
                actionDialog.setConfirmText("确认");
                actionDialog.setCancelable(true);
                actionDialog.show();
                actionDialog.showResult();
            }
        }

        /**
         * For each selected ordinary download, deletes its record and the file of that name from
         * both the app download folder and the external download folder. For a selected video,
         * deletes its record and stops its task. The last removal also switches to the empty
         * state.
         */
        private void deleteItem(Object item) {
            try {
                if (item instanceof DownloadEntity) {
                    DownloadEntity convertEntity = (DownloadEntity) item;
                    // Unselected rows return at once, so the caller can pass every row.
                    if (!convertEntity.isSelect()) return;
                    downloadDao.deleteDownload(convertEntity);
                    String path = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator;
                    FileUtils.deleteFile(path, convertEntity.FileName);
                    FileUtils.deleteFile(BrowserApplication.externalSdRoot + DeviceInfo.downloadDir, convertEntity.FileName);
                    items.remove(convertEntity);
                } else {
                    VideoTaskItem convertEntity = (VideoTaskItem) item;
                    if (!convertEntity.isSelect()) return;
                    downloadDao.deleteVideoTask(convertEntity);
                    items.remove(convertEntity);
                    VideoCacheManager.getInstance().stopTask(convertEntity);
                }

                if (items == null || items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    noTaskView.setVisibility(View.VISIBLE);
                    setBottomBarVisible(false);
                }
                ConfigPrefs.setShowDownloadNotice(context, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * While the option bar is showing, the back key only leaves select mode and is consumed;
     * otherwise the result is set to RESULT_OK before the default handling closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (optionBar != null && optionBar.getVisibility() != View.GONE && keyCode == KeyEvent.KEYCODE_BACK) {
            clearSelection();
            if (nameRadio.isChecked()) {
                sortByName(sortDescending);
            }
            return true;
        }
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads type-0 downloads and finished video tasks, then keeps only those whose class matches
     * the category label. The tests run in a fixed order: video, then APK, audio, document,
     * archive, then other. An item therefore lands in the first class it matches; a name that
     * passes both the video and audio tests counts as video.
     */
    public ArrayList<Object> filterByCategory(String category) {
        ArrayList<Object> resultItems = new ArrayList<>();
        ArrayList<Object> dbItems = new ArrayList<>();
        dbItems.addAll(downloadDao.getDownloadsByType(0));
        dbItems.addAll(downloadDao.getFinishedVideoTasks());
        for (int i = 0; i < dbItems.size(); i++) {
            Object item = dbItems.get(i);
            // Empty defaults apply to any object of another type, which then falls through to the
            // "other" category unless the checks match empty strings.
            String fileUrl = "";
            String fileName = "";
            if (item instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) item;
                fileName = entity.FileName;
                fileUrl = entity.Url;
            } else if (item instanceof VideoTaskItem) {
                VideoTaskItem entity = (VideoTaskItem) item;
                fileName = entity.getFileName();
                fileUrl = entity.getUrl();
            }
            if (FileTypeUtil.isVideoUrl(fileUrl) || FileTypeUtil.isVideoFile(fileName)) {
                if (category.equals("视频")) {
                    resultItems.add(item);
                }
            } else if (FileTypeUtil.isApk(fileName)) {
                if (category.equals("安装包")) {
                    resultItems.add(item);
                }
            } else if (FileTypeUtil.isAudioUrl(fileUrl) || FileTypeUtil.isAudioFile(fileName)) {
                if (category.equals("音频")) {
                    resultItems.add(item);
                }
            } else if (FileTypeUtil.isDocument(fileName)) {
                if (category.equals("文档")) {
                    resultItems.add(item);
                }
            } else if (FileTypeUtil.isArchive(fileName)) {
                if (category.equals("压缩文件")) {
                    resultItems.add(item);
                }
            } else {
                if (category.equals("其它")) {
                    resultItems.add(item);
                }
            }
        }
        return resultItems;
    }

    /**
     * Sorts by file name with the operands swapped, so with desc false "b.txt" comes before
     * "a.txt". The comparison is case-sensitive, so uppercase names sort as String.compareTo
     * orders them.
     */
    private void sortByName(boolean desc) {
        if (items == null || items.size() <= 0) {
            return;
        }
        Collections.sort(items, (o1, o2) -> {
            String res = "";
            String res2 = "";
            if (o1 instanceof DownloadEntity) {
                res = ((DownloadEntity) o1).FileName;
            } else if (o1 instanceof VideoTaskItem) {
                res = ((VideoTaskItem) o1).getFileName();
            }
            if (o2 instanceof DownloadEntity) {
                res2 = ((DownloadEntity) o2).FileName;
            } else if (o2 instanceof VideoTaskItem) {
                res2 = ((VideoTaskItem) o2).getFileName();
            }
            int resFinal = res2.compareTo(res);
            return desc ? -resFinal : resFinal;
        });
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Bolds the chosen sort label, moves the two divider lines and re-sorts in the current
     * direction. It then always leaves select mode, so a sort change drops any selection.
     */
    private void onSortChanged(RadioGroup group, int checkedId) {
        if (dateRadio.isChecked()) {
            dateRadio.setTypeface(Typeface.DEFAULT_BOLD);
            nameRadio.setTypeface(null);
            sizeRadio.setTypeface(null);
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
            sortByTime(sortDescending);
        } else if (nameRadio.isChecked()) {
            dateRadio.setTypeface(null);
            nameRadio.setTypeface(Typeface.DEFAULT_BOLD);
            sizeRadio.setTypeface(null);
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.INVISIBLE);
            sortByName(sortDescending);
        } else {
            dateRadio.setTypeface(null);
            nameRadio.setTypeface(null);
            sizeRadio.setTypeface(Typeface.DEFAULT_BOLD);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
            sortBySize(sortDescending);
        }
        clearSelection();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_download_detail_iv:
                // The arrow icon is picked from the old direction before the flag flips. The flag
                // changes even when the list is empty, so the next sort uses the new direction.
                if (sortDescending) {
                    expandIcon.setImageResource(R.drawable.activity_download_icon_down_array);
                } else {
                    expandIcon.setImageResource(R.drawable.activity_download_icon_up_array);
                }
                sortDescending = !sortDescending;
                if (items == null || items.size() <= 0) {
                    return;
                }
                if (dateRadio.isChecked()) {
                    sortByTime(sortDescending);
                } else if (nameRadio.isChecked()) {
                    sortByName(sortDescending);
                } else if (sizeRadio.isChecked()) {
                    sortBySize(sortDescending);
                }
                break;
            case R.id.download_detail_cancel_select_number_tv:
                clearSelection();
                if (nameRadio.isChecked()) {
                    sortByName(sortDescending);
                }
                break;
            case R.id.linear_select_download_shape:
                shareSelectedFiles();
                break;
            case R.id.linear_download_select_rename:
                // Rename works only with exactly one selected row, and a second tap is ignored
                // while the prompt from the first is still showing.
                List<Object> saveEntity = adapter.getSelectedItems();
                if (saveEntity.size() == 1) {
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    Object item = saveEntity.get(0);
                    PromptDialog.Builder builder = new PromptDialog.Builder(this);
                    builder.setType(3);
                    builder.setFileNameCallback((selectFlag, fileName) -> {
                        renameItem(item, selectFlag, fileName);
                    });
                    // The prompt is filled with the row's current name, which for videos is the
                    // bare name without the ".m3u8" or ".mp4" suffix shown in the list.
                    builder.setDefaultFileName((item instanceof DownloadEntity) ? ((DownloadEntity) item).getFileName() : ((VideoTaskItem) item).getFileName());
                    dialog = builder.create();
                    dialog.show();
                }
                break;
            case R.id.linear_download_select_all:
                // Select-all passes false for rename, so rename is greyed after this button even
                // when the list holds a single row.
                boolean selectAll = adapter.toggleSelectAll();
                updateSelectButtons(selectAll, selectAll, false, adapter.hasLocalItems());
                break;
            case R.id.linear_download_cancel:
                // Delete only prompts while updateSelectButtons has marked at least one row
                // selected.
                if (selectMode) {
                    adapter.confirmDeleteSelected();
                }
                break;
            default:
        }
    }

    /**
     * Only selectFlag 1 with a non-empty name renames; any other answer just closes the prompt. An
     * ordinary download is renamed on disk, then in the database keyed by its URL, and the row
     * changes only if both succeed, so a failure leaves the prompt open.
     */
    private void renameItem(Object item, int selectFlag, String fileName) {
        if (selectFlag == 1 && !TextUtils.isEmpty(fileName)) {
            if (item instanceof DownloadEntity) {
                DownloadEntity downloadEntity = (DownloadEntity) item;
                String downloadsPath;
                // The folder depends on whether the app holder has extra data: without it the path
                // is built from the SD root and package name, otherwise the holder's download
                // folder is used.
                if (AppContextHolder.getInstance().getApp().getExtra() == null) {
                    downloadsPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + AppContextHolder.getInstance().getApp().getPackageName() + File.separator;
                } else {
                    downloadsPath = AppContextHolder.getInstance().getApp().getDownloadDir();
                }
                String originalFileName = downloadEntity.getFileName();
                String newFileName = fileName;

                String originalFilePath = downloadsPath + originalFileName;
                String newFilePath = downloadsPath + newFileName;
                boolean isFileRenamed = com.tormetra.publiccode.util.FileUtils.renameFile(originalFilePath, newFilePath);

                String downloadUrl = downloadEntity.getUrl();
                // The database is not touched unless the file rename succeeded.
                boolean isDatabaseUpdated = isFileRenamed && downloadDao.updateDownloadFileName(downloadUrl, newFileName);

                if (isFileRenamed && isDatabaseUpdated) {
                    downloadEntity.setFileName(newFileName);
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            } else {
                VideoTaskItem item1 = (VideoTaskItem) item;
                // For videos only the single-file form is renamed on disk, to the new name plus
                // ".mp4" in the same folder. When no such file exists, renamed stays true and only
                // the stored name changes.
                File downloadedFile = DownloadVideoUtil.getDownloadedVideoFile(item1);
                boolean renamed = true;
                if (downloadedFile != null) {
                    try {
                        String path = downloadedFile.getCanonicalFile().getParent() + File.separator;
                        String absolutePath = downloadedFile.getAbsolutePath();
                        renamed = com.tormetra.publiccode.util.FileUtils.renameFile(absolutePath, path + fileName + ".mp4");
                    } catch (IOException e) {
                        e.printStackTrace();
                        renamed = false;
                    }
                }
                if (!renamed) {
                    return;
                }

                // The in-memory name is set before the database update, so if that update returns
                // false the row keeps the new name but the prompt stays open.
                item1.setFileName(fileName);
                String url = item1.getUrl();
                boolean b = downloadDao.updateVideoFileName(url, fileName);
                if (b) {
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Shares one selected file through the FileProvider authority built from the package name.
     * More than one selection shows a one-file-only toast. Ordinary downloads are shared from
     * downloadDirPath. A video is shared only as a single file, and a video with a playlist file,
     * or with no file, gets a not-supported toast.
     */
    private void shareSelectedFiles() {
        List<Object> saveEntity = adapter.getSelectedItems();
        if (saveEntity != null && selectMode) {
            String authority = getPackageName() + ".fileprovider";
            if (saveEntity.size() > 1) {
                BrowserUtils.showCustomToast(DownloadDetailActivity.this, "单次只能分享一个文件");
            } else if (saveEntity.size() == 1) {
                Object item = saveEntity.get(0);
                if (item instanceof DownloadEntity) {
                    DownloadEntity downloadEntity = (DownloadEntity) item;
                    String fileName = downloadEntity.getFileName();
                    String fullPath = downloadDirPath + fileName;
                    WebUtils.shareFile(DownloadDetailActivity.this, fileName, fullPath, authority);
                } else if (item instanceof VideoTaskItem) {
                    VideoTaskItem item1 = (VideoTaskItem) item;
                    File downloadedFile = DownloadVideoUtil.getDownloadedPlayListFile(item1);
                    if (downloadedFile == null) {
                        downloadedFile = DownloadVideoUtil.getDownloadedVideoFile(item1);
                        if (downloadedFile != null) {
                            downloadedFile = DownloadVideoUtil.getDownloadedVideoFile(item1);
                            String fileName = downloadedFile.getAbsolutePath();
                            WebUtils.shareFile(DownloadDetailActivity.this, item1.getFileName(), fileName, authority);
                        } else {
                            BrowserUtils.showCustomToast(DownloadDetailActivity.this, "暂不支持分享该文件");
                        }
                    } else {
                        BrowserUtils.showCustomToast(DownloadDetailActivity.this, "暂不支持分享该文件");
                    }
                }
            }
        }
    }

    /**
     * Sets the bar's labels, colours and clickability from the selection state, and records
     * whether anything is selected in selectMode. When any selected file is missing, share and
     * rename are greyed and made unclickable whatever else is true.
     */
    private void updateSelectButtons(boolean enabled, boolean selectAll, boolean renameVisible, boolean hasDeleted) {
        selectAllText.setText(selectAll ? "取消全选" : "全选");
        selectAllText.setTextColor(getResources().getColor(BrowserApplication.nightMode ? R.color.download_tv_four : R.color.tv_title_color));

        if (hasDeleted) {
            int color;
            if (BrowserApplication.nightMode) {
                color = getResources().getColor(hasDeleted ? R.color.download_tv_night_n : R.color.download_tv_four);
            } else {
                color = getResources().getColor(hasDeleted ? R.color.download_tv_shape_n : R.color.tv_title_color);
            }
            shareText.setTextColor(color);
            renameText.setTextColor(color);
            shareText.setClickable(false);
            renameText.setClickable(false);
        } else {
            int shareColor, renameColor;
            // Share follows "anything selected" and rename follows "exactly one selected", each
            // with a night-mode and a day-mode colour pair.
            if (BrowserApplication.nightMode) {
                shareColor = getResources().getColor(enabled ? R.color.download_tv_four : R.color.download_tv_night_n);
                renameColor = getResources().getColor(renameVisible ? R.color.download_tv_four : R.color.download_tv_night_n);
            } else {
                shareColor = getResources().getColor(enabled ? R.color.tv_title_color : R.color.download_tv_shape_n);
                renameColor = getResources().getColor(renameVisible ? R.color.tv_title_color : R.color.download_tv_shape_n);
            }
            shareText.setTextColor(shareColor);
            renameText.setTextColor(renameColor);
            // These stay clickable even when greyed; onClick itself checks selectMode and the
            // selection count.
            shareText.setClickable(true);
            renameText.setClickable(true);
        }

        int cancelColor;
        if (BrowserApplication.nightMode) {
            cancelColor = getResources().getColor(enabled ? R.color.download_tv_four : R.color.download_tv_night_n);
        } else {
            cancelColor = getResources().getColor(enabled ? R.color.tv_title_color : R.color.download_tv_shape_n);
        }
        cancelText.setTextColor(cancelColor);

        // This flag is what shareSelectedFiles and the delete button check, so it must be updated
        // on every selection change.
        selectMode = enabled;
    }

    /**
     * Looks for the file by name in the app's download folder and returns it only if it exists,
     * otherwise null; callers treat null as "deleted".
     */
    private File findLocalFile(String fileName) {
        String path = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + AppContextHolder.getInstance().getApp().getPackageName() + File.separator + fileName;
        File localFile = new File(path);
        if (localFile.exists()) {
            return localFile;
        }
        return null;
    }

}

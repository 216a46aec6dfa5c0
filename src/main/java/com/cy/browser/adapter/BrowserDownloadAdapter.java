/*
 * Shows a mixed list of finished downloads in a RecyclerView: plain file downloads
 * (DownloadEntity) and video cache tasks (VideoTaskItem). Each row shows its name, date, size,
 * icon and missing-file state. Rows are told apart with instanceof, and anything that is not a
 * DownloadEntity is cast to VideoTaskItem. A long-press turns on selection mode, which shows the
 * checkboxes; taps then flip each item's select flag and the shared selectedItems list and report
 * counts to the StatusListener. Batch deletion runs on a worker thread over a snapshot of the
 * items, and rows are removed on the main thread through the handler. The listeners and the
 * download service must be set before rows are clicked or deleted, because those paths call them
 * directly.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.DownloadManagerActivity;
import com.cy.browser.VideoFullScreenPlayActivity;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.FileTypeUtil;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.utils.TimeFormatUtils;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.webViewVideo.DownloadVideoUtil;
import com.tormetra.publiccode.StatusListener;
import com.tormetra.publiccode.view.BaseDialog;
import com.tormetra.publiccode.view.TipDialog;
import com.media.cache.VideoCacheManager;
import com.media.cache.model.VideoTaskItem;
import com.tc.lib.core.DownloadService;
import com.tc.lib.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.adblockplus.libadblockplus.R;

import app.download.core.common.AppContextHolder;
import app.download.storage.DownloadDatabase;

public class BrowserDownloadAdapter extends RecyclerView.Adapter<BrowserDownloadAdapter.DownloadViewHolder> {

    private final Context context;
    private ItemClickListener itemActionListener;
    private StatusListener selectionListener;
    /**
     * One message code serves two purposes: a message whose obj is an item removes that item's
     * row, and an empty message marks the end of a batch delete.
     */
    private final int updateMessageWhat = 101;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the adapter; it must be built on the main thread for handleMessage to touch rows
     * and dialogs.
     */
    private Handler handler;
    /**
     * Holds only DownloadEntity and VideoTaskItem objects; it may be null, which getItemCount
     * treats as an empty list, and sortItems replaces it with the list it sorts.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Collects the URLs of records removed by single delete, batch delete or redownload, until
     * clearDeletedUrls empties it.
     */
    private final List<String> deletedUrls = new ArrayList<>();
    private DownloadDatabase videoTaskManager;
    /**
     * Supplied through setDownloadService; its manager deletes DownloadEntity tasks.
     */
    private DownloadService.DownloadBinder downloadService;
    /**
     * Read on every bind to show or hide the checkboxes; set true by the first long-press and
     * changed from outside through setSelectionMode.
     */
    private boolean selectionMode;
    /**
     * Starts as a bare Object and later holds the last entity or video task whose open action was
     * forwarded to itemActionListener, so callers of getPendingItem must check its type.
     */
    private Object pendingItem = new Object();
    /**
     * Kept so the end-of-batch message can dismiss it; it is set to null afterwards so a later end
     * message skips dismissal.
     */
    private TipDialog loadingDialog;
    /**
     * Static, so it is shared by every adapter instance and outlives any one adapter;
     * getSelectedItems hands out this live list, not a copy.
     */
    private static final List<Object> selectedItems = new ArrayList<>();

    public BrowserDownloadAdapter(Context context, List<Object> objectList, DownloadDatabase videoTaskManager) {
        this.handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == updateMessageWhat) {
                    // An item removes its row, looked up here on the main thread where rows are also
                    // added; no item means the batch delete has finished
                    if (msg.obj != null) {
                        // The row is found by identity or equality at handling time, not by an
                        // index from the worker thread, so the index is correct even after earlier
                        // removals in the same batch.
                        int position = items.indexOf(msg.obj);
                        // The item may already be gone, for example after sortItems swapped in a
                        // new list, in which case nothing is removed.
                        if (position >= 0) {
                            items.remove(position);
                            notifyItemRemoved(position);
                        }
                    } else {
                        // End of batch: the selection is emptied and reported as zero with "all
                        // selected" false, the activity refreshes its empty-list state, and the
                        // loading dialog closes.
                        selectedItems.clear();
                        selectionListener.onStatusChanged(0, false);
                        ((DownloadManagerActivity) BrowserDownloadAdapter.this.context).updateListVisibility();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            BrowserDownloadAdapter.this.loadingDialog = null;
                        }
                    }
                }
            }
        };
        this.context = context;
        this.items = objectList;
        this.videoTaskManager = videoTaskManager;
    }

    /**
     * Removes the row at an adapter position captured at click time, then notifies the list and
     * lets the activity update its empty-state view. Any exception, such as an index outside the
     * list, is caught here, so the calling dialog path still goes on to cancel its dialog.
     */
    private void removeItem(int position) {
        try {
            items.remove(position);

            if (position >= 0) {
                this.notifyItemRemoved(position);
            } else {
                this.notifyDataSetChanged();
            }
            ((DownloadManagerActivity) context).updateListVisibility();
        } catch (Exception e) {

        }
    }


    /**
     * Outside selection mode, a tap plays the video. A downloaded playlist file is preferred over
     * a single video file, and the missing-file dialog appears when neither exists. In selection
     * mode the tap toggles the item instead.
     */
    private void onVideoItemClick(DownloadViewHolder holder, VideoTaskItem taskItem, int position, View v) {

        if (holder.checkBox.getVisibility() == View.GONE) {
            File playlistFile = DownloadVideoUtil.getDownloadedPlayListFile(taskItem);
            if (playlistFile != null) {
                VideoFullScreenPlayActivity.startFromTaskItem(context, taskItem, playlistFile.getAbsolutePath());
                String log = "onBindViewHolder1:   " + playlistFile.getAbsolutePath();
            } else {
                File videoFile = DownloadVideoUtil.getDownloadedVideoFile(taskItem);
                if (videoFile != null) {
                    VideoFullScreenPlayActivity.startFromTaskItem(context, taskItem, videoFile.getAbsolutePath());
                } else {
                    showFileMissingDialog(taskItem, position);
                }
            }
        } else {
            // Flips the checkbox and mirrors the new state on the item, because bind reads
            // isSelect to restore the box. The second argument is true only when the count equals
            // the list size: with 3 rows and 2 selected it reports (2, false), and selecting the
            // third reports (3, true).
            boolean select = !holder.checkBox.isChecked();
            holder.checkBox.setChecked(select);
            taskItem.setSelect(select);
            if (!select) {
                selectedItems.remove(taskItem);
            } else {
                selectedItems.add(taskItem);
            }
            selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() != items.size() ? false : true);
        }
    }

    /**
     * Runs on the batch worker thread for every snapshot item, and returns at once for items whose
     * select flag is false. For an entity it deletes the task and then the file under two storage
     * folders; for a video task it deletes the database record and the cache task. Only after a
     * successful delete does it post the row removal, record the URL, send the refresh broadcast
     * and mark the activity for refresh; a thrown exception is printed and that item's row stays.
     */
    private void deleteFileAndRecord(Object item) {
        try {
            String url = "";
            if (item instanceof DownloadEntity) {
                DownloadEntity downloadEntity = (DownloadEntity) item;
                if (downloadEntity.isSelect()) {
                    downloadService.getManager().deleteTask(downloadEntity, context);
                    FileUtils.deleteFile(DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator, downloadEntity.FileName);
                    FileUtils.deleteFile(BrowserApplication.externalSdRoot + DeviceInfo.downloadDir, downloadEntity.FileName);
                    url = downloadEntity.Url;
                } else {
                    return;
                }
            } else {
                VideoTaskItem task = (VideoTaskItem) item;
                if (task.isSelect()) {
                    videoTaskManager.deleteVideoTask(task);
                    VideoCacheManager.getInstance().removeVideoTask(task);
                    url = task.getUrl();
                } else {
                    return;
                }
            }
            // The row itself is removed by the handler on the main thread, because this method is
            // not on the UI thread and must not touch the adapter.
            Message message = handler.obtainMessage();
            message.what = updateMessageWhat;
            message.obj = item;
            handler.sendMessage(message);
            deletedUrls.add(url);
            ConfigPrefs.setShowDownloadNotice(context, false);
            Intent intent = new Intent();
            intent.setAction("refresh_notice");
            context.sendBroadcast(intent);
            DownloadManagerActivity.needsRefresh = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    public void setDownloadService(DownloadService.DownloadBinder downloadService) {
        this.downloadService = downloadService;
    }


    /**
     * For an entity, broadcasts the entity so a receiver can download it again, then deletes the
     * old task. For a video task, removes the cache task and adds it back, then broadcasts a UI
     * refresh with type 3. Both then drop the row and close the dialog; an exception before that
     * leaves the dialog open.
     */
    private void redownload(Object item, int position, BaseDialog dialog, View view) {
        try {
            if (item instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) item;
                Intent intent = new Intent("download_file_redownload_fast");
                intent.putExtra("downloadEntity", entity);
                context.sendBroadcast(intent);
                downloadService.getManager().deleteTask(entity, context);
                deletedUrls.add(entity.Url);
            } else {
                VideoTaskItem item1 = (VideoTaskItem) item;
                deletedUrls.add(item1.getUrl());
                VideoCacheManager.getInstance().removeVideoTask(item1);

                VideoCacheManager.getInstance().addVideoTask(item1);
                Intent intent1 = new Intent("cy.browser.core.controller.sendbroadrefreshui");
                intent1.putExtra("type", 3);
                context.sendBroadcast(intent1);
            }
            removeItem(position);
            ConfigPrefs.setShowDownloadNotice(context, false);
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only outside selection mode: when the file exists it forwards the click with a false
     * flag and remembers the entity as pendingItem. In selection mode this does nothing, because
     * the row's own click listener handles toggling.
     */
    private void onEntityItemClick(DownloadViewHolder holder, DownloadEntity downloadEntity, int position, View v) {
        if (holder.checkBox.getVisibility() == View.GONE) {
            File mfile = getLocalFile(downloadEntity.FileName);
            if (mfile != null) {
                itemActionListener.onItemClick(v, position, false);
                pendingItem = downloadEntity;
            } else {
                showFileMissingDialog(downloadEntity, position);
            }
        }
    }

    /**
     * Sorts newest first: comparing time2 to time1 reverses the order, so stamps 100, 300, 200
     * become 300, 200, 100. Entities use lastTimestamp and video tasks use getDownloadTime. The
     * passed list is sorted in place and adopted as items.
     */
    public void sortItems(List<Object> items) {
        Collections.sort(items, new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                long time1 = object1 instanceof DownloadEntity ? ((DownloadEntity) object1).lastTimestamp : ((VideoTaskItem) object1).getDownloadTime();
                long time2 = object2 instanceof DownloadEntity ? ((DownloadEntity) object2).lastTimestamp : ((VideoTaskItem) object2).getDownloadTime();
                // Long.compare gives the sign without the overflow that subtracting two longs
                // could cause.
                return Long.compare(time2, time1);
            }
        });

        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters declared on the item's root element
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_browser_download, null);

        return new DownloadViewHolder(view);
    }

    public void setItemActionListener(ItemClickListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setSelectionListener(StatusListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public Object getPendingItem() {
        return pendingItem;
    }

    /**
     * Returns the live static list; changes by the caller show up here directly.
     */
    public List<Object> getSelectedItems() {
        return selectedItems;
    }

    public void clearDeletedUrls() {
        this.deletedUrls.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        // Guards against a position past the end of a list that shrank before binding; such a row
        // is left as it was.
        Object item = items != null && items.size() > position ? items.get(position) : null;
        if (item == null) {
            return;
        }

        if (item instanceof DownloadEntity) {
            DownloadEntity downloadEntity = (DownloadEntity) item;
            holder.nameText.setText(downloadEntity.FileName);
            holder.moreButton.setVisibility(View.GONE);
            // A missing local file marks the row as deleted: the status text is shown and the open
            // actions are hidden.
            File mfile = getLocalFile(downloadEntity.FileName);
            if (mfile == null) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.actionsLayout.setVisibility(View.GONE);
                holder.statusText.setText("已删除");
            } else {
                holder.statusText.setVisibility(View.GONE);
                holder.actionsLayout.setVisibility(View.VISIBLE);
            }
            // The stored stamp is divided by 1000 before formatting, for example 1500000 becomes
            // 1500.
            holder.dateText.setText(TimeFormatUtils.formatDate(downloadEntity.lastTimestamp / 1000));
            holder.timeText.setText(TimeFormatUtils.formatTime(downloadEntity.lastTimestamp / 1000));
            holder.sizeText.setText(BrowserUtils.formatFileSize(downloadEntity.totalSize));

            // An image value of 0 means the icon was already set directly in the first branch, so
            // nothing is applied afterwards. If reading that icon throws, including when mfile is
            // null because the file is missing, the fallback drawable is used.
            int image;
            if (FileTypeUtil.isImage(downloadEntity.FileName)) {
                try {
                    Drawable drawable = FileUtils.getApkIcon(context, mfile.getAbsolutePath());
                    holder.iconView.setImageDrawable(drawable);
                } catch (Exception exception) {
                    holder.iconView.setImageResource(R.drawable.browser_icon_apk);
                }
                image = 0;
            } else if (downloadEntity.FileName.endsWith(".txt")) {
                image = R.drawable.icon_txt;
            } else if (FileTypeUtil.isVideo(downloadEntity.FileName)) {
                image = R.drawable.download_icon_video;
            } else if (FileTypeUtil.isAudio(downloadEntity.FileName)) {
                image = R.drawable.icon_music;
            } else if (downloadEntity.FileName.endsWith(".rar")) {
                image = R.drawable.rar_icon;
            } else if (downloadEntity.FileName.endsWith(".zip")) {
                image = R.drawable.zip_icon;
            } else if (downloadEntity.FileName.endsWith(".pdf")) {
                image = R.drawable.pdf_icon;
            } else if (downloadEntity.FileName.endsWith(".xls") || downloadEntity.FileName.endsWith(".xlsx")) {
                image = R.drawable.excel_icon;
            } else if (downloadEntity.FileName.endsWith(".doc") || downloadEntity.FileName.endsWith(".docx")) {
                image = R.drawable.word_icon;
            } else if (downloadEntity.FileName.endsWith(".ppt") || downloadEntity.FileName.endsWith(".pptx")) {
                image = R.drawable.excel_icon_copy;
            } else {
                image = R.drawable.icon_other;
            }
            if (image != 0) {
                holder.iconView.setImageResource(image);
            }

            // Listeners are set on every bind because holders are recycled. getAdapterPosition is
            // read at click time, so the position reflects removals made since the bind.
            holder.actionsLayout.setOnClickListener((v) -> {
                onEntityItemClick(holder, downloadEntity, holder.getAdapterPosition(), v);
            });

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.checkBox.getVisibility() == View.GONE) {
                        File mfile = getLocalFile(downloadEntity.FileName);
                        if (mfile != null) {
                            FileUtils.openFile(context, mfile, downloadEntity);
                        } else {
                            showFileMissingDialog(downloadEntity, holder.getAdapterPosition());
                        }
                    } else {
                        boolean select = !holder.checkBox.isChecked();
                        holder.checkBox.setChecked(select);
                        downloadEntity.setSelect(select);
                        if (!select) {
                            selectedItems.remove(downloadEntity);
                        } else {
                            selectedItems.add(downloadEntity);
                        }
                        selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() != items.size() ? false : true);
                    }
                }
            });

            // For state 1002 with a non-zero predownloadSize, the text is the difference from
            // downloadSize: 5000 downloaded and 3000 before gives 2000 passed to formatSpeed.
            // State 1004 sets a fixed text.
            switch (downloadEntity.state) {
                case 1002:
                    int predownloadSize = downloadEntity.predownloadSize;
                    if (predownloadSize != 0) {
                        predownloadSize = downloadEntity.downloadSize - predownloadSize;
                        holder.statusText.setText(BrowserUtils.formatSpeed(predownloadSize));
                    }
                    break;
                case 1004:
                    holder.statusText.setText("已暂停");
                    break;
            }

            // The long-press is always consumed, so it does not also fire the click.
            holder.itemLayout.setOnLongClickListener((v) -> {
                return enterSelectionMode(downloadEntity, v);
            });

            // Restores the checkbox from the item flag and keeps the shared list consistent.
            // Outside selection mode any leftover selection is cleared entirely. In selection mode
            // an item bound as unselected is removed, for example one deselected by
            // toggleSelectAll.
            holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            boolean isSelected = downloadEntity.isSelect();
            holder.checkBox.setChecked(isSelected);
            if (selectedItems.size() > 0) {
                if (!selectionMode) {
                    selectedItems.clear();
                } else if (!isSelected) {
                    selectedItems.remove(downloadEntity);
                }
            }
        } else {
            VideoTaskItem videoTaskItem = (VideoTaskItem) item;
            holder.moreButton.setVisibility(View.GONE);
            // A playlist file takes precedence and the name gets an ".m3u8" suffix. Otherwise a
            // video file gives ".mp4". With neither, the row shows the bare name and the deleted
            // status.
            File playlistFile = DownloadVideoUtil.getDownloadedPlayListFile(videoTaskItem);
            if (playlistFile != null) {
                holder.nameText.setText(videoTaskItem.getFileName() + ".m3u8");
                holder.statusText.setVisibility(View.GONE);
            } else {
                File videoFile = DownloadVideoUtil.getDownloadedVideoFile(videoTaskItem);
                if (videoFile != null) {
                    holder.statusText.setVisibility(View.GONE);
                    holder.nameText.setText(videoTaskItem.getFileName() + ".mp4");
                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText("已删除");
                    holder.nameText.setText(videoTaskItem.getFileName());
                }

            }
            holder.dateText.setText(TimeFormatUtils.formatDate(videoTaskItem.getDownloadTime() / 1000));
            holder.timeText.setText(TimeFormatUtils.formatTime(videoTaskItem.getDownloadTime() / 1000));
            holder.sizeText.setText(BrowserUtils.formatFileSize(videoTaskItem.getDownloadSize()));

            String url = videoTaskItem.getUrl();
            // Lowercases the URL and drops the query before the suffix test, so "A.MP3?t=1"
            // becomes "a.mp3" and gets the music icon.
            url = url.toLowerCase().split("\\?")[0];
            boolean isMp3Url = url.endsWith(".mp3");
            if (isMp3Url) {
                holder.iconView.setImageResource(R.drawable.icon_music);
            } else {
                holder.iconView.setImageResource(R.drawable.download_icon_video);
            }

            holder.itemLayout.setOnClickListener((v) -> {
                onVideoItemClick(holder, videoTaskItem, holder.getAdapterPosition(), v);
            });

            holder.actionsLayout.setOnClickListener((v) -> {
                onVideoItemClickOpen(holder, videoTaskItem, holder.getAdapterPosition(), v);
            });

            // Same entry into selection mode as enterSelectionMode, but for a video task: only the
            // first long-press changes state, and later ones are consumed with no effect.
            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!selectionMode) {
                        selectionMode = true;
                        videoTaskItem.setSelect(true);
                        selectedItems.add(videoTaskItem);
                        selectionListener.onDismissed();
                        selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            boolean isSelected = videoTaskItem.isSelect();
            holder.checkBox.setChecked(isSelected);
            if (selectedItems.size() > 0) {
                if (!selectionMode) {
                    selectedItems.clear();
                } else if (!isSelected) {
                    selectedItems.remove(videoTaskItem);
                }
            }
        }
    }

    /**
     * Returns true at the first row whose file is not found. A video task counts as missing only
     * when both the playlist file and the video file are absent. If an exception is thrown, the
     * scan stops and false is returned.
     */
    public boolean hasMissingFile() {
        try {
            for (Object item : items) {
                if (item instanceof DownloadEntity) {
                    DownloadEntity downloadEntity = (DownloadEntity) item;
                    File file = getLocalFile(downloadEntity.FileName);
                    if (file == null) {
                        return true;
                    }
                } else {
                    VideoTaskItem videoTaskItem = (VideoTaskItem) item;
                    File file = DownloadVideoUtil.getDownloadedPlayListFile(videoTaskItem);
                    if (file == null && DownloadVideoUtil.getDownloadedVideoFile(videoTaskItem) == null) {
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
     * Outside selection mode, forwards the open action with a true flag for a playlist and a false
     * flag for a single video file, and remembers the task as pendingItem. When neither file
     * exists it shows the missing-file dialog instead.
     */
    private void onVideoItemClickOpen(DownloadViewHolder holder, VideoTaskItem taskItem, int position, View v) {
        if (holder.checkBox.getVisibility() == View.GONE) {
            File playlistFile = DownloadVideoUtil.getDownloadedPlayListFile(taskItem);
            if (playlistFile != null) {
                itemActionListener.onItemClick(v, position, true);
                pendingItem = taskItem;
            } else {
                File videoFile = DownloadVideoUtil.getDownloadedVideoFile(taskItem);
                if (videoFile != null) {
                    itemActionListener.onItemClick(v, position, false);
                    pendingItem = taskItem;
                } else {
                    showFileMissingDialog(taskItem, position);
                }
            }
        }
    }

    /**
     * Removes only the record; the file is already missing, because this is reached from the
     * missing-file dialog. It uses the service manager for an entity, and the cache manager plus
     * the database for a video task. The row is removed directly by position, since this runs on
     * the main thread from a click.
     */
    private void deleteRecord(Object item, int position, BaseDialog dialog, View view) {
        try {
            if (item instanceof DownloadEntity) {
                DownloadEntity downloadEntity = (DownloadEntity) item;
                downloadService.getManager().deleteTask(downloadEntity, context);
                deletedUrls.add(downloadEntity.Url);
            } else {
                VideoTaskItem item1 = (VideoTaskItem) item;
                deletedUrls.add(item1.getUrl());
                VideoCacheManager.getInstance().removeVideoTask(item1);
                videoTaskManager.deleteVideoTask(item1);
            }
            removeItem(position);
            ConfigPrefs.setShowDownloadNotice(context, false);
            dialog.cancel();
            Intent intent = new Intent();
            intent.setAction("refresh_notice");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be dismissed with back or by an outside tap; it closes only through its
     * close button or through the redownload and delete actions, which cancel it themselves.
     */
    private void showFileMissingDialog(Object item, int position) {
        BaseDialog dialog = new BaseDialog(context, R.style.Theme_MyDialog_ActionDialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_file_deleted);
        ImageView mfm_close = window.findViewById(R.id.mfm_close);
        TextView fileName = window.findViewById(R.id.mtv_oy_dialog_title_tv);
        fileName.setText("文件已删除");
        TextView submit = window.findViewById(R.id.mcy_submit);
        submit.setText("重新下载");
        TextView cancel = window.findViewById(R.id.mcy_cancel);
        cancel.setText("删除");
        mfm_close.setOnClickListener((view) -> dialog.cancel());
        submit.setOnClickListener((view) -> redownload(item, position, dialog, view));
        cancel.setOnClickListener((view) -> deleteRecord(item, position, dialog, view));
    }

    /**
     * Does nothing when nothing is selected. Once the user confirms, the loading dialog is shown
     * before the worker starts, so the end message always has a dialog to close.
     */
    public void confirmDeleteSelected() {
        if (selectedItems.size() > 0) {
            ActionDialog.ActionListener actionListener = new ActionDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    try {
                        showLoadingDialog();
                        deleteSelectedInBackground();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {

                }
            };
            ActionDialog actionDialog = new ActionDialog(context, actionListener, R.style.Theme_MyDialog_ActionDialog);
            actionDialog.setDialogTitle(context.getString(R.string.delete_confirm));
            actionDialog.setCancelText("取消");
            actionDialog.setConfirmText("确认");
            actionDialog.setCancelable(true);
            actionDialog.show();
            actionDialog.showResult();
        }
    }

    private void deleteSelectedInBackground() {
        // a copy taken on the main thread: rows added or removed meanwhile don't shift it
        final List<Object> snapshot = new ArrayList<>(items);
        // Walks the snapshot from the last row to the first. Every item is handed over, and
        // deleteFileAndRecord itself skips unselected ones. A failure on one item is caught so the
        // rest continue.
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (snapshot.size() > 0) {
                    for (int index = snapshot.size() - 1; index >= 0; index--) {
                        try {
                            Object item = snapshot.get(index);
                            deleteFileAndRecord(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Sent after the loop even if every item failed, so the selection is reset and the
                // loading dialog always closes.
                handler.sendEmptyMessage(updateMessageWhat);
            }
        };
        thread.start();
    }

    private void showLoadingDialog() {
        TipDialog.Builder loadingBuilder = new TipDialog.Builder(context);
        loadingBuilder.setType(7);
        // Stored in the field so the end-of-batch handler can dismiss it.
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
    }

    /**
     * Only the first long-press acts: it turns on selection mode, selects the pressed entity,
     * calls onDismissed and then reports the count. It then rebinds every row so the checkboxes
     * appear. Returning true consumes the long-press.
     */
    private boolean enterSelectionMode(DownloadEntity item, View v) {
        if (!selectionMode) {
            selectionMode = true;
            item.setSelect(true);
            selectedItems.add(item);
            selectionListener.onDismissed();
            selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
            notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Selects all unless everything is already selected: with 4 rows and 4 selected it deselects
     * all and returns false; with 2 of 4 selected it selects all 4 and returns true. The shared
     * list is rebuilt from items rather than edited. The listener is not called here, so the
     * caller updates its own state from the returned value.
     */
    public boolean toggleSelectAll() {
        boolean select = selectedItems.size() == items.size() ? false : true;
        selectedItems.clear();
        for (Object item : items) {
            if (item instanceof DownloadEntity) {
                DownloadEntity downloadEntity = (DownloadEntity) item;
                downloadEntity.setSelect(select);
                if (select) selectedItems.add(downloadEntity);
            } else {
                VideoTaskItem videoTaskItem = (VideoTaskItem) item;
                videoTaskItem.setSelect(select);
                if (select) selectedItems.add(videoTaskItem);
            }
        }
        notifyDataSetChanged();
        return select;
    }

    /**
     * Looks up each row's views once, so binds reuse them instead of searching the layout again.
     */
    static class DownloadViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView iconView;
        LinearLayout actionsLayout;
        TextView nameText, sizeText, dateText, timeText, statusText;
        ImageView moreButton;
        CheckBox checkBox;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.mcy_download_item);
            iconView = itemView.findViewById(R.id.mcy_icon);
            actionsLayout = itemView.findViewById(R.id.mcy_download_actions);
            nameText = itemView.findViewById(R.id.mcy_file_name);
            sizeText = itemView.findViewById(R.id.mcy_file_size);
            dateText = itemView.findViewById(R.id.mcy_download_date);
            timeText = itemView.findViewById(R.id.mcy_download_time);
            statusText = itemView.findViewById(R.id.mcy_status_text);
            moreButton = itemView.findViewById(R.id.mcy_more_btn);
            checkBox = itemView.findViewById(R.id.mcy_download_CheckBox);
        }
    }

    /**
     * Looks for the file under the storage root, folder name and current package name. It returns
     * null when nothing exists there, and every caller treats null as "file deleted".
     */
    private File getLocalFile(String name) {
        String filePath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + AppContextHolder.getInstance().getApp().getPackageName() + File.separator + name;
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        }
        return null;
    }


    /**
     * Only sets the flag; the rows change on their next bind, and a bind with the flag false
     * clears any leftover shared selection.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        this.selectionMode = isSelectionMode;
    }
}

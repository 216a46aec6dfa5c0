/*
 * Shows the active downloads of a download-manager screen, mixing file downloads (DownloadEntity,
 * driven through a DownloadService binder) and cached video tasks (VideoTaskItem, driven through
 * VideoCacheManager) in one RecyclerView list. Service callbacks feed rows in through addOrUpdate,
 * updateTaskState and markPaused, and each row's action button pauses or resumes its task and
 * records the change through the DownloadDatabase listener. A long press enters edit mode, where
 * taps toggle a shared selection set that is reported to a StatusListener. Deleting selected rows
 * runs on a worker thread; it removes rows through Handler messages and remembers their URLs so
 * later progress updates cannot bring them back.
 */
package com.cy.browser.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.DownloadManagerActivity;
import com.cy.browser.VideoFullScreenPlayActivity;
import com.cy.browser.utils.ServiceUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.webViewVideo.DownloadVideoUtil;
import com.tormetra.publiccode.StatusListener;
import com.tormetra.publiccode.view.TipDialog;
import com.media.cache.VideoCacheManager;
import com.media.cache.model.VideoTaskItem;
import com.tc.lib.core.DownloadService;
import com.tc.lib.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.adblockplus.libadblockplus.R;

import app.download.storage.DownloadDatabase;

public class BrowserDownloadingAdapter extends RecyclerView.Adapter<BrowserDownloadingAdapter.ItemViewHolder> {
    private Context context;
    private DownloadService.DownloadBinder downloadBinder;
    /**
     * Holds both row kinds in display order, newest first; any element that is not a
     * DownloadEntity is cast to VideoTaskItem throughout, so only these two types may be put here.
     * The list passed to the constructor or setItems is used directly, not copied.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private final List<String> handledUrls = Collections.synchronizedList(new ArrayList<String>());//已删除条目的url，之后的更新不再加入
    private boolean editMode = false;
    private DownloadDatabase actionListener;
    private StatusListener selectionListener;//选中状态变化的监听
    /**
     * Rows currently ticked in edit mode; its size compared against items.size() gives the "all
     * selected" flag sent to the selection listener.
     */
    private final List<Object> selectedItems = new ArrayList<>();
    /**
     * Time of the last accepted action tap on a video row, used to ignore taps less than 1000 ms
     * apart.
     */
    private long lastClickTime = 0;
    /**
     * Progress dialog shown during a batch delete; it is dismissed and cleared by the empty update
     * message sent when the worker thread finishes.
     */
    private TipDialog progressDialog;
    private final int updateMessage = 102;
    /**
     * Receives messages posted by the delete worker so that list removals and notify calls run on
     * the handler's thread instead of on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == updateMessage) {
                // A message carrying an object asks for that single row to be removed; an empty
                // message marks the end of a whole delete batch.
                if(msg.obj != null){
                    // the row is looked up here, on the main thread, where rows are also added
                    int position = items.indexOf(msg.obj);
                    if (position >= 0) {
                        items.remove(position);
                        notifyItemRemoved(position);
                    }
                }else{
                    ((DownloadManagerActivity)context).updateListVisibility();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog=null;
                    }
                }
            }
        }
    };


    /**
     * Flips the stored state of a file-download row and redraws it; it is called with the state
     * the row had before the click, so the new state is the opposite one.
     */
    private void updateState(int postion, int state) {
        if(items!= null && items.size()>0){
            if (postion >= items.size()) {
                return;
            }
            try {
                DownloadEntity item = (DownloadEntity) items.get(postion);
                // States 1001, 1003 and 1004 all become 1002, which the binder shows with the
                // pause icon; 1002 becomes 1004, shown as paused. Any other state is left
                // unchanged but the row is still redrawn.
                switch (state) {
                    case 1001:
                    case 1003:
                    case 1004:
                        item.state = 1002;
                        break;
                    case 1002:
                        //改成暂停
                        item.state = 1004;
                        break;
                }
                if(postion >=0){
                    notifyItemChanged(postion);
                }else{
                    notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setSelectionListener(StatusListener listener) {
        selectionListener = listener;
    }

    public void setDownloadBinder(DownloadService.DownloadBinder binder) {
        this.downloadBinder = binder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Copies only the task state from a video update onto the matching row; progress and speed are
     * not taken from this item.
     */
    public void updateTaskState(VideoTaskItem taskItem) {
        Integer index = indexOfUrl(taskItem.getUrl(), false);
        if (index == null) {
            return;
        }
        if (index >= 0) {
            ((VideoTaskItem) items.get(index)).setTaskState(taskItem.getTaskState());
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Sets a file-download row to the paused state 1004 when the service reports a pause; a URL
     * with no file-download row is ignored.
     */
    public void markPaused(DownloadEntity entity) {
        Integer index = indexOfUrl(entity.Url, true);
        if (index == null) {
            return;
        }
        ((DownloadEntity) items.get(index)).state = 1004;
        if (index >= 0) {
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the position of the first row with this URL, searching only file downloads when
     * entity is true and only video tasks when it is false; null means no such row. For example, a
     * video task and a file download with the same URL are told apart by this flag.
     */
    private Integer indexOfUrl(String url, boolean entity) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Object current = items.get(i);
            if (current instanceof DownloadEntity) {
                if (((DownloadEntity) current).Url.equals(url) && entity) {
                    return i;
                }
            } else if (((VideoTaskItem) current).getUrl().equals(url) && !entity) {
                return i;
            }
        }
        return null;
    }

    /**
     * Starts or pauses a video task from its row's action button and records the new paused flag
     * through the listener.
     */
    private void toggleVideoTask(VideoTaskItem item, ItemViewHolder holder, View view) {
        Boolean isWifi = BrowserUtils.getNetworkConnected(context);
        // A null result from the network check is treated as no connection; true or false only
        // decides whether the mobile-data notice is shown.
        if (isWifi == null) {
            BrowserUtils.showToastForDuration((Activity) context, "网络未连接，请检查网络设置", 4000);
            return;
        }
        long nowTime = System.currentTimeMillis();
        // Debounce: a tap at 10,500 ms after one accepted at 10,000 ms is rejected, and
        // lastClickTime is not moved, so the next tap at 11,000 ms or later goes through.
        if (nowTime - lastClickTime < 1000) {
            BrowserUtils.showCustomToast((Activity) context, "你点太快了");
            return;
        }
        lastClickTime = nowTime;
        int state = item.getTaskState();
        // States -1, 0 and 1 are still waiting, so only a toast is shown. Any other state, such as
        // 2, makes no change here.
        switch (state) {
            case -1:
            case 0:
            case 1:
                Toast.makeText(context, "等待中…", Toast.LENGTH_LONG).show();
                break;
            // State 6 (shown as failed) and 7 (shown as paused) both restart the task; the waiting
            // spinner is shown at once and 0 is recorded as the paused flag.
            case 6:
            case 7:
                showWaiting(holder.actionIcon, holder.statusView);
                VideoCacheManager.getInstance().startTask(item);
                if (!isWifi) {
                    BrowserUtils.showToastForDuration((Activity) context, "正在使用移动数据下载", 4000);
                }
                actionListener.updateVideoPause(0, item.getUrl(), isWifi);
                break;
            // States 3 and 4 pause the task, update the row in place without a rebind, and record
            // 1 as the paused flag.
            case 3:
            case 4:
                holder.actionIcon.setImageResource(R.drawable.download_icon_pause);
                holder.statusView.setText("已暂停");
                VideoCacheManager.getInstance().pauseTask(item);
                actionListener.updateVideoPause(1, item.getUrl(), isWifi);
                break;
        }
    }

    /**
     * Fills a recycled row from either row kind, resetting every view the other kind may have
     * changed, and wires the click, long-click and action handlers for that item.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object currentEntity = null;
        // A position past the end of the list leaves the row as it was instead of throwing.
        if(items!= null && items.size()>position) {
            currentEntity = items.get(position);
        }
        if (currentEntity == null)
            return;
        // The checkbox is visible only in edit mode, and the click handlers use that visibility as
        // their test for edit mode.
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (currentEntity instanceof DownloadEntity) {
            DownloadEntity downloadEntity = (DownloadEntity) currentEntity;
            // The progress bar works in bytes here: its maximum is the total size and its progress
            // the downloaded size.
            holder.progressBar.setMax(downloadEntity.totalSize);
            holder.sizeView.setText(downloadEntity.downloadSize + "/" + downloadEntity.totalSize);
            holder.nameView.setText(downloadEntity.FileName);
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.sizeView.setText(BrowserUtils.formatTrafficPair(downloadEntity.downloadSize,
                    downloadEntity.totalSize));
            holder.speedView.setVisibility(View.GONE);
            holder.playLayout.setVisibility(View.GONE);
            // The icon is picked from the file name's extension with a case-sensitive check, so
            // "report.PDF" gets the generic icon; ppt and pptx share a drawable with the
            // spreadsheet group.
            int image = R.drawable.icon_other;
            String filename = downloadEntity.FileName;
            if (filename.endsWith(".apk")){
                image = R.drawable.browser_icon_apk;
            }else if (filename.endsWith(".txt")){
                image = R.drawable.icon_txt;
            }else if (filename.endsWith(".mp3") || filename.endsWith(".wma")){
                image = R.drawable.icon_music;
            }else if (filename.endsWith(".rm") || filename.endsWith(".rmvb") || filename.endsWith(".avi") || filename.endsWith(".mp4")
                    || filename.endsWith(".f4v") || filename.endsWith(".mkv") || filename.endsWith(".wmv") || filename.endsWith(".mov")
                    || filename.endsWith(".webm") || filename.endsWith(".flv") || filename.endsWith(".swf") || filename.endsWith(".3gp")){
                image = R.drawable.download_icon_video;
            }else if (filename.endsWith(".zip")){
                image = R.drawable.zip_icon;
            }else if (filename.endsWith(".pdf")){
                image = R.drawable.pdf_icon;
            }else if (filename.endsWith(".xls") || filename.endsWith(".xlsx")){
                image = R.drawable.excel_icon;
            }else if (filename.endsWith(".doc") || filename.endsWith(".docx")){
                image = R.drawable.word_icon;
            }else if (filename.endsWith(".ppt") || filename.endsWith(".pptx")){
                image = R.drawable.excel_icon_copy;
            }
            holder.iconView.setImageResource(image);
            holder.itemLayout.setOnClickListener(v -> {
                toggleEntity(holder, downloadEntity, v);
            });
            switch (downloadEntity.state) {
                case 1002:
                    holder.actionIcon.setImageResource(R.drawable.download_icon_pause);
                    // Speed is the bytes gained since the previous update: with downloadSize 5000
                    // and predownloadSize 3000 the value 2000 is formatted. A predownloadSize of 0
                    // means no earlier sample, so the status text is left as it was.
                    if (downloadEntity.predownloadSize != 0) {
                        int speed = downloadEntity.downloadSize - downloadEntity.predownloadSize;
                        String readableSpeed = BrowserUtils.formatSpeed(speed);
                        holder.statusView.setText(removeLeadingDash(readableSpeed));
                    }
                    break;
                case 1004:
                    holder.actionIcon.setImageResource(R.drawable.download_icon_start);
                    holder.statusView.setText("已暂停");
                    break;
                default:
                    break;
            }
            holder.progressBar.setProgress(downloadEntity.downloadSize);
            // The position is looked up when the button is clicked rather than captured at bind
            // time, so rows removed above this one do not misdirect the click.
            holder.actionLayout.setOnClickListener(v -> pauseOrResumeEntity(downloadEntity, holder, items.indexOf(downloadEntity), v));

            holder.itemLayout.setOnLongClickListener(v -> {
                return selectEntity(downloadEntity, v);
            });

            boolean selected = downloadEntity.isSelect();
            holder.checkBox.setChecked(selected);

            // Keeps the selection set in step with the rows: leaving edit mode empties it, and in
            // edit mode a row drawn as unselected is taken out.
            if (selectedItems.size() > 0){
                if (!editMode){
                    selectedItems.clear();
                }else {
                    if (!selected){
                        selectedItems.remove(downloadEntity);
                    }
                }
            }
        } else {
            VideoTaskItem taskItem = (VideoTaskItem) currentEntity;
            holder.progressBar.setMax(100);
            holder.sizeView.setText(BrowserUtils.formatSize(taskItem.getDownloadSize()) + "/未知大小");
            holder.nameView.setText(taskItem.getFileName());
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            // The extension is checked on the lower-cased URL with its query string cut off, so
            // "song.MP3?t=1" becomes "song.mp3" and gets the music icon.
            String lowerCased = taskItem.getUrl().toLowerCase();
            String[] splitUrl = lowerCased.split("\\?");
            if (splitUrl[0].endsWith(".mp3")) {
                holder.iconView.setImageResource(R.drawable.icon_music);
            } else {
                holder.iconView.setImageResource(R.drawable.download_icon_video);
            }
            // Speed and the play button are hidden in edit mode; outside it, play is offered only
            // for a video whose downloaded playlist file exists.
            if(editMode){
                holder.speedView.setVisibility(View.GONE);
                holder.playLayout.setVisibility(View.GONE);
            }else{
                holder.speedView.setVisibility(View.VISIBLE);
                if (DownloadVideoUtil.getDownloadedPlayListFile(taskItem) != null) {
                    if (!splitUrl[0].endsWith(".mp3")){
                        holder.playLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The colour is reset on every bind because a recycled row may still be red from the
            // failed state.
            holder.statusView.setTextColor(Color.parseColor("#666666"));
            holder.itemLayout.setOnClickListener(v -> {
                toggleVideoItem(holder, taskItem, v);
            });
            holder.playLayout.setOnClickListener(v -> {
                playVideo(taskItem, v);
            });
            // A recycled row may still carry the spinning animation from the waiting state, so it
            // is cleared before the new state is drawn.
            if (holder.actionIcon.getAnimation() != null) {
                holder.actionIcon.clearAnimation();
            }
            int state = taskItem.getTaskState();
            // Video states: -1 and 0 waiting with the start icon, 1 waiting with the spinner, 2 to
            // 4 running with the current speed, 6 failed in red, 7 paused.
            switch (state) {
                case -1:
                case 0:
                    holder.statusView.setText("等待中…");
                    holder.actionIcon.setImageResource(R.drawable.download_icon_start);
                    break;
                case 1:
                    showWaiting(holder.actionIcon, holder.statusView);
                    holder.statusView.setText("等待中…");
                    break;
                case 2:
                case 3:
                case 4:
                    holder.actionIcon.setImageResource(R.drawable.download_icon_pause);
                    holder.statusView.setText(taskItem.getSpeedString());
                    break;
                case 6:
                    holder.actionIcon.setImageResource(R.drawable.download_icon_start);
                    holder.statusView.setTextColor(Color.RED);
                    holder.statusView.setText("失败,请重试");
                    break;
                case 7:
                    holder.actionIcon.setImageResource(R.drawable.download_icon_start);
                    holder.statusView.setText("已暂停");
                    break;
            }
            // Video progress is a percentage against the maximum of 100 set above, truncated to a
            // whole number.
            holder.progressBar.setProgress((int) taskItem.getPercent());
            holder.actionLayout.setOnClickListener(v -> {
                toggleVideoTask(taskItem, holder, v);
            });
            holder.itemLayout.setOnLongClickListener(v -> {
                return selectVideoItem(taskItem, v);
            });
            boolean selected = taskItem.isSelect();
            holder.checkBox.setChecked(selected);

            if (selectedItems.size() > 0){
                if (!editMode){
                    selectedItems.clear();
                }else {
                    if (!selected){
                        selectedItems.remove(taskItem);
                    }
                }
            }
        }
    }

    /**
     * Strips one leading "-" from the formatted speed, which occurs when the byte difference is
     * negative.
     */
    private String removeLeadingDash(String input) {
        if (!TextUtils.isEmpty(input) && input.startsWith("-")) {
            return input.substring(1);
        }
        return input;
    }

    /**
     * A long press enters edit mode, selects the pressed video row and rebinds every row so all
     * checkboxes appear; returning true consumes the long click.
     */
    private boolean selectVideoItem(VideoTaskItem taskItem, View v) {
        editMode = true;
        taskItem.setSelect(true);
        // The listener is told first that edit mode has begun, then told the new selection count
        // and whether every row is now selected.
        selectionListener.onDismissed();
        selectedItems.add(taskItem);
        selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
        notifyDataSetChanged();
        return true;
    }

    /**
     * Toggles a file-download row's selection in edit mode, keeping the checkbox, the entity's
     * flag and the selection set in agreement; outside edit mode a tap does nothing.
     */
    private void toggleEntity(ItemViewHolder holder, DownloadEntity entity, View v) {
        if (holder.checkBox.getVisibility() != View.GONE) {
            boolean newState = !holder.checkBox.isChecked();
            holder.checkBox.setChecked(newState);
            entity.setSelect(newState);
            if (!newState){
                selectedItems.remove(entity);
            }else {
                selectedItems.add(entity);
            }
            selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
        }
    }

    /**
     * Same as selectVideoItem, for a file-download row.
     */
    private boolean selectEntity(DownloadEntity entity, View v) {
        editMode = true;
        entity.setSelect(true);
        selectionListener.onDismissed();
        selectedItems.add(entity);
        selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
        notifyDataSetChanged();
        return true;
    }

    /**
     * Plays a finished video from its downloaded playlist file; if that file is gone by the time
     * of the tap, an error toast is shown instead.
     */
    private void playVideo(VideoTaskItem item, View v) {
        File playlistFile = DownloadVideoUtil.getDownloadedPlayListFile(item);
        if (playlistFile != null) {
            VideoFullScreenPlayActivity.startPlayback(context, playlistFile.getAbsolutePath(), item.getFileName(), false);
        } else {
            Toast.makeText(context, "情况异常，不可播放", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as toggleEntity, for a video row.
     */
    private void toggleVideoItem(ItemViewHolder holder, VideoTaskItem taskItem, View v) {
        if (holder.checkBox.getVisibility() != View.GONE) {
            boolean newState = !holder.checkBox.isChecked();
            holder.checkBox.setChecked(newState);
            taskItem.setSelect(newState);
            if (!newState){
                selectedItems.remove(taskItem);
            }else {
                selectedItems.add(taskItem);
            }
            selectionListener.onStatusChanged(selectedItems.size(), selectedItems.size() == items.size());
        }
    }

    /**
     * Shows the waiting icon with a linear rotation that keeps its final transform, and sets the
     * grey waiting text.
     */
    private void showWaiting(ImageView imageView, TextView statusText) {
        imageView.setImageResource(R.drawable.download_icon_waiting);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.download_waiting_rotate);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        imageView.setAnimation(animation);
        animation.start();
        statusText.setTextColor(Color.parseColor("#666666"));
        statusText.setText("等待中…");
    }

    /**
     * Pauses or resumes a file download through the service binder, then records the paused flag
     * and the entity's status through the listener; nothing happens until the binder and its
     * manager exist.
     */
    private void pauseOrResumeEntity(DownloadEntity item, ItemViewHolder holder, int position, View v) {
        if (downloadBinder == null || downloadBinder.getManager() == null) {
            return;
        }
        Boolean isWifi = BrowserUtils.getNetworkConnected(context);
        if (isWifi == null) {
            BrowserUtils.showToastForDuration((Activity) context, "网络未连接，请检查网络设置", 4000);
            return;
        }
        switch (item.state) {
            case 1002:
                holder.statusView.setText("已暂停");
                // The row's state is flipped before the manager call so the icon changes at once,
                // even if pausing throws.
                updateState(position, item.state);
                actionListener.updateDownloadPause(1, item.Url, isWifi);
                try {
                    downloadBinder.getManager().pauseTask(((DownloadEntity) items.get(position)), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1004:
                updateState(position, item.state);
                // Clears the entity's own pause marker before it is handed back to the download
                // manager.
                item.ifPause = 0;
                // When the download service is not running, the task is queued first and then the
                // service is started so it can pick the task up.
                boolean isAlive = ServiceUtils.isServiceRunning(context.getApplicationContext(), DownloadService.class.getName());
                if (!isAlive) {
                    downloadBinder.getManager().addTask(((DownloadEntity) items.get(position)), context);
                    Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
                    // From API 26 a service started while the app may be in the background must be
                    // started as a foreground service.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                } else {
                    // A running manager that still knows this task resumes it; otherwise the task
                    // is queued again as new.
                    if (downloadBinder.getManager().isRunning() && downloadBinder.getManager().hasTask(item)) {
                        try {
                            downloadBinder.getManager().resumeTask(((DownloadEntity) items.get(position)), context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            downloadBinder.getManager().addTask(((DownloadEntity) items.get(position)), context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!isWifi) {
                    BrowserUtils.showToastForDuration((Activity) context, "正在使用移动数据下载", 4000);
                }
                actionListener.updateDownloadPause(0, item.Url, isWifi);
                break;
            default:
        }
        // Runs for every state, including ones neither branch handles.
        actionListener.updateDownloadStatus(item);
    }

    @NonNull
    @Override
    public BrowserDownloadingAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_browser_downloading, null);
        return new BrowserDownloadingAdapter.ItemViewHolder(view);
    }

    /**
     * Caches the views of one row; every row kind uses the same layout and shows or hides parts of
     * it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        ProgressBar progressBar;
        LinearLayout actionLayout;
        TextView sizeView;
        ImageView actionIcon;
        RelativeLayout itemLayout;
        TextView statusView;
        CheckBox checkBox;
        TextView speedView;
        RelativeLayout playLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            progressBar = itemView.findViewById(R.id.progress);
            sizeView = itemView.findViewById(R.id.downloadSize);
            statusView = itemView.findViewById(R.id.status);
            actionIcon = itemView.findViewById(R.id.action);
            checkBox = itemView.findViewById(R.id.checkBox);
            actionLayout = itemView.findViewById(R.id.actionLayout);
            speedView = itemView.findViewById(R.id.downloadSpeed);
            playLayout = itemView.findViewById(R.id.playLayout);
        }
    }

    /**
     * Selects all rows unless all are already selected, in which case it clears them: with 3 rows
     * and 1 selected, every row becomes selected; with 3 of 3 selected, none are. Returns the new
     * state.
     */
    public boolean toggleSelectAll() {
        boolean newState = selectedItems.size() != items.size();
        selectedItems.clear();
        for (Object item : items) {
            if (item instanceof DownloadEntity) {
                DownloadEntity entity = (DownloadEntity) item;
                entity.setSelect(newState);
                if (newState) selectedItems.add(entity);
            } else {
                VideoTaskItem task = (VideoTaskItem) item;
                task.setSelect(newState);
                if (newState) selectedItems.add(task);
            }
        }
        notifyDataSetChanged();
        return newState;
    }

    /**
     * Inserts a new row at the top or refreshes an existing one, for either row kind, as progress
     * updates arrive.
     */
    public void addOrUpdate(Object item) {
        Integer index = 0;
        if (item instanceof DownloadEntity) {
            DownloadEntity entity = (DownloadEntity) item;
            index = indexOfUrl(entity.Url, true);
            if (index == null) {
                // A file download whose row was deleted is not added back; for an existing row
                // only the three size fields are copied and its state is left as is.
                if (handledUrls.contains(entity.Url)) {
                    return;
                }
                items.add(0, item);
                notifyItemInserted(0);
                ((DownloadManagerActivity) context).updateListVisibility();
                return;
            }
            ((DownloadEntity) items.get(index)).downloadSize = entity.downloadSize;
            ((DownloadEntity) items.get(index)).predownloadSize = entity.predownloadSize;
            ((DownloadEntity) items.get(index)).totalSize = entity.totalSize;
        } else {
            VideoTaskItem taskItem = (VideoTaskItem) item;
            index = indexOfUrl(taskItem.getUrl(), false);
            // Deleted video URLs are skipped whether or not a row still exists for them.
            if (handledUrls.contains(taskItem.getUrl())) {
                return;
            }
            // A video task in state 5 or at 100 percent is neither inserted nor updated here.
            if (taskItem.getTaskState() == 5 || taskItem.getPercent() == 100) {
                return;
            }
            if (index == null) {
                items.add(0, taskItem);
                notifyItemInserted(0);
                ((DownloadManagerActivity) context).updateListVisibility();
                return;
            }
            // The existing video row is replaced by the incoming object, so the row shows whatever
            // selection flag that object carries.
            items.set(index, taskItem);
        }
        if (index >= 0) {
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Deletes one row's task and data if it is selected; it runs on the delete worker thread and
     * hands the row removal to the handler.
     */
    private void deleteItem(Object task) {
        String url;
        if (task instanceof DownloadEntity) {
            DownloadEntity entity = (DownloadEntity) task;
            // Only selected rows are deleted, so passing the whole list deletes exactly the ticked
            // rows.
            if (!entity.isSelect()) {
                return;
            }
            downloadBinder.getManager().deleteTask((DownloadEntity) task, context);
            // The same file name is removed from two download folders, one under the SD-card root
            // and one under the external download directory.
            String path = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator;
            FileUtils.deleteFile(path, entity.FileName);
            String downloadPath = BrowserApplication.externalSdRoot + DeviceInfo.downloadDir;
            FileUtils.deleteFile(downloadPath, entity.FileName);
            url = entity.Url;
        } else {
            VideoTaskItem entity = (VideoTaskItem) task;
            if (!entity.isSelect()) {
                return;
            }
            actionListener.deleteVideoTask(entity);
            VideoCacheManager.getInstance().deleteTask(entity);
            url = entity.getUrl();
        }
        // The row is removed through the handler so the list is changed only on the handler's
        // thread.
        Message msg = handler.obtainMessage();
        msg.what = updateMessage;
        msg.obj = task;
        handler.sendMessage(msg);
        // Recording the URL stops later progress updates for this task from re-inserting it
        // through addOrUpdate.
        handledUrls.add(url);
        ConfigPrefs.setShowDownloadNotice(context, false);
        DownloadManagerActivity.needsRefresh = false;
    }


    /**
     * Asks for confirmation, then shows the progress dialog and starts the background delete of
     * the selected rows.
     */
    public void showDeleteConfirm() {
        ActionDialog dialog = new ActionDialog(context, new ActionDialog.ActionListener() {
            @Override
            public void onConfirm() {
                try {
                    showProgressDialog();
                    deleteAllInBackground();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        }, R.style.Theme_MyDialog_ActionDialog);
        dialog.setDialogTitle(context.getString(R.string.delete_confirm));
        dialog.setCancelText("取消");
        dialog.setConfirmText("确认");
        dialog.setCancelable(true);
        dialog.show();
        dialog.showResult();
    }

    /**
     * The dialog stored here is the one dismissed when the delete worker's final empty message is
     * handled.
     */
    private void showProgressDialog() {
        TipDialog.Builder builder = new TipDialog.Builder(context);
        builder.setType(7);
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * Walks every row on a worker thread and deletes the selected ones, then sends the empty
     * message that refreshes the screen and closes the dialog.
     */
    private void deleteAllInBackground() {
        // a copy taken on the main thread: rows added or removed meanwhile don't shift it
        final List<Object> snapshot = new ArrayList<>(items);
        new Thread() {
            public void run() {
                if(snapshot.size()>0){
                    // Each row is deleted on its own, so an exception for one row does not stop
                    // the rest.
                    for (int i = snapshot.size() - 1; i >= 0; i--) {
                        try {
                            Object item = snapshot.get(i);
                            deleteItem(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Sent after all per-row removal messages, so it is handled last.
                handler.sendEmptyMessage(updateMessage);
            }
        }.start();
    }

    /**
     * Replaces the list reference without notifying the view; the caller must refresh it.
     */
    public void setItems(ArrayList<Object> list) {
        items = list;
    }
    /**
     * Lets previously deleted URLs be added again by later updates.
     */
    public void clearHandledUrls(){
        handledUrls.clear();
    }

    /**
     * Changes edit mode without rebinding; rows pick up the new checkbox visibility the next time
     * they are bound.
     */
    public void setEditMode(boolean edit){
        editMode=edit;
    }
    /**
     * The context is cast to DownloadManagerActivity and Activity in several places, so it must be
     * that activity.
     */
    public BrowserDownloadingAdapter(Context context, ArrayList<Object> items, DownloadDatabase actionListener) {
        this.context = context;
        this.items = items;
        this.actionListener = actionListener;
    }
}

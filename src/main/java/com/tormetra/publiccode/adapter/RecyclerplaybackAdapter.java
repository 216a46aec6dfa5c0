/*
 * Displays a list of video records in a RecyclerView, one recycler_playback row per record.
 * onCreateViewHolder inflates a row and caches its views in a ViewHolder. onBindViewHolder then
 * fills those views from the record at that position, choosing colours from the night and no-image
 * settings read through ThemeUtil, and loads the thumbnail with Glide only when images are
 * allowed. A click on a row hands that record's play URL, title, author, play count and thumbnail
 * URL to the VideoClickListener registered beforehand.
 */
package com.tormetra.publiccode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tormetra.publiccode.R;
import com.tormetra.publiccode.bean.NewsVideoBean$ResultBean;
import com.tormetra.publiccode.util.ThemeUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RecyclerplaybackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept as passed in, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes to the caller's list appear only once the adapter is notified.
     */
    private ArrayList<NewsVideoBean$ResultBean> videoList;
    /**
     * Stays null until setVideoClickListener is called, and rows bound while it is null get no
     * click handler.
     */
    private VideoClickListener listener;

    public RecyclerplaybackAdapter(Context context, ArrayList<NewsVideoBean$ResultBean> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    /**
     * Call this before rows are bound, because onBindViewHolder attaches a click handler only if a
     * listener exists at bind time; rows already on screen change only when rebound.
     */
    public void setVideoClickListener(VideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first argument carries the play URL, and count is the play count already turned into
     * text by onBindViewHolder.
     */
    public interface VideoClickListener {
        /**
         * 视频item点击事件
         */
        void onVideoClick(String string, String name, String author, String count, String image);
    }


    /**
     * 转换时间格式
     */
    public static String formatDuration(String string) {
        // The input is a millisecond count written as decimal text; anything that is not a whole
        // number makes parseLong throw NumberFormatException.
        long millisecond = Long.parseLong(string);
        String minutes, seconds;
        // The remainder by 3600000 keeps only the minutes within the hour; for 125000 ms this
        // gives 125000 / 60000 = 2.
        long minute = (millisecond % 3600000) / 60000;
        // minute % 10 == minute holds exactly for 0 to 9, so single digits get a leading zero,
        // turning 2 into "02".
        minutes = minute % 10 == minute ? "0" + minute : minute + "";
        // For 125000 ms: 125000 % 60000 = 5000, and 5000 / 1000 = 5, shown as "05", so the result
        // is "02 : 05".
        long second = (millisecond % 60000) / 1000;
        seconds = second % 10 == second ? "0" + second : second + "";
        return minutes + " : " + seconds;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        NewsVideoBean$ResultBean newsBean = videoList.get(position);
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        if(ThemeUtil.isNightMode(context)) {
            viewHolder.title.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.author.setTextColor(Color.parseColor("#999999"));
            viewHolder.divider.setBackgroundColor(Color.parseColor("#222222"));
            viewHolder.container.setBackgroundColor(Color.parseColor("#111111"));
        }

        // In no-image mode nothing is loaded and the thumbnail shows only a plain background that
        // matches the theme.
        if(ThemeUtil.isNoImageMode(context)){
            if(ThemeUtil.isNightMode(context)){
                viewHolder.title.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.thumbnail.setBackgroundColor(Color.parseColor("#232323"));
            }else{
                viewHolder.title.setTextColor(Color.parseColor("#111111"));
                viewHolder.thumbnail.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }

        }else{
            Glide.with(context).load(newsBean.getThumbnailurl()).into(viewHolder.thumbnail);
        }

        viewHolder.author.setText(newsBean.getAuthor());
        viewHolder.title.setText(newsBean.getVideoname());
        // The int duration becomes text so formatDuration can parse it back as milliseconds.
        viewHolder.duration.setText(formatDuration("" + newsBean.getDuration()));
        if (listener != null) {
            // The handler captures this position's record, so a click reports that record's own
            // fields.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onVideoClick(newsBean.getPlayurl(), newsBean.getVideoname(), newsBean.getAuthor(), "" + newsBean.getPlaycount(), newsBean.getThumbnailurl());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // viewType is not read, so every row uses this same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_playback, null, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row's views once, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title, author;
        private final TextView duration;
        private final ImageView thumbnail;
        private final View divider;
        private final ConstraintLayout container;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            /** 图片 */
            thumbnail = itemView.findViewById(R.id.url_video_image);
            /** 视频作者 */
            author = itemView.findViewById(R.id.aut_name);
            /** 视频标题 */
            title = itemView.findViewById(R.id.title_tv_playback);
            /** 视频时长 */
            duration = itemView.findViewById(R.id.time_video_tx);
            /** 分割线 */
            divider = itemView.findViewById(R.id.view_s);
            /** 整体容器 */
            container = itemView.findViewById(R.id.play_cons);
        }
    }
}

/*
 * Lists WebVideBean titles for the player and highlights the entry the caller marks as current.
 * Callers set videoUrl and pageUrl through the setters; each bind compares the item against them,
 * preferring the video url, and picks a highlight or a white title colour. The setters only store
 * the values, so already bound rows change colour only when they are bound again.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.cy.browser.webViewVideo.WebVideBean;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.TextHelper;

public class VideoHistoryStdAdapter extends BaseAdapter<WebVideBean, VideoHistoryStdAdapter.VideoHistoryHolder> {

    /**
     * Url of the video to highlight; null turns off matching by video.
     */
    private String videoUrl;
    /**
     * Page url used as the second match when the video url does not match; null turns it off.
     */
    private String pageUrl;

    public VideoHistoryStdAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_node_std;
    }

    @Override
    protected void bindItem(VideoHistoryHolder holder, WebVideBean data, int position) {
        try {
            // Video url is tested first, so an item matching either url gets the same highlight
            // colour; for example, with videoUrl unset and pageUrl equal to the item's page url,
            // the second branch applies.
            if (videoUrl != null && data.getVideoUrl().equals(videoUrl)) {
                TextHelper.setTextColorSafely(holder.titleView, Color.parseColor("#027AFF"));
            } else if (pageUrl != null && data.getPageUrl().equals(pageUrl)) {
                TextHelper.setTextColorSafely(holder.titleView, Color.parseColor("#027AFF"));
            } else {
                TextHelper.setTextColorSafely(holder.titleView, Color.parseColor("#ffffff"));
            }
            TextHelper.setTextSafely(holder.titleView, data.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected VideoHistoryHolder createViewHolder(View convertView) {
        return new VideoHistoryHolder(convertView);
    }

    public static class VideoHistoryHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public VideoHistoryHolder(View convertView) {
            super(convertView);
            titleView = convertView.findViewById(R.id.title_list);
        }
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

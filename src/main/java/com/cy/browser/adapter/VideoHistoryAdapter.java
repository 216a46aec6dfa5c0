/*
 * Lists the titles of WebVideBean entries by supplying the generic base adapter with its item
 * layout, a holder factory and a bind step that writes each title into that holder's TextView.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.cy.browser.webViewVideo.WebVideBean;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.TextHelper;

public class VideoHistoryAdapter extends BaseAdapter<WebVideBean, VideoHistoryAdapter.VideoHistoryHolder> {
    public VideoHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_node;
    }

    @Override
    protected void bindItem(VideoHistoryHolder holder, WebVideBean data, int position) {
        // TextHelper.setTextSafely is used for the title, so binding goes through the shared
        // helper rather than calling setText directly.
        TextHelper.setTextSafely(holder.titleView, data.getTitle());
    }

    @Override
    protected VideoHistoryHolder createViewHolder(View convertView) {
        return new VideoHistoryHolder(convertView);
    }

    /**
     * Caches the title TextView once per inflated row so binding does not search the view tree
     * again.
     */
    public static class VideoHistoryHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public VideoHistoryHolder(View convertView) {
            super(convertView);
            titleView = convertView.findViewById(R.id.title_list);
        }
    }
}

/*
 * Lists each PageRecord's folder text as a tappable RecyclerView item and reports taps to a
 * HeadItemClickListener by adapter position.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.entity.PageRecord;

import java.util.List;

import org.adblockplus.libadblockplus.R;

public class HeadNewWebAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PageRecord> items;
    private Context context;
    private HeadItemClickListener listener;

    public HeadNewWebAdapter(Context context, List<PageRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HeadViewHolder viewHolder = (HeadViewHolder) holder;
        viewHolder.titleText.setText(items.get(position).getFolder());
        // The position is fixed when the row is bound, and the listener is called without a null
        // check, so setItemClickListener must come before the first tap.
        viewHolder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item layout's root view are not applied.
        View view = View.inflate(context, R.layout.item_head_new_web, null);
        return new HeadViewHolder(view);
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item);
        }
    }

    public interface HeadItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(HeadItemClickListener listener) {
        this.listener = listener;
    }
}

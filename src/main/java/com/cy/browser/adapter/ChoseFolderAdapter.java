/*
 * Shows a list of UrlEntity rows, each with its title and a check icon that is visible only while
 * the entity's isCheck flag is set. The list passed to the constructor is kept by reference, so
 * the caller edits that list and then notifies the adapter. A tap anywhere on a row's item layout
 * goes to the listener given through setItemClickListener, together with the position that row was
 * bound at, so the listener has to be set before rows can be clicked.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;
import java.util.List;

public class ChoseFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UrlEntity> items = new ArrayList<>();
    private ItemClickListener listener;

    public ChoseFolderAdapter(List<UrlEntity> items, Context context) {
        this.items = items;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        viewHolder.title.setText(items.get(position).getTitle());
        // Both branches set visibility because holders are recycled; without the GONE branch a
        // reused row would keep a checkmark from the item it showed earlier.
        if (items.get(position).isCheck()){
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        // The listener is reattached on every bind so a recycled row reports the position of the
        // item it now shows.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(viewHolder.itemLayout, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the root layout parameters from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_historyfolder, null, false);
        return new FolderViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the title, the clickable item layout and the check icon, looked up once when a row is
     * inflated.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        RelativeLayout itemLayout;

        ImageView checkIcon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.item);
            checkIcon = itemView.findViewById(R.id.checkIcon);
        }
    }

    public void  setItemClickListener(ItemClickListener listener){
        this.listener =listener;
    }
}

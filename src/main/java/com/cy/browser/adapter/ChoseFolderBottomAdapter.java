/*
 * Renders UrlEntity titles as a list with one text view per row, and reports taps to the
 * BottomItemClickListener set through setItemClickListener. Only the title text view is clickable,
 * not the whole row, and it is that text view which is passed to the listener along with the
 * position. The entity list is held by reference from the constructor, so changes to it must be
 * followed by a notify call.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;
import java.util.List;

public class ChoseFolderBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UrlEntity> items = new ArrayList<>();
    private  BottomItemClickListener listener;

    public ChoseFolderBottomAdapter(List<UrlEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BottomFolderViewHolder viewHolder = (BottomFolderViewHolder) holder;
        viewHolder.title.setText(items.get(position).getTitle());
        // The click listener is replaced on each bind, so a recycled holder reports the position
        // of the item it currently shows.
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(viewHolder.title,position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the root layout parameters from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_folder_bottom, null, false);
        return new BottomFolderViewHolder(view);
    }

    public interface BottomItemClickListener{
        void onItemClick(View view,int position);
    }

    /**
     * Caches the single title view, looked up once per inflated row.
     */
    class BottomFolderViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        public BottomFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.botton_path);
        }
    }


    public void setItemClickListener(BottomItemClickListener listener){

        this.listener = listener;
    }
}

/*
 * Shows the entries of one bookmark folder as a RecyclerView list that switches between a browse
 * mode and an edit mode through the public editMode flag. In browse mode, row taps and long
 * presses go to the registered listeners with the row's current layout position. In edit mode, the
 * checkbox and the row toggle each UrlEntity's isCheck flag, the arrow opens AddFavoriteActivity
 * for that entry, and pressing the drag handle starts a drag through the ItemTouchHelper given to
 * setTouchHelper. getCheckedItems reads those flags back from the shared list, and setDataList
 * swaps in a reordered list.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.AddFavoriteActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.utils.ImageLoader;
import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

public class FolderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<UrlEntity> dataList;
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;
    /**
     * Read only while binding, so flipping it changes how a row looks and behaves only once that
     * row is bound again.
     */
    public boolean editMode = false;
    private BrowserDao folder;
    /**
     * This id and folderName are passed to AddFavoriteActivity as extras whenever an entry's edit
     * arrow is tapped.
     */
    private long parentFileId;
    private String folderName;
    /**
     * Has to be set through setTouchHelper before any drag handle sees ACTION_DOWN, because the
     * touch listener calls startDrag on it directly.
     */
    private ItemTouchHelper touchHelper;
    private SharedPreferences prefs;

    public FolderDetailAdapter(Context context,ArrayList<UrlEntity> dataList,BrowserDao folder,long parentFileId,String folderName) {
        this.context = context;
        this.dataList = dataList;
        this.folder = folder;
        this.parentFileId = parentFileId;
        this.folderName = folderName;
        prefs = context.getSharedPreferences("LableisChanged", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows, so the adapter can be attached
        // before data is loaded.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FolderViewHolder viewHolder = (FolderViewHolder) holder;

        // Edit mode shows the checkbox in place of checkBoxArea, reveals the edit arrow and swaps
        // the drag handle's image; the else branch restores browse mode, which recycled holders
        // need.
        if (editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBoxArea.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.VISIBLE);
            viewHolder.dragHandle.setImageResource(R.drawable.collect_drag_edit);
        }else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBoxArea.setVisibility(View.VISIBLE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.dragHandle.setImageResource(R.drawable.search_img_copy);
        }

        // Captured as final so the checkbox and row listeners below flip the flag on this row's
        // own object.
        final UrlEntity entity = dataList.get(position);
        viewHolder.checkBox.setChecked(entity.isCheck);

        // The position is read with getLayoutPosition at click time rather than from the bind-time
        // parameter, so a row moved by dragging reports where it now sits.
        if (clickListener != null) {
            viewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!editMode) {
                        int layoutPosition = holder.getLayoutPosition();
                        clickListener.onItemClick(viewHolder.itemContainer, layoutPosition);
                    }
                }
            });
        }
        if (longClickListener != null) {
            viewHolder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!editMode) {
                        int layoutPosition = holder.getLayoutPosition();
                        longClickListener.onItemLongClick(viewHolder.itemContainer, layoutPosition);
                    }
                    // Returns true even when edit mode skips the callback, so the long press
                    // always counts as consumed.
                    return true;
                }
            });
        }

        // The CheckBox toggles its own checked state; this keeps entity.isCheck in step with it.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(entity.isCheck == true){
                    entity.isCheck = false;
                }
                else{
                    entity.isCheck = true;
                }
            }
        });

        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up by the position captured at bind time, unlike the tap
                // listeners, which read the layout position.
                UrlEntity entity = dataList.get(position);
                Intent listIntent = new Intent(context, AddFavoriteActivity.class);
                listIntent.putExtra("UrlEntity", entity);
                listIntent.putExtra("collecttype", 1);
                listIntent.putExtra("parentfileid", parentFileId);
                listIntent.putExtra("createfoldername", folderName);
                WebUtils.startActivitySafely(context,listIntent);
            }
        });

        // Taps on the surrounding row don't reach the checkbox, so both the entity flag and the
        // checkbox state are flipped here.
        viewHolder.checkRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( entity.isCheck == true){
                    entity.isCheck = false;
                    viewHolder.checkBox.setChecked(false);
                }
                else{
                    entity.isCheck = true;
                    viewHolder.checkBox.setChecked(true);
                }
            }
        });


        viewHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The drag starts on touch-down with no long press, and returning true consumes
                // the whole gesture so the handle produces no click.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    touchHelper.startDrag(holder);
                }
                return true;
            }
        });
        // A disabled view's OnTouchListener isn't called, so enabling the handle only in edit mode
        // is what limits drags to that mode; disabling itemContainer there stops the browse-mode
        // tap and long-press callbacks.
        if (editMode) {
            viewHolder.checkBox.setClickable(true);
            viewHolder.checkRow.setClickable(true);
            viewHolder.dragHandle.setClickable(false);
            viewHolder.dragHandle.setEnabled(true);
            viewHolder.itemContainer.setEnabled(false);


        }else{
            viewHolder.checkBox.setClickable(false);
            viewHolder.checkRow.setClickable(false);
            viewHolder.dragHandle.setEnabled(false);
            viewHolder.dragHandle.setClickable(false);
            viewHolder.itemContainer.setEnabled(true);

        }
        // Colours are chosen from the global night-mode flag at each bind, so a theme change shows
        // up only on rebound rows.
        if (BrowserApplication.nightMode) {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.folder_item_bg_night);
            viewHolder.title.setTextColor(Color.parseColor("#999999"));
        } else {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.searchistory_item_bg_day);
            viewHolder.title.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.contentLayout.setVisibility(View.VISIBLE);
        // With no title, the rewritten URL goes into hostText alone; otherwise it goes under the
        // title. The views not used in each branch are cleared because recycled holders still hold
        // the previous row's text.
        if (TextUtils.isEmpty(entity.getTitle())) {
            viewHolder.hostText.setText(BrowserUtils.rewriteNewsUrl(context,entity.getUrl()));
            viewHolder.hostText.setTextColor(-10724260);
            viewHolder.title.setText("");
            viewHolder.url.setText("");
        } else {
            viewHolder.title.setText(entity.getTitle());
            viewHolder.url.setText(BrowserUtils.rewriteNewsUrl(context,entity.getUrl()));
            viewHolder.hostText.setText("");
        }
        // cached favicon, stored per host
        String favPath = "/data/data/" + context.getPackageName() + "/app_icons/"
                + BrowserUtils.getHost(entity.getUrl()) + ".png";

        ImageLoader.loadFromFile(context,favPath, viewHolder.icon);
        // All four margins are set again on every bind because recycled holders keep their earlier
        // params; the right margin grows from 15 dp to 35 dp in edit mode, when the edit arrow is
        // visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.checkRow.getLayoutParams();
        layoutParams.topMargin = BrowserUtils.dpToPxRounded(8);
        layoutParams.bottomMargin = BrowserUtils.dpToPxRounded(8);
        layoutParams.leftMargin = BrowserUtils.dpToPxRounded(10);
        layoutParams.rightMargin = BrowserUtils.dpToPxRounded(15);
        if (editMode){
            layoutParams.rightMargin = BrowserUtils.dpToPxRounded(35);
        }
        viewHolder.checkRow.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_folder_detail, null, false);
        return new FolderViewHolder(view);
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemContainer;
        CheckBox checkBox;
        View checkBoxArea;
        ImageView dragHandle;
        ImageView editButton;
        View contentLayout;
        TextView label;
        RelativeLayout checkRow;
        ImageView icon;
        TextView title;
        TextView url;
        TextView hostText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_landscape_container);
            checkBox = itemView.findViewById(R.id.item_checkbox);
            checkBoxArea = itemView.findViewById(R.id.select_area);
            dragHandle = itemView.findViewById(R.id.item_drag_handle);
            editButton = itemView.findViewById(R.id.item_arrow);
            contentLayout = itemView.findViewById(R.id.item_lay);
            label = itemView.findViewById(R.id.item_title_vertical);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            url = itemView.findViewById(R.id.item_url);
            checkRow = itemView.findViewById(R.id.item_fragment_listview_ll);
            hostText = itemView.findViewById(R.id.item_checkbox_2);

        }
    }

    /**
     * Only replaces the reference; no change notification is sent from here.
     */
    public void setDataList(ArrayList<UrlEntity> orderedList){
        dataList = orderedList;
    }

    /**
     * Builds a new list of the flagged entries in list order; it is empty when nothing is checked.
     */
    public List<UrlEntity> getCheckedItems(){
        ArrayList<UrlEntity> collarray = new ArrayList<>();
        for(int i = 0; i<dataList.size(); i++){
            if(dataList.get(i).isCheck()){
                collarray.add(dataList.get(i));
            }
        }
        return collarray;
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Hands back the live list, so changes made through it change what the adapter shows.
     */
    public ArrayList<UrlEntity> getDataList() {
        return dataList;
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }
}

package com.cy.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.utils.ImageLoader;

import java.util.List;

/**
 * 首页网址宫格：点击打开、长按进入编辑模式，编辑模式下按住即可拖动排序
 */
public class HomeMangerAdapter extends RecyclerView.Adapter<HomeMangerAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private Context context;
    private List<PageRecord> items;
    private boolean editMode = false;
    private ItemTouchHelper itemTouchHelper;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public HomeMangerAdapter(Context context, List<PageRecord> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void updateData(List<PageRecord> items, boolean editMode) {
        this.items = items;
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_manager, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PageRecord item = items.get(position);
        holder.title.setText(item.getFolder());
        boolean night = "night".equals(PreferenceManager.getDefaultSharedPreferences(context).getString("browser_model", "day"));
        holder.title.setTextColor(night ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        String icon = item.getUrl();
        if (icon == null || icon.isEmpty()) {
            String name = item.getFolder() == null || item.getFolder().isEmpty() ? "" : item.getFolder().substring(0, 1);
            holder.icon.setImageBitmap(getThumb(name, item.getTag()));
        } else {
            String name = icon.startsWith("http") && icon.lastIndexOf('.') > icon.lastIndexOf('/')
                    ? icon.substring(icon.lastIndexOf("/") + 1, icon.lastIndexOf('.')) : icon;
            int resId = context.getResources().getIdentifier("r" + name, "drawable", context.getPackageName());
            if (resId != 0) {
                holder.icon.setImageResource(resId);
            } else {
                ImageLoader.display(context, icon, holder.icon);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (!editMode && onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
            }
            return true;
        });
        holder.itemView.setOnTouchListener((v, event) -> {
            if (editMode && itemTouchHelper != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });
    }

    private Bitmap getThumb(String name, String color) {
        Bitmap bm = Bitmap.createBitmap(150, 150, Bitmap.Config.RGB_565);
        try {
            Canvas canvas = new Canvas(bm);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawColor(Color.parseColor(color));
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(81);
            canvas.drawText(name, 75, 100, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
        }
    }
}

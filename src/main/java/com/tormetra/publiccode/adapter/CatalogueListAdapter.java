package com.tormetra.publiccode.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;

/**
 * 目录分页对话框（ChapterNavDialog）里的各页
 */
public class CatalogueListAdapter extends BaseAdapter<ChapterEntity, CatalogueListAdapter.CatalogueListHolder> {
    private final boolean nightMode;

    public CatalogueListAdapter(Activity activity, boolean nightMode) {
        super(activity);
        this.nightMode = nightMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_catalogue;
    }

    @Override
    protected CatalogueListHolder createViewHolder(View view) {
        return new CatalogueListHolder(view);
    }

    @Override
    protected void bindItem(CatalogueListHolder holder, ChapterEntity item, int position) {
        holder.title.setText(CatalogueAdapter.decodeTitle(item.getTitle()));
        holder.title.setTextColor(context.getResources().getColor(nightMode ? R.color.fiction_frame_tx1_n : R.color.tv_title_color));
    }

    public static class CatalogueListHolder extends RecyclerView.ViewHolder {
        TextView title;

        public CatalogueListHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_catalogue_title);
        }
    }
}

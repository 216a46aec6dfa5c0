package com.tormetra.publiccode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;
import com.tormetra.publiccode.util.AppConfig;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

/**
 * 阅读模式目录抽屉的章节列表；列表末尾的页脚在上拉加载下一页目录时显示
 */
public class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CatalogueItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_CHAPTER = 0;
    private static final int TYPE_FOOTER = 1;
    /** 页脚状态：1 加载中，其余不显示 */
    public static final int FOOTER_LOADING = 1;

    private final Context context;
    private final List<ChapterEntity> chapters;
    private CatalogueItemClickListener listener;
    private int footerState = 3;
    private String pageTitle = "";
    private String currentUrl = "";
    private String bookTitle = "";
    private int currentPosition = -1;

    public CatalogueAdapter(Context context, List<ChapterEntity> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    public void setOnItemClickListener(CatalogueItemClickListener listener) {
        this.listener = listener;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    public List<ChapterEntity> getChapters() {
        return chapters;
    }

    public void replaceChapters(List<ChapterEntity> list) {
        chapters.clear();
        chapters.addAll(list);
        updateCurrent();
    }

    public void appendChapters(List<ChapterEntity> list) {
        chapters.addAll(list);
        updateCurrent();
    }

    public void prependChapters(List<ChapterEntity> list) {
        chapters.addAll(0, list);
        updateCurrent();
    }

    public void reverseChapters() {
        Collections.reverse(chapters);
        updateCurrent();
    }

    public void clearChapters() {
        chapters.clear();
        pageTitle = "";
        currentPosition = -1;
        notifyDataSetChanged();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle == null ? "" : pageTitle;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl == null ? "" : currentUrl;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    /** 找出正在阅读的章节，列表中高亮它 */
    public void updateCurrent() {
        currentPosition = -1;
        for (int i = 0; i < chapters.size(); i++) {
            if (currentUrl.equals(chapters.get(i).getLink())) {
                currentPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapters.size() + (footerState == FOOTER_LOADING ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < chapters.size() ? TYPE_CHAPTER : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                viewType == TYPE_CHAPTER ? R.layout.item_catalogue : R.layout.item_catalogue_footer, parent, false);
        return new CatalogueHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_CHAPTER) {
            return;
        }
        CatalogueHolder catalogueHolder = (CatalogueHolder) holder;
        catalogueHolder.title.setText(decodeTitle(chapters.get(position).getTitle()));
        boolean night = AppConfig.isNightMode(context);
        int color = position == currentPosition ? R.color.catalogue_current
                : (night ? R.color.fiction_frame_tx1_n : R.color.tv_title_color);
        catalogueHolder.title.setTextColor(context.getResources().getColor(color));
        catalogueHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = catalogueHolder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos);
                }
            }
        });
    }

    /** 目录脚本把章节名按 URL 编码交回 */
    static String decodeTitle(String title) {
        if (title == null) {
            return "";
        }
        try {
            return URLDecoder.decode(title, "utf-8");
        } catch (Exception e) {
            return title;
        }
    }

    static class CatalogueHolder extends RecyclerView.ViewHolder {
        TextView title;

        CatalogueHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_catalogue_title);
        }
    }
}

/*
 * Builds and shows a cancelable chapter list dialog for an activity, coloured for night or day
 * mode as reported by AppConfig. The list is filled once from the given items through
 * CatalogueListAdapter. Tapping a row passes that ChapterEntity to the callback and then closes
 * the dialog. Nothing is kept between calls, and each call inflates a new dialog.
 */
package com.tormetra.publiccode.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.adapter.CatalogueListAdapter;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.ViewUtils;

import java.util.List;

/**
 * 目录对话框
 */
public class ChapterNavDialog {
    /**
     * Receives the chapter the user tapped, before the dialog is dismissed.
     */
    public interface ChapterCallback {
        void onChapterSelected(ChapterEntity chapter);
    }

    public static void show(Activity activity, List<ChapterEntity> items, ChapterCallback callback) {
        final BaseDialog dialog = new BaseDialog(activity, R.style.DialogTheme);
        dialog.setCancelable(true);
        View contentView = ViewUtils.inflateLayout(activity, R.layout.dialog_chapter_nav);
        TextView title = contentView.findViewById(R.id.tv_chapter_nav_title);
        boolean nightMode = AppConfig.isNightMode(activity);
        title.setTextColor(activity.getResources().getColor(nightMode ? R.color.fiction_frame_tx1_n : R.color.tv_setting_day));
        LinearLayout novel_showall_chapterlist = contentView.findViewById(R.id.novel_showall_chapterlist);
        novel_showall_chapterlist.setBackgroundResource(nightMode ? R.drawable.shape_chaptet_list_night_bg : R.drawable.shape_chaptet_list_bg);
        RecyclerView rvList = contentView.findViewById(R.id.rv_chapter_list);

        dialog.setContentView(contentView);
        // A finishing activity can no longer host a window, so the method stops here and leaves
        // the dialog unshown and the list unfilled.
        if (activity.isFinishing()) return;
        if (!dialog.isShowing()) {
            dialog.show();
        }

        BaseAdapter<ChapterEntity, CatalogueListAdapter.CatalogueListHolder> adapter = new CatalogueListAdapter(activity, nightMode);
        rvList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.replaceItems(items);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ChapterEntity>() {
            @Override
            public void onItemClick(ChapterEntity item, int position) {
                // The activity may have started finishing while the dialog was open; in that case
                // the tap is ignored and the dialog stays open.
                if (activity == null || activity.isFinishing()) return;
                if (callback != null) callback.onChapterSelected(item);
                dialog.dismiss();
            }
        });
    }
}

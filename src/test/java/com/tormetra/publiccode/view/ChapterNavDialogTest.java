package com.tormetra.publiccode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChapterNavDialogTest {

    @Test // the catalogue's page list: the script's URL-encoded titles are shown decoded; picking one hands it back
    public void pickingAPageOfTheCatalogueHandsItBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ChapterEntity> pages = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ChapterEntity page = new ChapterEntity();
            page.setTitle("%E7%AC%AC" + i + "%E9%A1%B5");   // 第i页
            page.setLink("http://novel.test/book/index_" + i + ".html");
            pages.add(page);
        }
        final ChapterEntity[] picked = new ChapterEntity[1];
        ChapterNavDialog.show(activity, pages, chapter -> picked[0] = chapter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.rv_chapter_list);
        TextView second = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第2页", second.getText().toString());
        second.performClick();
        assertEquals(pages.get(1), picked[0]);
        assertFalse(dialog.isShowing());
    }
}

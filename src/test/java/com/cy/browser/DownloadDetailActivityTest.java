package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadDetailActivityTest {

    private static String nameAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_app_backup_app_name_tv)).getText().toString();
    }

    @Test
    public void documentsAreListedSortedRenamedSharedAndDeleted() throws Exception {
        DownloadScreens screens = new DownloadScreens();
        screens.finished("b.pdf", 20);
        screens.finished("a.txt", 30);
        screens.finished("game.apk", 10);
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        DownloadScreens.waitFor(() -> true);
        manager.findViewById(R.id.activity_download_manager_file_manager).performClick();
        RecyclerView categories = manager.findViewById(R.id.downloaded_file_manager_recyclerview);
        categories.measure(0, 0);
        categories.layout(0, 0, 480, 800);
        TextView documents = categories.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.nameText);
        assertEquals("文档", documents.getText().toString());
        ((android.view.View) documents.getParent()).performClick();

        Intent open = shadowOf(manager).getNextStartedActivityForResult().intent;
        DownloadDetailActivity detail = Robolectric.buildActivity(DownloadDetailActivity.class, open).setup().get();
        RecyclerView list = detail.findViewById(R.id.activity_download_detail_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        detail.findViewById(R.id.activity_download_detail_top_size_rg).performClick();
        assertEquals("a.txt", nameAt(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        detail.findViewById(R.id.linear_download_select_rename).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_download_filename)).setText("notes.txt");
        rename.findViewById(R.id.btn_download_filename_exit).performClick();
        assertTrue(new File(screens.phoneDir(), "notes.txt").exists());
        assertFalse(new File(screens.phoneDir(), "a.txt").exists());
        assertEquals("notes.txt", nameAt(list, 0));

        detail.findViewById(R.id.linear_select_download_shape).performClick();
        Intent chooser = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        detail.findViewById(R.id.linear_download_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm_button).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(new File(screens.phoneDir(), "notes.txt").exists());
        assertEquals(2, screens.dao.getDownloadsByType(0).size());
    }
}

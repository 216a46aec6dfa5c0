/*
 * Lists saved web-video history from the local database and lets the user reopen a page or clear
 * the list. onCreate loads every row once through VideoHistoryDao into the adapter and shows the
 * empty view when there are none. Tapping an item opens its page URL in BrowserActivity and closes
 * this screen. Clearing goes through a confirmation dialog that deletes each listed row by page
 * URL and then empties the adapter.
 */
package com.cy.browser;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.adapter.VideoHistoryAdapter;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.cy.browser.webViewVideo.VideoHistoryDao;
import com.cy.browser.webViewVideo.WebVideBean;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.TextHelper;
import com.tormetra.publiccode.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

public class VideoHistoryActivity extends RootActivity implements View.OnClickListener {

    private VideoHistoryDao historyDao;
    private LinearLayout emptyView;
    private VideoHistoryAdapter adapter;

    /**
     * finish removes this screen from the back stack, so pressing back in the browser doesn't
     * return to the history.
     */
    private void openInBrowser(String url) {
        Intent intent=new Intent(this,BrowserActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backLay:
                finish();
                break;
            case R.id.clearBt:
                showClearConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        TextView titleTv = findViewById(R.id.title_title_tv);
        RelativeLayout backLay = findViewById(R.id.backLay);
        TextHelper.setTextSafely(titleTv, getString(R.string.action_videohistory));
        ViewUtils.setVisibility(backLay, View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.historyLv);
        Button clearButton = findViewById(R.id.clearBt);
        emptyView = findViewById(R.id.emptyView);

        backLay.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VideoHistoryAdapter(this);
        recyclerView.setAdapter(adapter);

        SQLiteDatabase database = VideoDatabaseHelper.getInstance().getDatabase();
        historyDao = new VideoHistoryDao(database, this);
        // Loaded once here; onResume does not reload the list.
        final ArrayList<WebVideBean> videoBeanList = historyDao.getAll();
        // An empty result shows emptyView; any rows hide it.
        emptyView.setVisibility(videoBeanList.size() != 0 ? View.GONE : View.VISIBLE);
        adapter.replaceItems(videoBeanList);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<WebVideBean>() {
            @Override
            public void onItemClick(WebVideBean item, int position) {
                openInBrowser(item.getPageUrl());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history_layout;
    }

    /**
     * On confirm, rows are deleted one at a time by page URL, taken from the adapter's current
     * items. The adapter is then cleared and the empty view shown. If a delete throws, the loop
     * stops and the adapter keeps its items. Cancel does nothing.
     */
    public void showClearConfirmDialog() {
        ActionDialog action = new ActionDialog(this, new ActionDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // historyDao is set in onCreate, so this guards only against a confirm that
                // arrives before that.
                if (historyDao == null) return;
                try {
                    List<WebVideBean> videoBeanList = adapter.getItems();
                    for (int i = 0; i < videoBeanList.size(); i++) {
                        historyDao.deleteByUrl(videoBeanList.get(i).getPageUrl());
                    }
                    adapter.clearItems();
                    ViewUtils.setVisibility(emptyView, View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }
        }, R.style.Theme_MyDialog_ActionDialog);
        action.setDialogTitle(getString(R.string.dialog_message));
        action.setCancelText("取消");
        action.setConfirmText("确认");
        action.setCancelable(true);
        action.show();
        action.showResult();
    }
}

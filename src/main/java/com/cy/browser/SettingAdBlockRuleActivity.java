/*
 * Lists the stored scripts for one domain, passed in the "domain" and "title" extras, and lets the
 * user delete them one at a time. onCreate creates BrowserDao, then initViews reads the extras,
 * loads the scripts for that domain and calls bindRuleActions to fill the adapter and wire
 * deletion. When the last script is deleted the activity finishes, and SettingAdActivity reloads
 * its domain list in onActivityResult.
 */
package com.cy.browser;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.adapter.AdBlockRuleAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.util.TextHelper;

import java.util.List;

import org.adblockplus.libadblockplus.R;

public class SettingAdBlockRuleActivity extends RootActivity implements View.OnClickListener {
    /**
     * Created only when DatabaseManager returns a database; initViews and the delete handler both
     * call it.
     */
    private BrowserDao adBlockManager;
    private AdBlockRuleAdapter ruleAdapter;

    private RecyclerView recyclerView;
    //域名
    private TextView domainText;
    private TextView titleText;

    /**
     * Loaded once in initViews and handed to the adapter; after that, deletions change only the
     * adapter's items.
     */
    private List<ScriptEntity> rules;

    /*
     ***********************************************************************************
     * super method
     ***********************************************************************************
     */

    @Override
    public int getLayoutId() {
        return R.layout.activity_adblock_rule;
    }

    /*
     ***********************************************************************************
     * override method
     ***********************************************************************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (database != null) {
            adBlockManager = new BrowserDao(database, BrowserApplication.getInstance());
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLay:
                finish();
                break;
        }
    }

    /*
     ***********************************************************************************
     * update method
     ***********************************************************************************
     */

    /**
     * 设置列表点击监听
     */
    private void bindRuleActions() {
        // The adapter is filled here rather than in initViews, so rules must be loaded before this
        // is called.
        ruleAdapter.replaceItems(rules);
        ruleAdapter.setItemClickListener(new AdBlockRuleAdapter.RuleClickListener() {
            @Override
            public void onItemClick(ScriptEntity entity) {
                // The row is removed from the adapter only when deleteScript returns true, so the
                // list keeps matching the database on failure.
                if (adBlockManager.deleteScript(entity.getId())) {
                    ruleAdapter.removeItem(entity);
                    BrowserUtils.showCustomToast(SettingAdBlockRuleActivity.this, "删除成功");
                    // Once the last row is gone the screen closes, and the caller reloads its
                    // summaries.
                    if (ruleAdapter.getItemCount() == 0) {
                        finish();
                    }
                } else {
                    BrowserUtils.showCustomToast(SettingAdBlockRuleActivity.this, "删除失败");
                }
            }
        });
    }

    private void initViews() {
        findViewById(R.id.backLay).setOnClickListener(this);
        TextView titleView = findViewById(R.id.title_title_tv);
        domainText = findViewById(R.id.tv_domain);
        titleText = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycleview_rule);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleView.setText("标识广告管理");
        // Either extra may be null; setTextSafely is used for display, while the domain goes to
        // the query as it is.
        String domain = getIntent().getStringExtra("domain");
        String title = getIntent().getStringExtra("title");
        TextHelper.setTextSafely(domainText, domain);
        TextHelper.setTextSafely(titleText, title);
        ruleAdapter = new AdBlockRuleAdapter(this);
        recyclerView.setAdapter(ruleAdapter);
        // Relies on onCreate having created adBlockManager, which happens only when
        // DatabaseManager returned a database.
        rules = adBlockManager.getScriptsByDomain(domain, false);
        bindRuleActions();
    }
}

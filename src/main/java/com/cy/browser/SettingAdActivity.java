/*
 * Settings screen for the ad-filter switch and for a list of per-domain script summaries read
 * through BrowserDao. onCreate creates the DAO when DatabaseManager returns a database, then
 * initViews builds the list and calls reloadDomains. reloadDomains refills the adapter and calls
 * updateState, which chooses between the list and the empty layout. Tapping a domain opens
 * SettingAdBlockRuleActivity for a result, and onActivityResult reloads the list so deletions made
 * there show up. The switch flips the ConfigPrefs show-ad flag and, when the adblock provider
 * exists, the engine's enabled flag.
 */
package com.cy.browser;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.adapter.AdBlockDomainAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.ViewUtils;

import java.util.List;

import org.adblockplus.libadblockplus.R;

public class SettingAdActivity extends RootActivity implements View.OnClickListener {
    /**
     * Stays null when DatabaseManager has no database; reloadDomains checks for that and then
     * skips loading.
     */
    private BrowserDao adBlockManager;
    private AdBlockDomainAdapter domainAdapter;

    private RecyclerView recyclerView;
    //广告屏蔽按钮
    private ImageView switchImage;
    //演示图片
    private ImageView gifView;
    //列表
    private RelativeLayout listLayout;
    //空布局
    private LinearLayout emptyLayout;

    /**
     * Stays null until reloadDomains loads it, and updateState treats null the same as an empty
     * list.
     */
    private List<ScriptEntity> scriptList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads on every return, whatever the request and result codes, so rules deleted on the
        // rule screen leave the summaries.
        super.onActivityResult(requestCode, resultCode, data);
        reloadDomains();
    }
    /*
     ***********************************************************************************
     * super method
     ***********************************************************************************
     */



    @Override
    public int getLayoutId() {
        return R.layout.activity_adblock;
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
            case R.id.adblock_switch:
                toggleAdBlock();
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
    private void setListeners() {
        // Opens the rule screen for the tapped domain with request code 100, passing the domain
        // and title it needs.
        domainAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ScriptEntity>() {
            @Override
            public void onItemClick(ScriptEntity item, int position) {
                Intent intent = new Intent(SettingAdActivity.this, SettingAdBlockRuleActivity.class);
                intent.putExtra("domain", item.getDomain());
                intent.putExtra("title", item.getTitle());
                startActivityForResult(intent,100);
            }
        });

        domainAdapter.setItemClickListener(new AdBlockDomainAdapter.DomainClickListener() {
            @Override
            public void onItemClick(ScriptEntity entity) {
                // Flips the domain's switch type: 1 becomes 0 and any other value becomes 1, then
                // the whole summary list is read again so the row shows the stored value.
                int switchtype = entity.getSwitchtype();
                if (switchtype == 1) {
                    adBlockManager.setScriptSwitchType(entity.getDomain(), 0);
                } else {
                    adBlockManager.setScriptSwitchType(entity.getDomain(), 1);
                }
                domainAdapter.replaceItems(adBlockManager.getScriptDomainSummaries());
            }
        });
    }

    /**
     * 重新加载数据
     */
    private void reloadDomains() {
        // The adapter is only refilled when the DAO exists, but updateState still runs so the
        // switch icon matches the stored preference.
        if (adBlockManager != null) {
            scriptList = adBlockManager.getScriptDomainSummaries();
            domainAdapter.replaceItems(scriptList);
        }
        boolean isShowAd = ConfigPrefs.isShowAd(this);
        updateState(isShowAd);
    }

    /**
     * With at least one summary, isShowAd true shows the list and the adblock_off icon, and false
     * hides the list behind the empty layout; with no summaries, the empty layout shows whatever
     * the flag.
     */
    private void updateState(boolean isShowAd) {
        if (switchImage != null) {
            switchImage.setImageResource(isShowAd ? R.drawable.adblock_off : R.drawable.adblock_on);
        }
        if (recyclerView != null) {
            if (scriptList == null || scriptList.size() == 0) {
                ViewUtils.setVisibility(emptyLayout, View.VISIBLE);
                ViewUtils.setVisibility(recyclerView, View.GONE);
                listLayout.setVisibility(View.GONE);
            } else {
                ViewUtils.setVisibility(recyclerView, isShowAd ? View.VISIBLE : View.GONE);
                listLayout.setVisibility(isShowAd ? View.VISIBLE : View.GONE);
                ViewUtils.setVisibility(emptyLayout, isShowAd ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void initViews() {
        findViewById(R.id.backLay).setOnClickListener(this);
        TextView titleText = findViewById(R.id.title_title_tv);
        switchImage = findViewById(R.id.adblock_switch);
        recyclerView = findViewById(R.id.recycleview_domain);
        emptyLayout = findViewById(R.id.layout_empty);
        listLayout = findViewById(R.id.layout_list);
        gifView = findViewById(R.id.image_gif);
        // The image host comes from the "appserver" system property, with a fixed default when it
        // is unset.
        ViewUtils.loadImage(this, System.getProperty("appserver", "http://site.example") + "/images/adblock.gif", 0, gifView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleText.setText("不良广告标识过滤");
        switchImage.setOnClickListener(this);
        // The adapter must exist before setListeners and reloadDomains, which both use it.
        domainAdapter = new AdBlockDomainAdapter(this);
        recyclerView.setAdapter(domainAdapter);
        setListeners();
        reloadDomains();
    }

    //广告屏蔽开关
    private void toggleAdBlock() {
        try {
            // The event name below is chosen from this old value: if ads were being shown, the
            // switch turned filtering on and "Adshielding_close" is logged.
            boolean isShowAd = ConfigPrefs.isShowAd(this);
            ConfigPrefs.setShowAd(this, !isShowAd);
            updateState(!isShowAd);
            if (BrowserApplication.adblockProvider != null) {
                // The engine flag is flipped from its own stored value, so it is inverted
                // alongside the show-ad flag rather than set equal to it.
                boolean enabled = ConfigPrefs.isEnabledAbp(this);
                ConfigPrefs.setEnabledAbp(this, !enabled);
                BrowserApplication.adblockProvider.getEngine().setEnabled(!enabled);
            }
            AnalyticsHelper.onEvent(this, isShowAd ? "Adshielding_close" : "Adshielding_open");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

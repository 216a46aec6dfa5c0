/*
 * Lets the user list, add, edit and delete scripts stored through BrowserDao, switching one screen
 * between a list mode and an edit mode by showing and hiding views. The add button's visibility
 * doubles as the mode flag: GONE means the edit form is showing, and both the back key and the
 * back button check it. Scripts are read on a pool thread by loadScripts, which posts message 101
 * so the handler rebinds the adapter and the empty view on the main thread. Leaving the form with
 * unsaved input opens a dialog whose two buttons come back into onClick to either discard or save.
 */
package com.cy.browser;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.adapter.ScriptListAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ThreadPoolManager;
import com.cy.browser.view.SlideRecyclerView;
import com.cy.browser.view.dialog.CommonDialog;
import com.tormetra.publiccode.util.LoadingHelper;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.FeedbackDialogs;

import java.util.ArrayList;
import java.util.List;

import org.adblockplus.libadblockplus.R;

/**
 * 脚本列表
 */
public class SetupScriptActivity extends RootActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView titleView5, headerText;
    private TextView saveText, emptyView;//保存、空列表显示
    private ImageView addButton;
    private SlideRecyclerView scriptList;
    private LinearLayout editLayout;//内容编辑框
    private EditText codeEdit, domainEdit, titleEdit;//内容，适用域名，脚本名称
    private ScriptListAdapter adapter;
    private CommonDialog dialog;
    /**
     * Rows shown by the adapter; each background load replaces the whole list rather than changing
     * it in place.
     */
    private List<ScriptEntity> scripts = new ArrayList<>();
    private List<ScriptEntity> cachedScripts = new ArrayList<>();
    private boolean isEditingExisting = false;//是否是编辑状态(编辑已有脚本、新建脚本)
    /**
     * Row opened from the list; the change checks compare against it, and saveScript uses its id
     * to update.
     */
    private ScriptEntity editingScript;
    /**
     * Stays null when DatabaseManager returns no database.
     */
    private BrowserDao scriptDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The DAO is built only when a database handle exists; every later load, save and delete
        // goes through it.
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db != null) {
            scriptDao = new BrowserDao(db, BrowserApplication.getInstance());
        }

        // Views must be bound before setupList and loadScripts, since both use the list, and the
        // handler touches the empty view.
        initViews();
        setupList();
        loadScripts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (addButton.getVisibility() == View.GONE) {
                WebUtils.hideKeyboard(this);
                String titleStr = titleEdit.getText().toString().trim();
                String domainStr = domainEdit.getText().toString().trim();
                String codeStr = codeEdit.getText().toString().trim();
                //内容发生变化
                if (isEditingExisting) {
                    // For an existing script, any trimmed field that differs from the stored value
                    // counts as a change; for example, editing only the domain from a.com to b.com
                    // is enough to open the dialog.
                    if (!titleStr.equals(editingScript.getTitle())
                            || !domainStr.equals(editingScript.getDomain())
                            || !codeStr.equals(editingScript.getJshtml())) {
                        showDiscardDialog();
                        return true;
                    }
                } else {
                    // For a new script, any non-blank field counts as unsaved input.
                    if (!TextUtils.isEmpty(titleStr)
                            || !TextUtils.isEmpty(domainStr)
                            || !TextUtils.isEmpty(codeStr)) {
                        showDiscardDialog();
                        return true;
                    }
                }
                // With nothing to lose, the form is cleared and a reload is started; the handler's
                // refresh then hides the form and shows the list or the empty view.
                addButton.setVisibility(View.VISIBLE);
                saveText.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                titleEdit.setText("");
                domainEdit.setText("");
                codeEdit.setText("");
                headerText.setText("脚本");
                WebUtils.hideKeyboard(this);
                loadScripts();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the layout manager and adapter once, backed by the scripts list; later calls only
     * refresh. Both listeners are set again on every call.
     */
    private void setupList() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            scriptList.setLayoutManager(linearLayoutManager);
            adapter = new ScriptListAdapter(this, scripts);
            scriptList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        adapter.setOnEntityClickListener(new ScriptListAdapter.OnEntityClickListener() {
            @Override
            public void onEntityClick(View view, final ScriptEntity scriptEntity) {
                LoadingHelper.show(SetupScriptActivity.this, "加载中...");
                isEditingExisting = true;
                addButton.setVisibility(View.GONE);
                saveText.setVisibility(View.VISIBLE);
                scriptList.setVisibility(View.GONE);
                editingScript = scriptEntity;
                headerText.setText(scriptEntity.getTitle());
                editLayout.setVisibility(View.VISIBLE);
                domainEdit.setText(scriptEntity.getDomain());
                titleEdit.setText(scriptEntity.getTitle());
                // The code text is set in a later main-thread turn through post, and the
                // one-second hide is scheduled only after that text is in place.
                codeEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        codeEdit.setText(scriptEntity.getJshtml());
                        handler.sendEmptyMessageDelayed(102, 1000);
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new ScriptListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Swipe-menu delete removes the row at pos in the current list by its id, closes
                // the open menu, then reloads so the adapter matches the database.
                scriptDao.deleteScript(scripts.get(pos).getId());
                scriptList.closeMenu();
                loadScripts();
            }
        });
    }

    /**
     * Picks list-mode visibility from the loaded rows, and in both cases hides the edit form. Only
     * the empty case hides the loading indicator here.
     */
    private void updateEmptyState(List<ScriptEntity> scriptEntities) {
        if (scriptEntities.size() == 0) {
            LoadingHelper.hide();
            scriptList.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            scriptList.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog each time with this activity as listener, so its not_update_btn and
     * update_btn clicks arrive in onClick. The dialog is kept in a field so those cases can
     * dismiss it.
     */
    private void showDiscardDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setListener(this);
        builder.setType(6);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Saves only when all three trimmed fields are non-empty; a blank domain, for example, shows
     * the fill-in toast and leaves the form open. On success it resets the header, buttons and
     * fields, and callers detect this by the add button becoming visible.
     */
    private void saveScript() {
        String titleStr = titleEdit.getText().toString().trim();
        String domainStr = domainEdit.getText().toString().trim();
        String codeStr = codeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(titleStr) && !TextUtils.isEmpty(domainStr) && !TextUtils.isEmpty(codeStr)) {
            final ScriptEntity entity = new ScriptEntity();
            entity.setTitle(titleStr);
            // New and updated rows are both stored with switch type 1.
            entity.setSwitchtype(1);
            entity.setDomain(domainStr);
            entity.setJshtml(codeStr);
            if (isEditingExisting) {
                // An edit updates the existing row in place, using the id of the row opened from
                // the list.
                scriptDao.updateScript(entity, editingScript.getId());
            } else {
                try {
                    // A failed insert shows a retry toast and returns early, which keeps edit mode
                    // and the typed fields.
                    scriptDao.saveScript(entity);
                    // After a new script is stored, a feedback dialog is offered with the script
                    // text; submitting it opens FeedBackActivity with that text as the recentlyurl
                    // extra.
                    FeedbackDialogs.showFeedbackDialog(this, entity.getJshtml(), 2, new FeedbackDialogs.OnSubmitListener() {
                        @Override
                        public void onSubmitted() {
                            Intent mIntent = new Intent(SetupScriptActivity.this, FeedBackActivity.class);
                            mIntent.putExtra("recentlyurl", entity.getJshtml());
                            startActivity(mIntent);
                        }
                    });
                } catch (Exception e) {
                    BrowserUtils.showToastForDuration(this, "保存失败，请重试", 500L);
                    return;
                }
            }

            headerText.setText("脚本");
            addButton.setVisibility(View.VISIBLE);
            saveText.setVisibility(View.GONE);
            titleEdit.setText("");
            domainEdit.setText("");
            codeEdit.setText("");
        } else {
            BrowserUtils.showToastForDuration(this, "请填写全部内容再保存", 500L);
        }
    }

    /**
     * Binds the header, the add and save buttons, the list, the form fields and the empty view. It
     * starts in list mode with the loading indicator already shown before the first load.
     */
    private void initViews() {
        backLayout = findViewById(R.id.backLay);
        backLayout.setOnClickListener(this);
        titleView5 = findViewById(R.id.title_title_tv);
        headerText = findViewById(R.id.footer_back_tv);
        titleView5.setText("");
        headerText.setText("脚本");
        headerText.setVisibility(View.VISIBLE);
        addButton = findViewById(R.id.shield_ad_add_iv);
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(this);
        saveText = findViewById(R.id.shield_ad_save_tv);
        saveText.setVisibility(View.GONE);
        saveText.setOnClickListener(this);
        // Night mode changes the save text colour and the add icon.
        if (BrowserApplication.nightMode) {
            saveText.setTextColor(Color.parseColor("#0387FE"));
            addButton.setImageResource(R.drawable.script_add_night);
        }

        scriptList = findViewById(R.id.shield_ad_list);
        editLayout = findViewById(R.id.shield_ad_edit_lay);
        codeEdit = findViewById(R.id.shield_ad_list_item_code);
        domainEdit = findViewById(R.id.shield_ad_list_item_domain);
        titleEdit = findViewById(R.id.shield_ad_list_item_title);
        emptyView = findViewById(R.id.shield_ad_empty_tv);
        LoadingHelper.show(this, "加载中...");
    }

    /**
     * Reads the scripts with getScripts(false) on a pool thread, then signals message 101, because
     * views may only be updated on the main thread. A failed read is only logged, so the screen
     * stays as it was.
     */
    private void loadScripts() {
        ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The field is replaced before the message is sent, so the handler reads this
                    // result.
                    scripts = scriptDao.getScripts(false);
                    handler.sendEmptyMessage(101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup_script;
    }

    @Override
    public void onClick(View v) {
        // Handles the header back area, the add and save buttons, and both buttons of the discard
        // dialog.
        switch (v.getId()) {
            case R.id.backLay:
                // Uses the same unsaved-change checks as the back key.
                if (addButton.getVisibility() == View.GONE) {
                    //内容编辑界面返回列表
                    WebUtils.hideKeyboard(this);
                    String titleStr = titleEdit.getText().toString().trim();
                    String domainStr = domainEdit.getText().toString().trim();
                    String codeStr = codeEdit.getText().toString().trim();
                    //内容发生变化
                    if (isEditingExisting) {
                        if (!titleStr.equals(editingScript.getTitle())
                                || !domainStr.equals(editingScript.getDomain())
                                || !codeStr.equals(editingScript.getJshtml())) {
                            showDiscardDialog();
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(titleStr)
                                || !TextUtils.isEmpty(domainStr)
                                || !TextUtils.isEmpty(codeStr)) {
                            showDiscardDialog();
                            return;
                        }
                    }
                    addButton.setVisibility(View.VISIBLE);
                    saveText.setVisibility(View.GONE);
                    titleEdit.setText("");
                    domainEdit.setText("");
                    codeEdit.setText("");
                    headerText.setText("脚本");
                    loadScripts();
                    WebUtils.hideKeyboard(this);
                } else {
                    finish();
                }
                break;
            case R.id.shield_ad_add_iv:
                //点击添加按钮
                saveText.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                scriptList.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                headerText.setText("新建脚本");
                isEditingExisting = false;
                break;
            case R.id.shield_ad_save_tv:
                //点击保存按钮
                saveScript();
                // A visible add button means saveScript succeeded and went back to list mode, so
                // only then is the list reloaded.
                if (addButton.getVisibility() == View.VISIBLE) {
                    loadScripts();
                }
                WebUtils.hideKeyboard(this);
                break;
            case R.id.not_update_btn:
                // Discard clears the form, closes the dialog and returns to the list through a
                // reload.
                titleEdit.setText("");
                domainEdit.setText("");
                codeEdit.setText("");
                dialog.dismiss();
                addButton.setVisibility(View.VISIBLE);
                saveText.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                loadScripts();
                break;
            case R.id.update_btn:
                // Saving from the dialog follows the same path as the save button; if a field is
                // blank, the form stays open.
                dialog.dismiss();
                saveScript();
                if (addButton.getVisibility() == View.VISIBLE) {
                    loadScripts();
                }
                break;
        }
    }

    /**
     * Main-thread handler: 101 refreshes the empty state and the adapter from the loaded list, and
     * 102 hides the loading indicator shown when a row is opened.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    updateEmptyState(scripts);
                    adapter.setData(scripts);
                    break;
                case 102:
                    LoadingHelper.hide();
                    break;
            }
        }
    };
}

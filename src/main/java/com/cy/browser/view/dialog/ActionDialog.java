/*
 * Shows a confirm/cancel dialog. Its title and button labels are stored by setters before the
 * dialog is shown, then copied into the views when onCreate runs initViews. A click on either
 * button or its overlay twin dismisses the dialog first and then calls the ActionListener's
 * onConfirm or onCancel. The close area only logs an event and dismisses. After creation, callers
 * can add top padding to the title, reveal the close area, or swap the content layout for the
 * result layout.
 */
package com.cy.browser.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.view.BaseDialog;

/**
 * 这个类提供一个可以展示两个按钮
 * 进行监听触发的Dialog
 */
public class ActionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * onClick calls this without a null check, so it must be non-null for any cancel or confirm
     * click.
     */
    private ActionListener listener;
    private Context context;

    private Button confirmButton;
    private Button cancelButton;
    private TextView tipView;
    private LinearLayout contentLayout;
    private LinearLayout resultLayout;
    private RelativeLayout closeArea;
    private TextView titleView;
    private Button cancelOverlay;
    private Button confirmOverlay;
    private String title;
    private String tip = "";

    /**
     * These defaults are shown when no setter is called. An empty cancel label makes initViews
     * hide the cancel button.
     */
    private String confirmText = "确定";
    private String cancelText = "取消";

    public ActionDialog(Context context, ActionListener listener, int theme) {
        super(context, theme);
        this.listener = listener;
        this.context = context;
    }

    private void initViews() {
        contentLayout = findViewById(R.id.content_layout);
        resultLayout = findViewById(R.id.result_layout);
        confirmButton = findViewById(R.id.action_confirm_button);
        cancelButton = findViewById(R.id.action_cancel_button);

        confirmOverlay = findViewById(R.id.confirm_overlay);
        cancelOverlay = findViewById(R.id.cancel_overlay);
        titleView = findViewById(R.id.dialog_title_text);
        closeArea = findViewById(R.id.close_area);
        closeArea.setOnClickListener(this);
        RelativeLayout nightLayout = new RelativeLayout(context);
        nightLayout.setBackgroundColor(Color.parseColor("#90141416"));
        RelativeLayout.LayoutParams nightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        tipView = findViewById(R.id.dialog_tip_text);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cancelOverlay.setOnClickListener(this);
        confirmOverlay.setOnClickListener(this);
        titleView.setText(title);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
        tipView.setText(tip);

        // Night mode is read from the application-wide flag once, at creation, so a later mode
        // change does not recolor a dialog that was already created.
        if (BrowserApplication.nightMode) {
            cancelButton.setTextColor(Color.parseColor("#999999"));
            confirmButton.setTextColor(Color.parseColor("#999999"));
            cancelOverlay.setTextColor(Color.parseColor("#999999"));
            confirmOverlay.setTextColor(Color.parseColor("#999999"));
        } else {
            cancelButton.setTextColor(Color.parseColor("#333333"));
            confirmButton.setTextColor(Color.parseColor("#2b8694"));
            cancelOverlay.setTextColor(Color.parseColor("#333333"));
            confirmOverlay.setTextColor(Color.parseColor("#2b8694"));
        }

        // Only the plain cancel button is hidden for an empty label; the cancel overlay keeps its
        // listener and visibility.
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_area:
                BrowserUtils.logGameEvent(context, "closecomment");
                dismiss();
                break;
            // The dialog is already dismissed by the time the listener's callback runs.
            case R.id.cancel_overlay:
            case R.id.action_cancel_button:
                dismiss();
                listener.onCancel();
                break;
            case R.id.confirm_overlay:
            case R.id.action_confirm_button:
                dismiss();
                listener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);

        initViews();
    }

    /**
     * Used to make this dialog be able to handle results
     */
    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * This uses a view looked up in onCreate, so it must be called after the dialog has been
     * shown. 19 dp is converted to rounded pixels for the top padding only.
     */
    public void adjustTitlePadding() {
        titleView.setPadding(0, BrowserUtils.dpToPxRounded(19), 0, 0);
    }

    /**
     * Like adjustTitlePadding, this only works after onCreate has looked up the views.
     */
    public void showCloseArea() {
        closeArea.setVisibility(View.VISIBLE);
    }

    /**
     * An exception here, such as a call made before the views exist, is printed rather than
     * thrown.
     */
    public void showResult() {
        try {
            contentLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Presents a message with confirm and cancel buttons. The texts are stored by setters and copied
 * into the views when onCreate runs initViews, so the setters must come before the first show.
 * Either button dismisses the dialog and then reports to the ButtonListener. Night styling comes
 * from two places: the application flag picks the background drawable, and a stored preference
 * decides whether an extra overlay layout is added over the content.
 */
package com.cy.browser.view.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.tormetra.publiccode.view.BaseDialog;

/**
 * 带两个按钮的提示弹窗
 */
public class TwoButtonDialog extends BaseDialog implements View.OnClickListener {
    /**
     * onClick calls this on every button click without a null check, so it must be supplied.
     */
    private ButtonListener listener;//弹窗的一些事件
    private Context context;//环境变量  上下文

    private TextView confirmButton;//确定关闭按钮
    private TextView cancelButton;//取消关闭按钮
    private TextView messageView;//相应的弹窗显示的消息
    private String message;//弹窗消息
    /**
     * With these empty defaults, a button shows no text unless its matching setter is called.
     */
    private String confirmText = "";//确认按钮显示的文本
    private String cancelText = "";//取消按钮显示的文本

    public TwoButtonDialog(Context context, ButtonListener listener, int theme) {
        super(context, theme);
        this.listener = listener;
        this.context = context;
    }

    private void initViews() {
        confirmButton = findViewById(R.id.alert_confirm_button);
        cancelButton = findViewById(R.id.alert_cancel_button);
        messageView = findViewById(R.id.alert_message);

        LinearLayout view = findViewById(R.id.dialog);
        // 更换弹窗背景颜色
        view.setBackgroundResource(BrowserApplication.nightMode ? R.drawable.shape_dialog_bg_night : R.drawable.shape_dialog_bg);

        RelativeLayout nightLayout = new RelativeLayout(context);
        nightLayout.setBackgroundColor(Color.parseColor("#90141416"));
        RelativeLayout.LayoutParams nightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        messageView.setText(message);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);

        // Reads the browser_model key from default shared preferences, defaulting to day. Only the
        // exact value night adds the overlay.
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        String browser_model = sp.getString("browser_model", "day");
        // 黑夜模式时加一层遮罩
        if (browser_model.equals("night")) {
            // addContentView stacks the full-size overlay on top of the inflated layout rather
            // than replacing it.
            addContentView(nightLayout, nightParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_confirm_button://确定按钮
                // The listener runs after this dialog has already been dismissed.
                dismiss();//弹窗直接消失
                listener.onConfirm();//监听回调函数
                break;
            case R.id.alert_cancel_button://取消按钮
                dismiss();
                listener.onCancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        //需要进行这个弹窗的可视化初始化
        initViews();
    }

    /**
     * Used to make this dialog be able to handle results
     */
    public interface ButtonListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 设置这个展示的信息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置这个确认按钮显示的文本
     */

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * 设置取消按钮显示的文本内容
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}

/*
 * Confirms leaving the browser, with two check toggles held as booleans. Confirm applies the
 * choices, pausing tabs if the remind box is set and writing a no-notice preference from the clear
 * box. It then dismisses, runs the callback, releases the browser config, removes the floating
 * window and finishes the hosting activity. Cancel and the dismiss button only dismiss and run the
 * callback.
 */
package com.cy.browser.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.browser.FloatWindowHelper;
import com.cy.browser.R;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.utils.BrowserConfig;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.view.BaseDialog;

public class ExitDialog extends BaseDialog {
    private Callback callback;//回调用于处理对话框事件
    private Button confirmButton;//确定退出按钮
    private Button cancelButton;//取消退出按钮
    private ImageView clearCheck;//复选框,切换keepTabs
    private ImageView remindCheck;//复选框,切换clearHistory,选中后确定退出时会暂停标签页
    private BrowserController2 controller;//浏览器控制器,pauseTabs就在这里
    private Context context;//上下文环境
    private boolean keepTabs = false;//clearCheck的选中状态
    private TextView messageView;//消息显示框
    private boolean clearHistory = false;//remindCheck的选中状态

    public ExitDialog(Context context, BrowserController2 controller, Callback callback) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.callback = callback;
        this.controller = controller;
    }

    //更新复选框的状态,选中与未选中显示不同的图片

    private void updateCheckImage(ImageView clearCheck, boolean state) {
        // A null view is skipped, so a call before onCreate has looked up the views does nothing.
        if (clearCheck != null) {
            clearCheck.setImageResource(state ? R.drawable.public_common_btn_app_altitude_checked : R.drawable.public_common_btn_app_altitude_unchecked);
        }
    }

    //关闭对话框并执行回调函数
    private void dismissAndCallback() {
        // All three button paths go through here, so each button close dismisses the dialog and
        // then notifies the callback once.
        dismiss();
        //进行回调
        callback.onDismissed();
    }

    //应用选择进行相应的操作
    private void applyChoices() {
        if (clearHistory) {//选中时暂停标签页
            controller.pauseTabs();
        }

        // The stored flag is the inverse of keepTabs: leaving the clear box unchecked stores true,
        // and checking it stores false.
        ConfigPrefs.setNoNoticeSetting(context, !keepTabs);//设置不要弹窗提醒
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_confirm);
        messageView = findViewById(R.id.dialog_message);
        String name = BrowserUtils.getAppLabel(context);//获取应用的名称
        // Without an app label, the layout's own message text is kept.
        if (name != null) {
            messageView.setText("退出" + name + "？");
        }

        confirmButton = findViewById(R.id.dialog_confirm_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final finish casts the context, so this dialog must be constructed with an
                // Activity or confirm throws a ClassCastException.
                applyChoices();//应用选择事件
                ConfigPrefs.setTestNum(context, 1);
                dismissAndCallback();//调用关闭逻辑
                BrowserConfig.release();

                FloatWindowHelper.remove(context);//移除当前的浮窗

                ((Activity) context).finish();//关闭当前的activity
            }
        });
        findViewById(R.id.dismiss_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndCallback();
            }
        });
        cancelButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndCallback();
            }
        }));
        remindCheck = findViewById(R.id.remind_check_box);
        clearCheck = findViewById(R.id.clear_check_box);
        // Both boxes start unchecked, matching the false defaults of their flags.
        remindCheck.setImageResource(R.drawable.public_common_btn_app_altitude_unchecked);
        clearCheck.setImageResource(R.drawable.public_common_btn_app_altitude_unchecked);
        remindCheck.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and then redraws the image, so the image tracks the
                // boolean.
                clearHistory = !clearHistory;//翻转clearHistory
                updateCheckImage(remindCheck, clearHistory);//更新复选框的状态
            }
        }));
        clearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keepTabs = !keepTabs;//翻转keepTabs
                updateCheckImage(clearCheck, keepTabs);//更新复选框的状态
            }
        });
    }


    /**
     * Runs after the dialog is dismissed by any of its buttons, whether the user confirmed or
     * cancelled.
     */
    public interface Callback {
        void onDismissed();//关闭窗口时执行
    }
}

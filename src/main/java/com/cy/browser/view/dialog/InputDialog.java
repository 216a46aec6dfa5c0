/*
 * Shows a text input dialog that is fully set up in the constructor, so its views and setters work
 * before show is called. One caller-supplied listener receives clicks from cancel, confirm and the
 * outer container, and must tell them apart by view id. Dismissing also hides the soft keyboard.
 */
package com.cy.browser.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.browser.R;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;

/**
 *  一个用于展示输入框的Dialog  其布局文件dialog_input
 */
public class InputDialog extends BaseDialog {
    private int mode = 1;//弹窗模式,为2时标题显示修改文件夹
    private TextView titleView;//标题文字框
    private Button cancelButton;//用于取消的按钮
    private Button confirmButton;//确认按钮
    private Context context;//上下文环境
    private EditText inputView;//输入框
    public EditText input;//对外公开的输入框

    public InputDialog(Context context, View.OnClickListener listener, int mode) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mode = mode;
        requestWindowFeature(1);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        bindListeners(listener);
        // Back presses and outside touches cannot cancel it, so closing depends on the listener
        // calling dismiss.
        setCancelable(false);
    }

    private void bindListeners(View.OnClickListener listener) {
        titleView = findViewById(R.id.input_title);
        inputView = findViewById(R.id.input_view);
        cancelButton = findViewById(R.id.input_cancel);
        confirmButton = findViewById(R.id.input_confirm);
        cancelButton.setOnClickListener(listener);//设置相关的属性
        confirmButton.setOnClickListener(listener);
        findViewById(R.id.dialog_container).setOnClickListener(listener);
        if (mode == 2) {
            titleView.setText("修改文件夹");//设置相关的控件属性
        }
        input = inputView;
    }

    @Override
    public void dismiss() {
        // The context passed to the constructor must be an Activity for this cast.
        WebUtils.hideSoftKeyboard((Activity) context, getCurrentFocus());//隐藏软件盘
        super.dismiss();//执行super方法进行关闭
    }

    public void setInputText(String text) {
        inputView.setText(text);
        // Puts the cursor at the end of the text; a null text would throw when its length is read.
        inputView.setSelection(text.length());
    }

    public EditText getInput() {
        return input;
    }

    public int getMode() {
        return mode;
    }
}

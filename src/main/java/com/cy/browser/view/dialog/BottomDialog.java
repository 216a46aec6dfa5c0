/*
 * Inflates a banner into this layout that suggests making this browser the default. The cancel
 * area just hides the view. The confirm control hides it and opens SetDefaultActivity.
 */
package com.cy.browser.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.R;
import com.cy.browser.SetDefaultActivity;
import com.tormetra.publiccode.util.WebUtils;

public class BottomDialog extends RelativeLayout implements View.OnClickListener {
    private TextView messageView;//表头的文本
    private TextView setDefaultButton;//设为默认
    private RelativeLayout cancelArea;//取消这个弹窗
    private Context context;//环境变量

    public BottomDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    //初始化这个窗口的显示的内容
    private void initViews() {
        inflate(context, R.layout.view_dialog_bottom, this);
        // onClick acts only on the cancel and confirm ids, so other taps reaching this root are
        // consumed without effect.
        setOnClickListener(this);
        messageView = findViewById(R.id.message);
        setDefaultButton = findViewById(R.id.confirm_button);
        setDefaultButton.setOnClickListener(this);
        cancelArea = findViewById(R.id.cancel_area);
        cancelArea.setOnClickListener(this);
        messageView.setText("设为默认浏览器打开网页会更快哦");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击取消区域则隐藏这个view
            case R.id.cancel_area:
                setVisibility(GONE);
                break;
            //点击设为默认浏览器,打开设置默认浏览器的页面
            case R.id.confirm_button:
                // The view is hidden before the launch, so it stays hidden when the user returns.
                setVisibility(GONE);
                Intent intent = new Intent();
                intent.setClass(context, SetDefaultActivity.class);
                WebUtils.startActivitySafely(context, intent);
                break;
        }
    }
}

package com.tormetra.publiccode.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormetra.publiccode.interfaces.EditorCallback;

/**
 * 页内查找栏：输入框、匹配数、上一个、下一个、关闭。
 * 输入变化交给 onTextChanged；按钮以 onSizeChanged(1 上一个, 2 下一个, 3 清除, 4 关闭) 交回。
 */
public class WebFindView extends LinearLayout {
    public EditText searchInput;
    private final TextView countView;

    public WebFindView(Context context, final EditorCallback callback) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setHint("页内查找");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    callback.onFindAction(3);
                    countView.setText("");
                } else {
                    callback.onTextChanged(s.toString());
                }
            }
        });
        addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        countView = new TextView(context);
        countView.setPadding(12, 0, 12, 0);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addButton(context, "上一个", () -> callback.onFindAction(1));
        addButton(context, "下一个", () -> callback.onFindAction(2));
        addButton(context, "关闭", () -> callback.onFindAction(4));
        callback.onEditorReady(searchInput);
    }

    private void addButton(Context context, String text, Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(18, 24, 18, 24);
        button.setOnClickListener(v -> action.run());
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** 显示查找结果：found 为 false 时匹配数显示为红色 */
    public void setMode(boolean found, String hint) {
        countView.setText(hint);
        countView.setTextColor(found ? Color.DKGRAY : Color.RED);
    }
}

package com.tormetra.publiccode.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 目录抽屉下拉加载上一页目录时的头部：一行提示文字
 */
public class RefreshHeader extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    private final TextView hintView;

    public RefreshHeader(Context context) {
        super(context, null, 0);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setPadding(0, 30, 0, 30);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hintView.setText("下拉加载上一页");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                hintView.setText("松开加载上一页");
                break;
            case Refreshing:
                hintView.setText("正在加载…");
                break;
            default:
                hintView.setText("下拉加载上一页");
                break;
        }
    }
}

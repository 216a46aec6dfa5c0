package com.cy.browser.adapter;

import android.view.View;

/**
 * Item点击
 */
public interface ItemClickListener {
    /**
     * item点击事件
     * @param view view
     * @param pos index
     * @param isFirstLevelNode 是否为第一级节点
     */
    public void onItemClick(View view, int pos, boolean isFirstLevelNode);
}

package com.cy.browser.view.myGridview;

/**
 * 拖拽网格的适配器接口：移动数据项、隐藏正在拖动的那一项、删除一项
 */
public interface DragController {

    void reorderItems(int oldPosition, int newPosition);

    void setHideItem(int hidePosition);

    void deletInfo(int position);
}

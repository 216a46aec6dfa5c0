package com.tormetra.publiccode.noveltranscode;

public interface ReaderListener {
    /**
     * 菜单展示
     */
    void onMenuShow();

    /**
     * 页面左翻
     */
    void onPrevPage();

    /**
     * 页面右翻
     */
    void onNextPage();

    /**
     * 内容滚动结束
     */
    void onScrollEnd();

    /**
     * 字体大小改变
     * @param fontSize 字体大小
     */
    void onFontSizeChanged(int fontSize);

    /**
     * 行高改变
     * @param lineHeight 行高
     */
    void  onLineHeightChanged(int lineHeight);

    /**
     * 切章
     */
    void onChapterChanged();
}

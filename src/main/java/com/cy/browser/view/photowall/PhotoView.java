package com.cy.browser.view.photowall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片网格里的一张图（正方形缩略图）
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

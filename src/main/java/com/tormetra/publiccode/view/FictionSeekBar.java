package com.tormetra.publiccode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 自动阅读速度的拖动条（0-100，停在 5 档上）
 */
public class FictionSeekBar extends SeekBar {

    public FictionSeekBar(Context context) {
        super(context);
    }

    public FictionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FictionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

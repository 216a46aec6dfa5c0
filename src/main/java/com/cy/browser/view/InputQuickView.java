/*
 * Row of quick input buttons that reports the text of whichever button is tapped to one listener.
 * Every constructor inflates the same layout and wires all five buttons in initView, so the view
 * works whether built from code or from XML.
 */
package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.R;

public class InputQuickView extends RelativeLayout {

    private TextView quickButton1;
    private TextView quickButton2;
    private TextView quickButton3;
    private TextView quickButton4;
    private TextView quickButton5;
    /**
     * Single listener; while none is set, taps are ignored.
     */
    private OnQuickClickListener clickListener;

    public void setOnButtonClickListener(OnQuickClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnQuickClickListener {
        /**
         * Receives the tapped button's current label text.
         */
        void onQuickClick(String btn1);
    }

    private Context context;

    public InputQuickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InputQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputQuickView(Context context) {
        super(context);
        initView(context);
    }

    private String defaultText = "";

    /**
     * Inflates input_quick_view into this layout, then binds the five buttons by id. Each click
     * handler reads its own button's text at click time, so changing a label changes what is sent.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.input_quick_view, this);
        quickButton1 = findViewById(R.id.btn_www);
        quickButton2 = findViewById(R.id.btn_slash);
        quickButton3 = findViewById(R.id.btn_cn);
        quickButton4 = findViewById(R.id.btn_com);
        quickButton5 = findViewById(R.id.btn_net);
        quickButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler checks for null because the listener may be set after inflation, or
                // set to null.
                if (clickListener != null) {
                    clickListener.onQuickClick(quickButton1.getText().toString());
                }
            }
        });
        quickButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onQuickClick(quickButton2.getText().toString());
                }
            }
        });
        quickButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onQuickClick(quickButton3.getText().toString());
                }
            }
        });
        quickButton4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onQuickClick(quickButton4.getText().toString());
                }
            }
        });
        quickButton5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onQuickClick(quickButton5.getText().toString());
                }
            }
        });
    }

    /**
     * GONE also frees the row's space in the layout, not only its drawing.
     */
    public void hide() {
        setVisibility(GONE);
    }
}

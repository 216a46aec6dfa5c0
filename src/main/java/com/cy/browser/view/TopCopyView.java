/*
 * Shows a strip at the top offering the clipboard's text, prefixed '访问:' when
 * BrowserUtils.isValidUrl accepts it and '搜索:' otherwise. Tapping the strip passes that prefixed
 * text to the registered listener and then clears AppConfig.clipboardText and calls
 * AppConfig.copyText with an empty string. With no listener, a tap does nothing.
 */
package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.util.AppConfig;

import org.adblockplus.libadblockplus.R;

/**
 * 顶部-剪切板自动识别悬浮窗
 */
public class TopCopyView extends RelativeLayout {

    private RelativeLayout container;
    private TextView titleText;
    private Context context;
    private CopyClickListener clickListener;
    /**
     * The text last shown, including its prefix; onCopyClicked receives exactly this string.
     */
    private String  copiedText = "";

    public interface CopyClickListener {
        void onCopyClicked(String text);
    }

    public TopCopyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TopCopyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopCopyView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.top_copy_view, this);

        titleText = findViewById(R.id.top_copy_text);
        container = findViewById(R.id.top_copy_container);

        container.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (clickListener != null) {
                    clickListener.onCopyClicked(copiedText);
                    AppConfig.clipboardText="";
                    AppConfig.copyText(context,"");
                }
            }
        });
    }

    public void setOnButtonClickListener(CopyClickListener listener) {
        this.clickListener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Returns whether the strip is shown. Blank text, non-URL text of 30 or more trimmed
     * characters, short non-URL text that WebUtils.isStrongPassword accepts, and any exception all
     * hide the inner container and return false, while the outer view stays VISIBLE.
     */
    public boolean showIfCopied() {
        try {
            setVisibility(VISIBLE);
            container.setVisibility(VISIBLE);
            copiedText=AppConfig.getClipboardText(context);
            if ( copiedText.trim().isEmpty()){
                container.setVisibility(GONE);
                return false;
            }
            //判断是否为url
            if(!WebUtils.isUrl(copiedText.trim())){
                //少于30个字，判断是否强密码
                if(copiedText.trim().length() < 30){
                     if(WebUtils.isStrongPassword(copiedText.trim())){
                        container.setVisibility(GONE);
                        return false;
                    }
                }else {
                    container.setVisibility(GONE);
                    return false;
                }
            }

            // For example, 'hello world' is 11 characters and not a URL, so it shows as '搜索:hello
            // world' unless it is judged a strong password.
            if (copiedText.length() > 0) {
                if (BrowserUtils.isValidUrl(copiedText)) {
                    copiedText = "访问:" + copiedText;
                } else {
                    copiedText = "搜索:" + copiedText;
                }
            }
            titleText.setText(copiedText);

            return true;
        } catch (Exception e) {
            container.setVisibility(GONE);
            e.printStackTrace();
            return false;
        }
    }

}

/*
 * Displays a cache progress popup with a status line, a close icon and an action button whose
 * click is forwarded to CacheActionListener. Views are looked up in onCreate, so updateState()
 * does nothing until the dialog has been created. show() and dismiss() catch any exception the
 * framework throws and print it instead of letting it propagate.
 */
package com.tormetra.publiccode.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormetra.publiccode.R;

/**
 * Description: 缓存弹窗
 */
public class CacheProgressDialog extends BaseDialog {
    private TextView statusText;
    public CacheActionListener listener;
    private Context context;

    public interface CacheActionListener {
        void onAction();
    }

    public CacheProgressDialog(@NonNull Context context) {
        super(context, R.style.my_dialog);
        this.context = context;
    }


    /**
     * The dialog stays open after the action; closing it is up to the listener.
     */
    private void onActionClick(View view) {
        if (listener != null) {
            listener.onAction();
        }

    }


    private void onCloseClick(View view) {
        dismiss();
    }


    private void initViews() {
        findViewById(R.id.download_dialog_show_progress_iv_close).setOnClickListener(view -> onCloseClick(view));
        statusText = findViewById(R.id.download_dialog_show_progress_tv1);
        findViewById(R.id.download_dialog_show_progress_tv2).setOnClickListener(view -> onActionClick(view));
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.download_dialog_show_progress);

        // Touching outside the dialog or pressing back cancels it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initViews();

    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(CacheActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls are ignored before onCreate has run, because statusText is still null then.
     */
    public void updateState(int state) {
        if (statusText == null) {
            return;
        }

        String text = "";
        // State codes 5, 6 and 7 map to completed, failed and paused. Every other code, including
        // 0 or a negative value, shows the in-progress text.
        switch (state) {
            case 5:
                text = "缓存完成，";
                break;
            case 6:
                text = "缓存失败，";
                break;
            case 7:
                text = "暂停缓存，";
                break;
            default:
                text = "正在缓存，";
                break;
        }
        // Every branch assigns a non-empty string, so this check always passes.
        if (!TextUtils.isEmpty(text)){
            statusText.setText(text);
        }
    }


}

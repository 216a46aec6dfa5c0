package com.tormetra.publiccode.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.util.ViewUtils;

/**
 * 退出阅读模式的提示框：取消（直接退出）或确认（加书签）
 */
public class FictionExitDialog extends BaseDialog {

    public interface ExitListener {
        void onCancel();

        void onConfirm();
    }

    private final TextView promptText;
    private final TextView okText;
    private final TextView cancelText;
    private final View rootView;
    private ExitListener exitListener;

    public FictionExitDialog(Context context, boolean nightMode) {
        super(context, R.style.MyDialogStyle);
        rootView = ViewUtils.inflateLayout(context, R.layout.dialog_fiction_exit);
        setContentView(rootView);
        promptText = rootView.findViewById(R.id.tv_fiction_exit_prompt);
        okText = rootView.findViewById(R.id.tv_fiction_exit_ok);
        cancelText = rootView.findViewById(R.id.tv_fiction_exit_cancel);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onConfirm();
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onCancel();
                }
            }
        });
        applyTheme(nightMode);
    }

    public void setPromptText(String text) {
        promptText.setText(text);
    }

    public void setOkTextAndTheme(String text, boolean nightMode) {
        okText.setText(text);
        applyTheme(nightMode);
    }

    public void setExitListener(ExitListener listener) {
        this.exitListener = listener;
    }

    private void applyTheme(boolean nightMode) {
        rootView.setBackgroundResource(nightMode ? R.drawable.novel_exit_bg_night : R.drawable.novel_exit_bg);
        promptText.setTextColor(getContext().getResources().getColor(nightMode ? R.color.fiction_frame_tx1_n : R.color.tv_title_color));
    }
}

package com.tormetra.publiccode.view;

import android.app.Activity;
import android.widget.TextView;

import com.tormetra.publiccode.R;

/**
 * 问题反馈提示：视频(1)、脚本(2)、阅读模式(4)；小说错误上报
 */
public class FeedbackDialogs {

    public interface OnSubmitListener {
        void onSubmitted();
    }

    public static void showFeedbackDialog(Activity activity, String url, int type, OnSubmitListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BaseDialog dialog = new BaseDialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_feedback);
        String message = "使用中遇到问题了吗？";
        if (type == 1) {
            message = "视频播放遇到问题了吗？";
        } else if (type == 2) {
            message = "脚本没有生效吗？";
        } else if (type == 4) {
            message = "阅读模式遇到问题了吗？";
        }
        ((TextView) dialog.findViewById(R.id.feedback_message)).setText(message);
        dialog.findViewById(R.id.feedback_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.feedback_submit).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSubmitted();
            }
        });
        dialog.show();
    }

    public static void showErrorReportDialog(Activity activity, String url) {
        TipDialog.Builder builder = new TipDialog.Builder(activity);
        builder.setType(5);
        builder.setUrl(url);
        builder.create().show();
    }
}

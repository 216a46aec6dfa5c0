/*
 * Builds a full-screen account prompt whose layout and buttons depend on a numeric type set on the
 * builder. The caller sets the type, the account type and an optional cancel listener, then calls
 * create(). create() inflates one of three layouts, wires its buttons either to dismiss or to
 * forward the click, and sizes both the window and the content to the screen width and height from
 * WebUtils. Any type other than 1, 2 or 3 keeps the default home layout with no listeners
 * attached.
 */
package com.tormetra.publiccode.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.interfaces.ProgressCallback;
import com.tormetra.publiccode.util.AdManager;
import com.tormetra.publiccode.util.WebUtils;

/**
 * Description:账号注销/登录提示弹窗
 */
public class AccountDialog extends BaseDialog {
    protected AccountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Settings are read only inside create(), so setters must be called before it; later changes
     * do not reach a dialog that is already built.
     */
    public static class AccountDialogBuilder {
        private View contentView;
        private int type;//1:第二个注销 2:QQ/微信已注销 3:QQ/微信可登陆
        private View.OnClickListener cancelListener;
        private Context context;
        private int accountType = 0;//2：qq，其他：微信

        public AccountDialogBuilder(Context context) {
            this.context = context;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public AccountDialog create() {
            final AccountDialog dialog = new AccountDialog(context, R.style.Money_DialogBaseTheme);
            // This default layout is replaced below for types 1 to 3, so it is only shown for type
            // 0 or any other unmatched value.
            contentView = View.inflate(context, R.layout.common_basedialog_home, null);
            int width = WebUtils.getScreenWidth(context);
            int height = WebUtils.getScreenHeight(context);

            if (type == 1) {
                contentView = View.inflate(context, R.layout.dialog_about_cancellation, null);
                View view = contentView.findViewById(R.id.dialog_about_cancellation_second_ll);
                contentView.findViewById(R.id.dialog_about_cancellation_konwn).setOnClickListener(v -> {
                    dialog.dismiss();
                });

                // Type 1 makes the second section of the cancellation layout visible, and its only
                // button just dismisses the dialog.
                view.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                contentView = View.inflate(context, R.layout.dialog_about_cannot_login, null);
                TextView cancellTipTv = contentView.findViewById(R.id.dialog_about_cancellation_tv);
                // An accountType of 2 selects the first message; every other value, including the
                // default 0, selects the second.
                if (accountType == 2) {
                    cancellTipTv.setText("此QQ号已注销，无法登录");
                } else {
                    cancellTipTv.setText("此微信号已注销，无法登录");
                }
                contentView.findViewById(R.id.dialog_about_cancellation_close_iv).setOnClickListener(v -> {
                    dialog.dismiss();
                });
            } else if (type == 3) {
                contentView = View.inflate(context, R.layout.dialog_about_can_login, null);
                contentView.findViewById(R.id.btn_can_login_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button does not dismiss the dialog. It passes -1 to the
                        // shared callback from AdManager, if one is registered, and leaves closing
                        // to whatever handles that callback.
                        ProgressCallback callback = AdManager.getInstance().getAdCallback();
                        if (null != callback) {
                            callback.accept(-1);
                        }
                    }
                });
                contentView.findViewById(R.id.btn_can_login_cancel).setOnClickListener(v -> {
                    // Dismiss runs before the optional cancel listener, which receives the clicked
                    // button view.
                    dialog.dismiss();
                    if (null != cancelListener) {
                        cancelListener.onClick(v);
                    }
                });
            }
            // The window attributes and the content layout params both use the screen width and
            // height, so the dialog covers the whole screen.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WebUtils.getScreenWidth(context); // 宽度
            lp.height = WebUtils.getScreenHeight(context); // 高度
            dialogWindow.setAttributes(lp);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(width, height));
            return dialog;
        }

        /**
         * Only the cancel button of type 3 invokes this listener.
         */
        public void setCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

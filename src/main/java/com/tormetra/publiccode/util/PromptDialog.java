/*
 * Builds full-screen prompt dialogs of three kinds, chosen by the Builder's type. Type 1 is a
 * choice list wired to one click listener, type 2 a yes/no prompt reporting through
 * ChoiceCallback, and type 3 a file-name editor reporting through FileNameCallback. The Builder
 * holds night mode and the callbacks, and create inflates the matching layout into a new
 * PromptDialog. None of the buttons dismiss the dialog, so the callbacks must do that themselves.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.view.BaseDialog;

public class PromptDialog extends BaseDialog {

    /**
     * Static, so one value is shared by every Builder and dialog; calling setDefaultFileName on
     * any Builder changes the text that later type 3 dialogs start with.
     */
    private static String defaultFileName;

    public PromptDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setupWindow();//初始化窗口设置
    }

    /**
     * Makes the dialog fill the screen, centered, with no decor padding, so the inflated layout
     * controls all spacing.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Collects type, night mode and callbacks for create; only setType returns the builder for
     * chaining.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private View.OnClickListener clickListener;
        private ChoiceCallback choiceListener;
        private FileNameCallback fileNameCallback;
        private int type;
        /**
         * Switches colors and backgrounds to night variants for types 1 and 2; type 3 ignores it.
         */
        private boolean nightMode;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置默认文件名称
         *
         * @param defaultFileName
         */
        public void setDefaultFileName(String defaultFileName) {
            PromptDialog.defaultFileName = defaultFileName;
        }

        public void setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
        }

        /**
         * 创建相应的dialog
         */
        public PromptDialog create() {
            // Type 3 uses a keyboard dialog style for its text field; every other type uses the
            // default style.
            int style = R.style.MyDialogStyle;
            if (type == 3) {
                style = R.style.MyDialogkeyboardStyle;
            }
            final PromptDialog promptDialog = new PromptDialog(context, style);
            switch (type) {
                // Type 1: all three text views share clickListener, so the listener must tell them
                // apart by view id. In night mode the text uses the same green at half alpha.
                case 1:
                    contentView = View.inflate(context, R.layout.no_image_dialog_bg, null);
                    LinearLayout linearLayout = contentView.findViewById(R.id.linear_no_image_home);
                    linearLayout.setBackgroundColor(context.getResources().getColor(nightMode ? R.color.colorBlack : R.color.colorWhite));
                    TextView canle = contentView.findViewById(R.id.tv_no_image_canle);
                    TextView bottom4G = contentView.findViewById(R.id.tv_bottom_image_4g);
                    TextView showno = contentView.findViewById(R.id.tv_bottom_image_no);
                    bottom4G.setBackgroundResource(nightMode ? R.drawable.popupwindow_selector_night : R.drawable.popupwindow_selector);
                    showno.setBackgroundResource(nightMode ? R.drawable.popupwindow_selector_night : R.drawable.popupwindow_selector);
                    bottom4G.setTextColor(nightMode ? Color.parseColor("#8056A68D") : Color.parseColor("#FF56A68D"));
                    showno.setTextColor(nightMode ? Color.parseColor("#8056A68D") : Color.parseColor("#FF56A68D"));
                    canle.setOnClickListener(clickListener);
                    bottom4G.setOnClickListener(clickListener);
                    showno.setOnClickListener(clickListener);
                    break;
                // Type 2: the no and ok buttons report 0 and 1 through choiceListener, and with a
                // null listener the taps do nothing.
                case 2:
                    contentView = View.inflate(context, R.layout.addbookmark_prompt_view, null);
                    RelativeLayout relativelayout = contentView.findViewById(R.id.relative_addbookmark_prompt_home);
                    relativelayout.setBackgroundResource(nightMode ? R.drawable.fiction_exit_bg_night : R.drawable.fiction_exit_bg);
                    TextView addbookmark_title = contentView.findViewById(R.id.tv_addbookmark_title);
                    addbookmark_title.setTextColor(context.getResources().getColor(nightMode ? R.color.white : R.color.tv_setting_day));
                    TextView tv_fiction_dialog_ok = contentView.findViewById(R.id.tv_fiction_dialog_ok);
                    TextView tv_fiction_dialog_no = contentView.findViewById(R.id.tv_fiction_dialog_no);
                    int color = nightMode ? R.color.fiction_view_bg_night : R.color.fiction_exit_n;
                    View view_hor = contentView.findViewById(R.id.view_hor);
                    View view_ver = contentView.findViewById(R.id.view_ver);
                    view_hor.setBackgroundResource(color);
                    view_ver.setBackgroundResource(color);
                    tv_fiction_dialog_no.setBackgroundResource(nightMode ? R.drawable.exit_left_btn_bg_night : R.drawable.exit_left_btn_bg);
                    tv_fiction_dialog_ok.setBackgroundResource(nightMode ? R.drawable.exit_right_btn_bg_night : R.drawable.exit_right_btn_bg);
                    tv_fiction_dialog_no.setTextColor(context.getResources().getColor(nightMode ? R.color.fiction_exit_n_night : R.color.fiction_exit_n));
                    tv_fiction_dialog_ok.setTextColor(context.getResources().getColor(nightMode ? R.color.fiction_exit_y_night : R.color.fiction_exit_y));

                    tv_fiction_dialog_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (choiceListener != null) {
                                choiceListener.onChoice(0);
                            }
                        }
                    });
                    tv_fiction_dialog_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (choiceListener != null) {
                                choiceListener.onChoice(1);
                            }
                        }
                    });

                    break;
                // Type 3: cancel reports 0 with an empty name, and confirm reports 1 with the
                // trimmed text. The listeners call fileNameCallback directly, so it must be set
                // before either button is pressed.
                case 3:
                    contentView = View.inflate(context, R.layout.edit_filename_view, null);
                    final EditText editText = contentView.findViewById(R.id.edit_download_filename);
                    Button btn_download_filename_cancal = contentView.findViewById(R.id.btn_download_filename_cancal);
                    Button btn_download_filename_exit = contentView.findViewById(R.id.btn_download_filename_exit);
                    btn_download_filename_cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fileNameCallback.onFileNameResult(0, "");
                        }
                    });
                    btn_download_filename_exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fileNameCallback.onFileNameResult(1, editText.getText().toString().trim());
                        }
                    });
                    editText.setText(defaultFileName);
                    String trime = editText.getText().toString().trim();
                    // Selects the part before the last dot so the user can retype the name and
                    // keep the extension, e.g. "report.pdf" selects "report". With no dot, or a
                    // first dot at index 0 as in ".cfg", the whole text is selected.
                    if (TextUtils.isEmpty(trime) || trime.indexOf(".") <= 0) {
                        editText.setSelection(0, trime.length());
                    } else {
                        editText.setSelection(0, trime.lastIndexOf("."));
                    }
                    break;
            }
            // For any other type, contentView keeps whatever it held (null on a fresh builder),
            // and no content is set when it is null.
            if (contentView != null) {
                promptDialog.setContentView(contentView);
            }
            return promptDialog;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
        }

        public void setChoiceListener(ChoiceCallback choiceListener) {
            this.choiceListener = choiceListener;
        }

        public interface ChoiceCallback {
            void onChoice(int choice);
        }

        public interface FileNameCallback {
            void onFileNameResult(int result, String fileName);
        }

        public void setFileNameCallback(FileNameCallback fileNameCallback) {
            this.fileNameCallback = fileNameCallback;
        }

    }
}

/*
 * Builds full-screen dialogs from one of several layouts chosen by an integer type, wiring one
 * shared click listener into that layout's controls. Callers configure a Builder with the type, an
 * optional subtype, text, selected folders and bookmarks, and the listener, then call create.
 * create inflates the layout, sizes the window to the screen and sets the content. Because every
 * control gets the same listener, the listener must tell them apart by view id.
 */
package com.cy.browser.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;

import org.adblockplus.libadblockplus.R;
import org.jsoup.select.Elements;

public class CommonDialog extends BaseDialog {

    protected CommonDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * The setters can run in any order, but all must run before create, which reads the fields
     * once and hands the listener to the views.
     */
    public static class Builder {
        private Context context;
        private String text;
        private View.OnClickListener listener;
        /**
         * Selects the layout: 1 exit, 2 bookmark actions, 3 bookmark menu, 4 delete confirmation,
         * 5 folder delete summary, 6 update prompt, 7 notification text. Any other value keeps the
         * default layout.
         */
        private int type;
        /**
         * This is only read for type 4, where 0, 1, 2 and 4 each pick a question text; other
         * values leave the layout's own text.
         */
        private int subType;
        /**
         * Read only for type 5, which calls size on both, so both must be set for that type.
         */
        private Elements folders;
        private Elements bookmarks;
        private View contentView;


        public Builder(Context context) {
            this.context = context;
        }

        public void setSelected(Elements selectedFolders, Elements selectedBookmarks) {
            this.folders = selectedFolders;
            this.bookmarks = selectedBookmarks;
        }

        public void setText2(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setSubType(int type) {
            this.subType = type;
        }

        public CommonDialog create() {
            // The default layout is inflated first and then replaced for any recognized type, so
            // an unknown type still gets a content view, but with no listeners attached.
            CommonDialog dialog = new CommonDialog(this.context, R.style.Money_DialogBaseTheme);
            this.contentView = View.inflate(this.context, R.layout.public_userdialog_home, null);
            int screenWidth = WebUtils.getScreenWidth(this.context);
            int screenHeight = WebUtils.getScreenHeight(this.context);
            TextView cancelBtn;
            TextView confirmBtn;
            TextView tv1, tv2;
            if (type == 1) {
                this.contentView = View.inflate(this.context, R.layout.dialog_exit, null);
                ImageView iv = this.contentView.findViewById(R.id.exit_confirm_image);
                TextView tvCancel = this.contentView.findViewById(R.id.exit_cancel_text);
                iv.setOnClickListener(this.listener);
                tvCancel.setOnClickListener(this.listener);
            } else if (type == 2) {
                this.contentView = View.inflate(this.context, R.layout.dialog_bookmark, null);
                ImageView iv = this.contentView.findViewById(R.id.ic_close);
                TextView tvMultiple = this.contentView.findViewById(R.id.tv_multiple);
                TextView tvHistory = this.contentView.findViewById(R.id.tv_history);
                iv.setOnClickListener(this.listener);
                tvHistory.setOnClickListener(this.listener);
                tvMultiple.setOnClickListener(this.listener);
            } else if (type == 3) {
                this.contentView = View.inflate(this.context, R.layout.dialog_bookmark_menu, null);
                cancelBtn = this.contentView.findViewById(R.id.ok);
                confirmBtn = this.contentView.findViewById(R.id.cancel);
                confirmBtn.setOnClickListener(this.listener);
                cancelBtn.setOnClickListener(this.listener);
            } else if (type == 4) {
                //删除收藏和文件夹弹窗1 和 2
                this.contentView = View.inflate(this.context, R.layout.dialog_delete_bookmark, null);
                cancelBtn = this.contentView.findViewById(R.id.tv_text);
                confirmBtn = this.contentView.findViewById(R.id.yes_btn);
                TextView noBtn = this.contentView.findViewById(R.id.no_btn);

                // subType 3 and values above 4 set no text here.
                if (subType == 0) {
                    cancelBtn.setText("确定要删除选中的收藏网址？");
                } else if (subType == 1) {
                    cancelBtn.setText("确定要删除文件夹及文件夹内的收藏网址？");
                } else if (subType == 2) {
                    cancelBtn.setText("确定要删除选中的文件夹和收藏网址？");
                } else if (subType == 4) {
                    cancelBtn.setText("确定要删除选中的书签？");
                }

                confirmBtn.setOnClickListener(this.listener);
                noBtn.setOnClickListener(this.listener);
            } else if (type == 5) {
                //删除文件夹弹窗 和 删除收藏弹窗
                this.contentView = View.inflate(this.context, R.layout.dialog_delete_folder, null);
                TextView tvDesc = this.contentView.findViewById(R.id.tv_text);
                tv2 = this.contentView.findViewById(R.id.delete_folder_yes_btn);
                tv1 = this.contentView.findViewById(R.id.delete_folder_no_btn);
                // The counts come from the jsoup Elements sizes. For example, 2 folders and 5
                // bookmarks put 2 before the folder word and 5 before the bookmark word.
                tvDesc.setText(folders.size() + "个文件夹，" + bookmarks.size() + "个收藏网址");
                tv2.setOnClickListener(this.listener);
                tv1.setOnClickListener(this.listener);
            } else if (type == 6) {
                this.contentView = View.inflate(this.context, R.layout.dialog_update, null);
                confirmBtn = this.contentView.findViewById(R.id.update_btn);
                cancelBtn = this.contentView.findViewById(R.id.not_update_btn);
                confirmBtn.setOnClickListener(this.listener);
                cancelBtn.setOnClickListener(this.listener);
            } else if (type == 7) {
                this.contentView = View.inflate(this.context, R.layout.dialog_notification, null);
                TextView tvContent = this.contentView.findViewById(R.id.tvContent);
                // Type 7 only fills in the text and attaches no click listener.
                tvContent.setText(text);
            }

            // Both the window attributes and the content view's layout params use the screen size
            // in pixels, so the dialog fills the screen.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WebUtils.getScreenWidth(this.context);
            params.height = WebUtils.getScreenHeight(this.context);
            window.setAttributes(params);
            dialog.setContentView(this.contentView, new ViewGroup.LayoutParams(screenWidth,
                    screenHeight));
            return dialog;
        }

        /**
         * The listener is attached during create, so setting it afterwards does not change a
         * dialog that is already built.
         */
        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }

}

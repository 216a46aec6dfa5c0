/*
 * Builds full-screen, bottom-gravity prompt dialogs whose layout and behaviour are chosen by an
 * integer type set on the Builder. Callers set the fields they need and then call create(), which
 * inflates one layout per type, wires its buttons and returns the dialog without showing it. Types
 * 1 and 2 open a local file or archive, 5 submits an error report, 7 shows a deletion animation,
 * and 3, 4, 6 and 8 forward button presses to the Callback. File names are classified by suffix
 * against string-array resources through endsWithAny.
 */
package com.tormetra.publiccode.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StyleRes;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.filemanger.ui.activity.ZipRarFileActivity;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.txtredbook.ui.HwTxtPlayActivity;
import com.cy.browser.utils.FileUtils;
import com.tormetra.publiccode.util.SearchTracker;
import com.tormetra.publiccode.util.WebUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is protected, so outside this package and its subclasses instances come from
 * Builder.create().
 */
public class TipDialog extends BaseDialog {

    protected TipDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds settings until create(); the setters return void, so calls cannot be chained.
     */
    public static class Builder {

        private Context context;
        private Callback callback;
        /**
         * Set in create() for type 1 from fileName and read by the ok listener only at click time,
         * so calling create() again on the same builder changes what an earlier dialog's button
         * does.
         */
        private boolean openAsText=true;
        /**
         * Reassigned on every create(); the last layout inflated becomes the dialog's content.
         */
        private View dialogView;
        private View.OnClickListener clickListener;
        /**
         * Selects the branch in create(): 1 to 8 each have one, and any other value, including the
         * default 0, keeps the public_userdialog_home layout with no listeners attached.
         */
        private int type;
        private boolean nightMode =false;
        /**
         * Only url starts as an empty string; filePath and fileName start null, and type 1 needs
         * fileName set before create() because endsWithAny calls endsWith on it.
         */
        private String filePath,fileName,url="";

        public Builder(Context context) {

            this.context = context;
        }

        public void setFileName(String fileName){
            this.fileName = fileName;
        }
        public void setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
        }

        /**
         * Inflates the default layout first and replaces it in the branch for the current type.
         * After the branches the window is sized to the screen and given bottom gravity, the
         * chosen view becomes the content, and the dialog is returned unshown.
         */
        public TipDialog create() {
            final TipDialog dialog = new TipDialog(context, R.style.Money_DialogBaseTheme);
            dialogView = View.inflate(context, R.layout.public_userdialog_home, null);
            int screenWidth = WebUtils.getScreenWidth(context);
            int screenHeight = WebUtils.getScreenHeight(context);
            int w = screenWidth;
            int h = screenHeight;

            if(type==1){
                dialogView = View.inflate(context, R.layout.ask_isopen_book, null);
                TextView cancel = dialogView.findViewById(R.id.ask_open_book_cancel);
                ImageView fileTypeIcon = dialogView.findViewById(R.id.fixed_txt_icon);
                TextView ok = dialogView.findViewById(R.id.ask_open_book_ok);
                TextView bookName = dialogView.findViewById(R.id.fiction_name);

                if (nightMode) {
                    ok.setBackgroundColor(Color.parseColor("#3347A2E0"));
                } else {
                    ok.setBackgroundResource(R.drawable.ask_open_book_ok_bg);
                }
                //判断按钮类型
                String[] fileEndingText = context.getResources().getStringArray(getArrayResourceId(context, "fileEndingText"));
                // The suffix list comes from an array looked up by name through
                // getArrayResourceId; if none exists the id is 0 and getStringArray throws
                // Resources.NotFoundException. A match marks the file as readable text and sets
                // the button label and icon to match.
                if (endsWithAny(fileName, fileEndingText)) {
                    //小说文件
                    openAsText = true;
                    ok.setText("打开阅读");
                    fileTypeIcon.setImageResource(R.drawable.txt);
                } else {
                    //非小说文件
                   openAsText = false;
                    ok.setText("打开文件");
                    fileTypeIcon.setImageResource(R.drawable.icon_folder);
                }
                bookName.setText("" + fileName);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissal comes before any check or launch, so the dialog closes even
                        // when the file turns out to be missing.
                        dialog.dismiss();
                        // Text files open in the built-in reader; an empty path or a file that
                        // does not exist shows a toast instead.
                        if (openAsText) {
                            //小说文件
                            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                                Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();

                            }else {
                                HwTxtPlayActivity.startFromFile(context, filePath);
                            }

                        } else {
                            //非小说文件
                            File selectedFile = new File(filePath);

                            // Non-text files are tested against these arrays in order, and the
                            // first match picks the FileUtils intent builder; a name that fits
                            // none falls through to buildAnyIntent. filePath must be non-null
                            // here, because new File throws NullPointerException on a null path.
                            String[] imageEndingText = context.getResources().getStringArray(R.array.fileEndingImage);
                            String[] webText = context.getResources().getStringArray(R.array.fileEndingWebText);
                            String[] packageText = context.getResources().getStringArray(R.array.fileEndingPackage);
                            String[] audioText = context.getResources().getStringArray(R.array.fileEndingAudio);
                            String[] videoText = context.getResources().getStringArray(R.array.fileEndingVideo);
                            String[] pdfText = context.getResources().getStringArray(R.array.fileEndingPdf);
                            String[] wordText = context.getResources().getStringArray(R.array.fileEndingWord);
                            String[] excelText = context.getResources().getStringArray(R.array.fileEndingExcel);
                            String[] pptText = context.getResources().getStringArray(R.array.fileEndingPPT);


                            // Order decides ties: if a suffix appears in two arrays, image beats
                            // web, web beats package, and so on down to PPT.
                            if (endsWithAny(fileName, imageEndingText)) {
                                Intent intent = FileUtils.buildImageIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, webText)) {
                                Intent intent = FileUtils.buildHtmlIntent(selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, packageText)) {
                                Intent intent = FileUtils.buildPackageIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, audioText)) {
                                Intent intent = FileUtils.buildAudioIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, videoText)) {
                                Intent intent = FileUtils.buildVideoIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, pdfText)) {
                                Intent intent = FileUtils.buildPdfIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, wordText)) {
                                Intent intent = FileUtils.buildWordIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, excelText)) {
                                Intent intent = FileUtils.buildExcelIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            } else if (endsWithAny(fileName, pptText)) {
                                Intent intent = FileUtils.buildPptIntent(context, selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            }else {
                                Intent intent = FileUtils.buildAnyIntent(selectedFile);
                                WebUtils.startActivitySafely(context,intent);
                            }

                        }
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }else if(type==2){
                // Archives go to ZipRarFileActivity, which receives the path and name as the
                // zipRarFilePath and zipRarFileName extras.
                dialogView = View.inflate(context, R.layout.ask_isopen_zip_or_rar_book, null);
                TextView cancel = dialogView.findViewById(R.id.ask_open_book_cancel);
                TextView ok = dialogView.findViewById(R.id.ask_open_book_ok);
                TextView bookName = dialogView.findViewById(R.id.fiction_name);

                bookName.setText("" + fileName);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent i = new Intent(context, ZipRarFileActivity.class);
                        i.putExtra("zipRarFilePath", filePath);
                        i.putExtra("zipRarFileName", fileName);
                        WebUtils.startActivitySafely(context,i);

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else if(type==3){
                //提示没有对应书源
                dialogView = View.inflate(context, R.layout.resource_faile_tip, null);
                RelativeLayout backgroundLayout =dialogView.findViewById(R.id.tips_background);
                TextView no_resource_tx = dialogView.findViewById(R.id.fixed_tip_no_resource);
                // Text colour and background follow nightMode; the only button reports onCancel to
                // the callback, if one is set, and then closes the dialog.
                no_resource_tx.setTextColor(context.getResources().getColor(nightMode ? R.color.tv_night : R.color.tv_title_color));
                backgroundLayout.setBackgroundResource(nightMode ? R.drawable.resource_no_tips_night : R.drawable.resource_no_tips);
                ((TextView) dialogView.findViewById(R.id.sure_no_resource)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) callback.onCancel();
                        dialog.dismiss();
                    }
                });

            }else if(type==4){

                 dialogView = View.inflate(context, R.layout.check_loc_service_dialog, null);
                final TextView not_use_service_btn = dialogView.findViewById(R.id.loc_service_no);
                final TextView use_service_btn = dialogView.findViewById(R.id.loc_service_sure);
                final TextView tv_service = dialogView.findViewById(R.id.loc_service_tv);
                // The confirm button goes through onCancelClick, which reports onConfirm; the
                // other button only dismisses and does not notify the callback.
                use_service_btn.setOnClickListener(v -> onCancelClick(dialog, v));

                not_use_service_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }else if(type==5){

                dialogView = View.inflate(context, R.layout.novel_showerror_uploadpager, null);

                // List order fixes the codes sent as errortype: the box at index i is reported as
                // i + 1, so the four boxes map to 1, 2, 3 and 4 in the order they are added.
                final List<CheckBox> checkBoxes = new ArrayList<>();
                final CheckBox novel_error_messy_code = dialogView.findViewById(R.id.novel_error_messy_code);
                final CheckBox novel_error_contents_lost = dialogView.findViewById(R.id.novel_error_contents_lost);
                final CheckBox novel_error_page_turning = dialogView.findViewById(R.id.novel_error_page_turning);
                final CheckBox novel_error_other = dialogView.findViewById(R.id.novel_error_other);
                final EditText novel_erroe_other_message = dialogView.findViewById(R.id.novel_erroe_other_message);
                final TextView cancel_upload = dialogView.findViewById(R.id.cancel_upload);
                final TextView goto_uploaderror = dialogView.findViewById(R.id.goto_uploaderror);

                checkBoxes.add(novel_error_messy_code);
                checkBoxes.add(novel_error_contents_lost);
                checkBoxes.add(novel_error_page_turning);
                checkBoxes.add(novel_error_other);

                // Each label toggles its own checkbox, so tapping the text acts like tapping the
                // box.
                dialogView.findViewById(R.id.novel_messycode_text).setOnClickListener(v -> novel_error_messy_code.setChecked(!novel_error_messy_code.isChecked()));
                dialogView.findViewById(R.id.novel_nocontexts_text).setOnClickListener(v -> novel_error_contents_lost.setChecked(!novel_error_contents_lost.isChecked()));
                dialogView.findViewById(R.id.novel_nopage_text).setOnClickListener(v -> novel_error_page_turning.setChecked(!novel_error_page_turning.isChecked()));
                dialogView.findViewById(R.id.novel_other_message_text).setOnClickListener(v -> novel_error_other.setChecked(!novel_error_other.isChecked()));
                goto_uploaderror.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a comma-terminated code list; for example, checking the first and
                        // third boxes gives 1,3, with the trailing comma. With nothing checked the
                        // list stays empty and only a toast is shown.
                        String checkType = "";
                        for (int i = 0; i < checkBoxes.size(); i++) {
                            if (checkBoxes.get(i).isChecked()) {
                                checkType += (i + 1) + ",";
                            }
                        }
                        String  errorMessage=  novel_erroe_other_message.getText().toString().trim();

                        if (checkType.equals("")) {
                            Toast.makeText(context, "请选择上报错误类型", Toast.LENGTH_SHORT).show();
                        } else {
                           // Choosing the other box requires a non-blank explanation; a message of
                           // only whitespace counts as empty because of trim.
                           if( novel_error_other.isChecked() &&(novel_erroe_other_message.getText().toString().trim()).equals("")){
                               Toast.makeText(context, "请填写其他错误类型原因", Toast.LENGTH_SHORT).show();
                           }else {
                               try {

                                   // The report URL is the novel_error URL from SearchTracker plus
                                   // the URL-encoded url, the raw code list and the URL-encoded
                                   // message. Any exception inside this block skips the toast, the
                                   // reset and the dismissal, so the dialog stays open with its
                                   // inputs intact.
                                   String urlStr = SearchTracker.buildSearchUrl(context, "novel_error")+"&url="+ URLEncoder.encode(url,"utf-8")+"&errortype="+checkType
                                           +"&errorMessage="+URLEncoder.encode(errorMessage,"utf-8");
                                   //上报错误
                                   HttpClient2.fetch(context, urlStr);
                                   //提示上报成功
                                   Toast.makeText(context, "上报成功", Toast.LENGTH_SHORT).show();

                                   // Clearing the inputs before dismissing leaves the form blank
                                   // if the same dialog is shown again.
                                   novel_error_messy_code.setChecked(false);
                                   novel_error_contents_lost.setChecked(false);
                                   novel_error_page_turning.setChecked(false);
                                   novel_error_other.setChecked(false);
                                   novel_erroe_other_message.setText("");
                                   dialog.dismiss();

                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                        }


                    }
                });

                cancel_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                                   // Cancel clears the same inputs as a successful submit, so both
                                   // ways out leave the form empty.
                                   novel_error_messy_code.setChecked(false);
                                   novel_error_contents_lost.setChecked(false);
                                   novel_error_page_turning.setChecked(false);
                                   novel_error_other.setChecked(false);
                                   novel_erroe_other_message.setText("");
                                   dialog.dismiss();
                    }
                });

            }else if(type==6){

                // The no button reports onCancel through onConfirmClick; the yes button reports
                // onConfirm and sets the hide-navigation flag through onConfirmFullscreen.
                dialogView = View.inflate(context, R.layout.advice_open_suspend_permission_dialog, null);
                final TextView not_use_service_btn = dialogView.findViewById(R.id.loc_service_no);
                final TextView use_service_btn = dialogView.findViewById(R.id.loc_service_sure);
                not_use_service_btn.setOnClickListener(v -> onConfirmClick(dialog, v));
                use_service_btn.setOnClickListener(v -> onConfirmFullscreen(dialog, v));

            }else if(type==7){
                 dialogView = View.inflate(context, R.layout.file_del_animation, null);
                 LoadingView loadingView= dialogView.findViewById(R.id.loadView);
                // Shows only a loading animation with a deleting label and attaches no click
                // listeners.
                loadingView.setDelay(80);
                loadingView.setLoadingText("删除中...");

            }else if(type==8){
                 dialogView = View.inflate(context, R.layout.tip_close_videoplayer_dialog, null);
                 TextView cancel = dialogView.findViewById(R.id.cancel_close);
                 TextView sure = dialogView.findViewById(R.id.ensure_close);

                 cancel.setOnClickListener(v -> dialog.dismiss());
                 // Cancel only dismisses; the confirm button reports onConfirm through
                 // onCancelClick.
                 sure.setOnClickListener(v -> onCancelClick(dialog, v));
            }

            // Every type, including the fallback layout, gets the full screen size and bottom
            // gravity.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WebUtils.getScreenWidth(context);
            wl.height = WebUtils.getScreenHeight(context);
            window.setAttributes(wl);
            window.setGravity(Gravity.BOTTOM);

            // w and h hold the screen size read at the start of create(), so the content size
            // matches the window set above.
            dialog.setContentView(dialogView, new ViewGroup.LayoutParams(w, h));

            return dialog;
        }

        /**
         * Reports onConfirm and then dismisses; types 4 and 8 use it for their confirm buttons.
         * The View argument is not read.
         */
        private void onCancelClick(TipDialog dialog, View v) {
            if (callback != null) {
                callback.onConfirm();
            }
            dialog.dismiss();
        }

        /**
         * Calls onConfirm, then sets SYSTEM_UI_FLAG_HIDE_NAVIGATION on this dialog's own decor
         * view just before dismissing it.
         */
        private void onConfirmFullscreen(TipDialog dialog, View v) {
            if (callback != null) {
                callback.onConfirm();
            }
            // 隐藏导航栏
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            dialog.dismiss();
        }

        /**
         * Reports onCancel and then dismisses; only the no button of type 6 uses it.
         */
        private void onConfirmClick(TipDialog dialog, View v) {
            if (callback != null) {
                callback.onCancel();
            }
            dialog.dismiss();
        }

        /**
         * Every call to the callback is null-checked, so leaving it unset just skips the
         * notifications.
         */
        public void setCallback(Callback callback) {
            this.callback = callback;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        /**
         * Must be called before create(), since the type is read only there.
         */
        public void setType(int type) {
            this.type = type;
        }
        public void setClickListener(View.OnClickListener listener){
            clickListener =listener;
        }
        public void setFilePath(String filePath){
            this.filePath =filePath;
        }
    }

    /**
     * Case-sensitive suffix test that returns on the first match; an empty array gives false and a
     * null fileName throws NullPointerException.
     */
    private static boolean endsWithAny(String fileName, String[] endingArray) {
        for (String ending : endingArray) {
            if (fileName.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves an array resource by name in the app's own package and returns 0 when no such array
     * exists.
     */
    public static int getArrayResourceId(Context context, String arrayName) {
        return context.getResources().getIdentifier(arrayName, "array", context.getPackageName());
    }

    /**
     * Receives button results from types 3, 4, 6 and 8; which button calls which method depends on
     * how create() wires each type.
     */
    public interface Callback {
        public void onConfirm();

        public void onCancel();
    }
}

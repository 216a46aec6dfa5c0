/*
 * Shows one of several permission-related panels from a single layout and reports the user's
 * choice through a PermissionListener. The integer mode passed to the constructor picks the panel.
 * For each handled mode, onCreate makes exactly one panel visible and wires that panel's buttons
 * to this dialog's onClick. onClick dismisses the dialog and then maps the clicked button to
 * onConfirm, onExit or onCancel. setTitleText works only after onCreate has run in a mode that
 * looks up the title view.
 */
package com.cy.browser.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.view.PrivacyProtocolHelper;
import com.tormetra.publiccode.view.BaseDialog;

import org.adblockplus.libadblockplus.R;

public class PermissionDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    /**
     * Must be non-null, because onClick calls it directly for every recognised button.
     */
    private PermissionListener listener;
    /**
     * Looked up only in modes 0 and 3, so in every other mode it stays null and setTitleText does
     * nothing.
     */
    private TextView titleText;
    private Button btnCancel, btnConfirm, btnContinue;

    /**
     * Picks the panel: 0 and 3 show the permission request panel, 1 and 4 the failure detail tip,
     * 2 and 5 the go-to-settings panel, and 6 the privacy home panel. Any other value leaves the
     * three main panels at their layout defaults and attaches no button listeners.
     */
    private int mode;

    public PermissionDialog(@NonNull Context context, PermissionListener listener, int mode) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.mode = mode;

    }


    @Override
    public void onClick(View v) {
        // Every click closes the dialog first, even for ids that fall to default, and only then
        // runs the listener callback.
        dismiss();
        // Buttons from different panels share outcomes. Reset in mode 1 and yes in mode 2 both
        // reach onConfirm. The exit buttons of modes 1 and 6 and the no button of mode 2 reach
        // onExit. Only the cancel button of modes 0 and 3 reaches onCancel.
        switch (v.getId()) {
            case R.id.dialog_request_permission_bt_sure://确认
            case R.id.dialog_request_permission_bt_sure_continue://继续
            case R.id.dialog_request_permission_bt_continue:
            case R.id.dialog_request_permission_bt_reset:
            case R.id.dialog_request_btn_yes://设置页 确认
                listener.onConfirm();
                break;
            case R.id.dialog_request_permission_bt_exit:
            case R.id.dialog_loading_permission_bt_exit:
            case R.id.dialog_request_btn_no://设置页 取消
                listener.onExit();
                break;
            case R.id.dialog_request_permission_bt_cancel://取消
                listener.onCancel();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_request_permission);

        LinearLayout permissionDialogLayout = findViewById(R.id.dialog_request_permission_ll);
        RelativeLayout permissionDetalTipLayout = findViewById(R.id.dialog_request_permission_detal_tip);
        RelativeLayout permissionToSettingLayout = findViewById(R.id.dialog_request_permission_setting);
        // Resolved once and formatted into the texts of modes 1, 2, 4, 5 and 6.
        String appName = BrowserUtils.getAppLabel(context);
        View linearPermissionPrivacyHome = findViewById(R.id.linear_permission_privacy_home);
        // Hidden up front so that only mode 6 turns the privacy panel back on; the switch then
        // sets the other three panels for each handled mode.
        linearPermissionPrivacyHome.setVisibility(View.GONE);
        switch (mode) {
            case 0:
            case 3:
                permissionDialogLayout.setVisibility(View.VISIBLE);
                permissionDetalTipLayout.setVisibility(View.GONE);
                permissionToSettingLayout.setVisibility(View.GONE);
                titleText = findViewById(R.id.dialog_request_permission_tv_title);
                LinearLayout bt = findViewById(R.id.dialog_request_permission_bt);

                btnCancel = findViewById(R.id.dialog_request_permission_bt_cancel);
                btnConfirm = findViewById(R.id.dialog_request_permission_bt_sure);
                btnContinue = findViewById(R.id.dialog_request_permission_bt_continue);
                View btnDv = findViewById(R.id.dialog_request_permission_bt_dv);
                // These three listeners are attached in both mode 0 and mode 3, whichever
                // container ends up visible.
                btnCancel.setOnClickListener(PermissionDialog.this);
                btnConfirm.setOnClickListener(PermissionDialog.this);
                btnContinue.setOnClickListener(PermissionDialog.this);
                // Mode 0 hides the bt row and shows the continue button and btnDv. Mode 3 shows
                // the row and hides both of those.
                if (mode == 0) {
                    bt.setVisibility(View.GONE);
                    btnContinue.setVisibility(View.VISIBLE);
                    btnDv.setVisibility(View.VISIBLE);
                } else {
                    bt.setVisibility(View.VISIBLE);
                    btnContinue.setVisibility(View.GONE);
                    btnDv.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 4:
                permissionDialogLayout.setVisibility(View.GONE);
                permissionDetalTipLayout.setVisibility(View.VISIBLE);
                permissionToSettingLayout.setVisibility(View.GONE);
                TextView detalTipText = findViewById(R.id.dialog_request_permission_content);
                ImageView iv = findViewById(R.id.dialog_request_permission_iv2);
                // Mode 1 keeps this default text and shows the image. Mode 4 swaps in the
                // start-permission variant of the text and hides the image.
                String detalStr = context.getString(R.string.text_dialog_permission_content_faild, appName);
                iv.setVisibility(View.VISIBLE);
                if (mode == 4) {
                    detalStr = context.getString(R.string.text_dialog_permission_content_faild_start_permission_faild, appName);
                    iv.setVisibility(View.GONE);
                }
                detalTipText.setText(detalStr);
                Button btnReset = findViewById(R.id.dialog_request_permission_bt_reset);
                // Reset leads to onConfirm and the exit button to onExit, as mapped in onClick.
                btnReset.setOnClickListener(PermissionDialog.this);
                findViewById(R.id.dialog_loading_permission_bt_exit).setOnClickListener(PermissionDialog.this);
                break;
            case 2:
            case 5:
                permissionDialogLayout.setVisibility(View.GONE);
                permissionDetalTipLayout.setVisibility(View.GONE);
                permissionToSettingLayout.setVisibility(View.VISIBLE);
                TextView permissionToSAppName = findViewById(R.id.dialog_request_permission_setting_app_name);
                permissionToSAppName.setText(appName);
                TextView settingTip1 = findViewById(R.id.dialog_request_permission_setting_tv1);
                // Both setting tips are string resources formatted with the app label, so each
                // names the app.
                settingTip1.setText(context.getString(R.string.text_permission_request_setting_1, appName));
                TextView settingTip2 = findViewById(R.id.dialog_request_permission_setting_tv2);
                settingTip2.setText(context.getString(R.string.text_permission_request_setting_2, appName));
                TextView settingTip3 = findViewById(R.id.dialog_request_permission_setting_tv3);
                // Html.fromHtml turns the font tag into a colour span over the phrase inside it,
                // so that phrase is drawn in #2A2A2A.
                settingTip3.setText(Html.fromHtml("请在 <font color='#2A2A2A'>权限管理</font> 中设置开启"));
                findViewById(R.id.dialog_request_btn_no).setOnClickListener(PermissionDialog.this);
                findViewById(R.id.dialog_request_btn_yes).setOnClickListener(PermissionDialog.this);
                ImageView iv3 = findViewById(R.id.dialog_request_permission_setting_iv3);
                // Only this icon differs between modes 5 and 2; the texts and buttons are the
                // same.
                if (mode == 5) {
                    iv3.setImageResource(R.mipmap.yemian_ruixuan_icon);
                } else {
                    iv3.setImageResource(R.mipmap.yemian_guoyou_icon);
                }
                break;
            case 6:
                linearPermissionPrivacyHome.setVisibility(View.VISIBLE);
                permissionDialogLayout.setVisibility(View.GONE);
                permissionDetalTipLayout.setVisibility(View.GONE);
                permissionToSettingLayout.setVisibility(View.GONE);
                TextView contentTv = findViewById(R.id.dialog_request_permission_content2);
                findViewById(R.id.dialog_request_permission_bt_exit).setOnClickListener(PermissionDialog.this);
                // Exit leads to onExit and sure-continue to onConfirm.
                findViewById(R.id.dialog_request_permission_bt_sure_continue).setOnClickListener(PermissionDialog.this);
                String text = context.getString(R.string.permission_privacy_home_content_text, appName);
                SpannableString styledText = new SpannableString(text);
                // Each call gets the full formatted text, one bracketed phrase and a distinct
                // number, 1 or 2. The spans it adds to styledText take effect only once styledText
                // is set on contentTv below.
                PrivacyProtocolHelper.addLink(context, styledText, text, "《隐私政策》", 1,null);
                PrivacyProtocolHelper.addLink(context, styledText, text, "《服务协议》",2, null);
                contentTv.setText(styledText);
                // LinkMovementMethod lets clickable spans in the text respond to taps. The
                // transparent highlight colour keeps a tapped link from being tinted.
                contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                contentTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                break;
        }
    }

    /**
     * Has an effect only after onCreate has run in mode 0 or 3. A call made earlier is dropped,
     * not stored for later.
     */
    public void setTitleText(String title) {
        if(titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Callback for the dialog's three outcomes; each method is called after dismiss().
     */
    public interface PermissionListener {
        void onCancel();

        void onConfirm();

        void onExit();
    }
}

/*
 * Shows a consent dialog for the privacy policy and service agreement until the user agrees, and
 * turns named phrases in its text into tappable links. showPrivacyDialog checks a stored flag
 * through AppConfig2. If the flag is unset, it shows a non-cancelable full-screen dialog, picks
 * the layout, text and link keys by package name, and wires the agree and exit buttons. Agreeing
 * stores the flag, so later calls return false without showing anything. Each link opens an in-app
 * page built by openAgreement.
 */
package com.tormetra.publiccode.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.UserAgreementActivity;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WebUtils;

public class PrivacyProtocolHelper {

    public interface PrivacyProtocolListener{
        void onAgree();
        void onExit();
    }

    /**
     * Returns true when the dialog was shown on this call and false when consent was already
     * recorded; in the false case no listener method is called.
     */
    public static boolean showPrivacyDialog(Context context, PrivacyProtocolListener listener){
        boolean showDialog = !AppConfig2.isPrivateStartCounts(context);
        if (showDialog){
            String appName = WebUtils.getAppName(context);


            String packageName = context.getPackageName();
            BaseDialog dialog = new BaseDialog(context, R.style.MyDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The dialog is shown before its window is sized and given content, so the layout
            // params and setContentView below apply to the window that is already showing.
            dialog.show();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            // This default detail text is replaced by a package-specific string in the first four
            // branches.
            String detail = context.getString(R.string.privacy_protocol_detail, appName);
            SpannableString spannableString = null;
            // Four known package names each get their own text, and the first three also get their
            // own layout. Their link keys include the surrounding brackets, while the fallback
            // branch matches the bare words, so there the brackets stay outside the link.
            if (packageName.equals("com.my.browserplus")){
                detail = context.getString(R.string.privacy_protocol_detail_myplus, appName);
                spannableString = new SpannableString(detail);
                addLink(context, spannableString, detail, "《隐私政策》", 1, listener);
                addLink(context, spannableString, detail, "《服务协议》", 2, listener);
                window.setContentView(R.layout.privacy_protocol_dialog_myplus);

            }else if (packageName.equals("com.jx.safebrowser")){
                detail = context.getString(R.string.privacy_protocol_detail_safe, appName);
                spannableString = new SpannableString(detail);
                addLink(context, spannableString, detail, "《隐私政策》", 1, listener);
                addLink(context, spannableString, detail, "《服务协议》", 2, listener);
                window.setContentView(R.layout.privacy_protocol_dialog_safe);

            }
            else if (packageName.equals("com.solsatra.uabrowser")){
                detail = context.getString(R.string.privacy_protocol_detail_ua, appName);
                spannableString = new SpannableString(detail);
                addLink(context, spannableString, detail, "《隐私政策》", 1, listener);
                addLink(context, spannableString, detail, "《服务协议》", 2, listener);
                window.setContentView(R.layout.privacy_protocol_dialog_ua);

            }else if (packageName.equals("com.jx.privatebrowser")){
                detail = context.getString(R.string.privacy_protocol_detail_private, appName);
                spannableString = new SpannableString(detail);
                addLink(context, spannableString, detail, "《隐私政策》", 1, listener);
                addLink(context, spannableString, detail, "《服务协议》", 2, listener);
                window.setContentView(R.layout.privacy_protocol_dialog);

            }else {
                spannableString = new SpannableString(detail);
                window.setContentView(R.layout.privacy_protocol_dialog);
                addLink(context, spannableString, detail, "隐私政策", 1, listener);
                addLink(context, spannableString, detail, "服务协议", 2, listener);

            }

            // The views are looked up after setContentView, so every layout chosen above must
            // provide the sure, exit and detail ids.
            View sureText = window.findViewById(R.id.privacy_protocol_dialog_sure);
            sureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The consent flag is saved before the dialog is dismissed and before onAgree
                    // runs.
                    AppConfig2.setPrivateStartCounts(context, true);
                    dialog.dismiss();
                    if (listener != null){
                        listener.onAgree();
                    }

                }
            });
            View exitText = window.findViewById(R.id.privacy_protocol_dialog_exit);
            exitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit does not record consent, so the dialog appears again on the next call.
                    dialog.dismiss();
                    if (listener != null){
                        listener.onExit();
                    }
                }
            });

            TextView detailTv = window.findViewById(R.id.privacy_protocol_dialog_detail);
            detailTv.setText(spannableString);
            // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
            // highlight hides the selection tint when a link is pressed.
            detailTv.setMovementMethod(LinkMovementMethod.getInstance());
            detailTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        }

        return showDialog;

    }

    /**
     * Links only the first occurrence of the key.
     */
    public static void addLink(Context context, SpannableString spannableString, String detail, String key, int type, PrivacyProtocolListener listener){
        addClickableSpan(context, spannableString, detail, key, type, listener, 1);
    }

    public static void addClickableSpan(Context context, SpannableString spannableString, String detail, String key, int type, PrivacyProtocolListener listener, int matchNum){
        // matchNum picks which occurrence of the key to link; for example, 2 skips the first
        // match. A negative start leaves the text without a style or a link.
        int start = WebUtils.indexOfNthMatch(detail, key, matchNum);
        if (start < 0) {
            return;
        }
        String packageName = context.getPackageName();
        // Both spans cover the same range, from start to start plus the key length.
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),start, start + key.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement(context, type, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Links are drawn bold without an underline, in a colour chosen by package name;
                // any unlisted package gets the last, fallback colour.
                ds.setFakeBoldText(true);

                if (packageName.equals("com.my.browserplus")){
                    ds.setColor(Color.parseColor("#2C89F2"));
                }else if (packageName.equals("com.jx.safebrowser")){
                    ds.setColor(Color.parseColor("#05B910"));
                }else if (packageName.equals("com.solsatra.uabrowser")){
                    ds.setColor(Color.parseColor("#15436D"));
                }else {
                    ds.setColor(Color.parseColor("#5B6989"));
                }
            }
        }, start ,start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * A type of 1 opens the privacy page, and any other type opens the service agreement. The base
     * address comes from the appserver system property, with a built-in default, followed by query
     * parameters for the package name, channel and app name.
     */
    public static void openAgreement(Context context, int type, Boolean isNight) {
        String info[] = null;
        if (type == 1) {
            info = new String[]{"隐私政策", System.getProperty("appserver", "https://docs.example") + "/about/privacy.html?packagename=" + context.getPackageName() + "&channel=" + WebUtils.getUmengChannel(context) + "&appname=" + WebUtils.getAppName(context)};
        } else {
            info = new String[]{"服务协议", System.getProperty("appserver", "https://docs.example") + "/about/agreement.html?packagename=" + context.getPackageName() + "&channel=" + WebUtils.getUmengChannel(context) + "&appname=" + WebUtils.getAppName(context)};
        }
        // The activity receives a two-element array holding the page title first and the address
        // second, plus the isNight flag.
        WebUtils.startActivitySafely(context, new Intent(context, UserAgreementActivity.class).putExtra("AgreementInfo", info).putExtra("isNight", isNight));

    }
}

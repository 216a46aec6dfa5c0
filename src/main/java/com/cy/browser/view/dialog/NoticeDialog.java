/*
 * Shows a notice dialog with no title bar, built from the dialog_notice layout with the dialog
 * style. Its one confirm button only dismisses it and reports no result to the caller.
 */
package com.cy.browser.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tormetra.publiccode.view.BaseDialog;

import org.adblockplus.libadblockplus.R;

public class NoticeDialog extends BaseDialog {

    private Context context;

    public NoticeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notice);
        Button btnSure = findViewById(R.id.bt_dialog_notice_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

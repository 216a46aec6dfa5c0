package com.tormetra.publiccode.archive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.archive.helper.RarFileHelper;
import com.tormetra.publiccode.archive.helper.ZipFileHelper;
import com.tormetra.publiccode.file.util.FileOpener;
import com.tormetra.publiccode.view.BaseDialog;

import java.io.File;

/**
 * Asks for the password of an archive, then extracts one entry (and opens it) or, with no entry,
 * the whole archive into dest.
 */
public class UnzipDialog extends BaseDialog {
    private final String archive;
    private final String dest;
    private final String entry;
    private final Context context;

    public UnzipDialog(Context context, int themeResId, String archive, String dest, String entry) {
        super(context, themeResId);
        this.context = context;
        this.archive = archive;
        this.dest = dest;
        this.entry = entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unzip_password);
        EditText password = findViewById(R.id.et_unzip_password);
        findViewById(R.id.tv_unzip_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_unzip_ok).setOnClickListener(v -> {
            String pswd = password.getText().toString();
            boolean zip = archive.endsWith(".zip");
            String result;
            if (TextUtils.isEmpty(entry)) {
                result = zip ? ZipFileHelper.getInstance().extractTo(archive, dest, pswd)
                        : RarFileHelper.getInstance().extractTo(archive, dest, pswd);
            } else {
                result = zip ? ZipFileHelper.getInstance().extractEntry(archive, dest, entry, pswd)
                        : RarFileHelper.getInstance().extractEntry(new File(archive), dest, entry, pswd);
            }
            dismiss();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(getContext(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(entry) && context instanceof Activity) {
                FileOpener.openFile((Activity) context, new File(result));
            } else {
                Toast.makeText(getContext(), R.string.un_file_success, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

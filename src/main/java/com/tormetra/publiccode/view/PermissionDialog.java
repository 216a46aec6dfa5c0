/*
 * Shows a full-screen explanation for a permission request, choosing the title and body text from
 * string resources by the numeric permission code given to the constructor. The text is resolved
 * in onCreate, after the layout is set and the window is stretched to full screen and anchored to
 * the top.
 */
package com.tormetra.publiccode.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tormetra.publiccode.R;

/**
 * Description: 权限申请说明弹窗
 */
public class PermissionDialog extends BaseDialog {
    private Context context;
    private int permissionType;

    public PermissionDialog(Context context, int permissionType) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.permissionType = permissionType;
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_layout);
        setupWindow();


        TextView title = findViewById(R.id.permission_title);
        TextView content = findViewById(R.id.permission_content);
        String titleStr = "";
        String contentStr = "";
        // Codes 5000 and 5005 to 5009 select the external-storage text, 5002 and 5003 the camera
        // text, and 5004 the location text. Code 5001, or any other code, leaves both strings
        // empty, so the dialog shows a blank title and body.
        switch (permissionType){
            case 5000:
            case 5005:
            case 5006:
            case 5007:
            case 5008:
            case 5009:
                titleStr = (String)context.getResources().getText(R.string.string_request_permission_external_title);
                contentStr = (String)context.getResources().getText(R.string.string_request_permission_external_content);
                break;
            case 5002:
            case 5003:
                titleStr = (String)context.getResources().getText(R.string.string_request_permission_camera_title);
                contentStr = (String)context.getResources().getText(R.string.string_request_permission_camera_content);
                break;
            case 5004:
                titleStr = (String)context.getResources().getText(R.string.string_request_permission_location_title);
                contentStr = (String)context.getResources().getText(R.string.string_request_permission_location_content);
                break;
        }

        title.setText(titleStr);
        content.setText(contentStr);
    }
}

/*
 * Shows a full-screen, non-cancelable loading overlay with a spinning icon and an optional
 * message. onCreate builds the views and the rotation; show() starts spinning the icon, and
 * dismiss() stops it before closing. A message set before creation is stored and applied when the
 * views are found, while a message set later updates the text directly.
 */
package com.tormetra.publiccode.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.publiccode.R;

public class LoadingDialog extends Dialog {
    private Context context;
    private ImageView loadingIcon;
    private TextView loadingText;
    private RotateAnimation rotateAnimation;
    private String message;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The icon makes one full turn around its own centre each second and restarts indefinitely
     * until dismiss calls clearAnimation.
     */
    private void initAnimation() {

        rotateAnimation = new RotateAnimation(
                0f, 360f, // From 0 degrees to 360 degrees (a full rotation)
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(1000);  // Set duration of the animation (in milliseconds)
        rotateAnimation.setRepeatCount(Animation.INFINITE);  // Set repeat to infinite
        rotateAnimation.setRepeatMode(Animation.RESTART);

    }

    private void initViews() {

        loadingIcon = findViewById(R.id.loading_icon);
        loadingText = findViewById(R.id.loading_text);
        // Applies a message that setMessage stored before onCreate ran.
        if (loadingText != null && message != null) {
            loadingText.setText(message);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (loadingIcon != null) {
                loadingIcon.clearAnimation();
            }

            // super.dismiss runs only while the dialog is showing and the host Activity is not
            // finishing. The cast assumes the context is an Activity, and any exception in this
            // block, including a failed cast, is printed rather than thrown.
            if (isShowing() && context != null && !((Activity) context).isFinishing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading2);

        Window window = this.getWindow();
        if (window != null) {
            // The transparent window background means only the layout's own content appears over
            // the screen.
            window.setBackgroundDrawable(new ColorDrawable(0));//透明背景
            window.setGravity(Gravity.CENTER); // Set gravity to center
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }


        initViews();
        initAnimation();
    }

    @Override
    public void show() {
        // On the first show, super.show() triggers onCreate, so the icon and the animation exist
        // by the time the null check runs.
        super.show();
        if (loadingIcon != null && rotateAnimation != null) {
            loadingIcon.startAnimation(rotateAnimation);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        // Before onCreate, only the stored field changes, and initViews applies it later.
        if (loadingText != null) {
            loadingText.setText(message);
        }
    }
}

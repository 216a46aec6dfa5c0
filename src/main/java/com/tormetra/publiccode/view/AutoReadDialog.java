/*
 * Shows a bottom sheet with a speed slider and an exit control, and reports user actions through
 * AutoReadListener. onCreate sets the layout, pins the window to the bottom at full width and 170
 * dp tall, then wires the views. show(), cancel() and the exit button each notify the listener, so
 * the caller hears about every opening and every closing path. Releasing the slider snaps it to
 * one of five stops and reports a level from 0 to 4.
 */
package com.tormetra.publiccode.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.util.WebUtils;

/**
 * Description:自动阅读弹窗
 */
public class AutoReadDialog extends BaseDialog {
    /**
     * Callbacks that mirror the dialog's show, dismiss and cancel events, plus the chosen speed
     * level.
     */
    public interface AutoReadListener {
        void onSpeedSelected(int lvl);

        void dismiss();

        void show();

        void onCancel();

    }

    private Context context;
    private AutoReadListener listener;

    public AutoReadDialog(Context context, AutoReadListener listener) {
        super(context, R.style.dialogTransparent);
        this.listener = listener;
        this.context = context;
    }

    private void initViews() {
        FictionSeekBar seekBar = findViewById(R.id.seek_auto_read);
        TextView closeView = findViewById(R.id.tv_auto_read_exit);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snapping happens only when the drag ends, not on each progress change. For
                // example, a release at 40 falls in the range 37 to 60, so the bar jumps to 50 and
                // level 2 is reported; 12 or below snaps to 0, and 85 to 100 snaps to 100. A value
                // above 100 matches no branch and is left as it is.
                int progress = seekBar.getProgress();
                if (progress <= 12) {
                    seekBar.setProgress(0);
                    listener.onSpeedSelected(0);
                } else if (progress > 12 && progress <= 36) {
                    seekBar.setProgress(25);
                    listener.onSpeedSelected(1);
                } else if (progress > 36 && progress <= 60) {
                    seekBar.setProgress(50);
                    listener.onSpeedSelected(2);
                } else if (progress > 60 && progress <= 84) {
                    seekBar.setProgress(75);
                    listener.onSpeedSelected(3);
                } else if (progress > 84 && progress <= 100) {
                    seekBar.setProgress(100);
                    listener.onSpeedSelected(4);
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here listener.dismiss() is called before the dialog's own dismiss, whereas in
                // show() and cancel() the listener runs after the super call.
                if (listener != null) {
                    listener.dismiss();
                }
                dismiss();
            }
        });
    }


    /**
     * Runs when the dialog is cancelled rather than dismissed directly, and notifies the listener
     * through onCancel after the super call.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (listener != null) {
            listener.onCancel();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_read);
        Window window = getWindow();
        // Removing the decor padding lets the 170 dp sheet span the full screen width from edge to
        // edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WebUtils.dpToPx(context, 170);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // Views exist only after setContentView, so wiring them must come last.
        initViews();
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.show();
        }

    }
}

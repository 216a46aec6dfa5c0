/*
 * Shows a bottom-anchored, full-width confirmation dialog that back press cannot dismiss. Cancel
 * only closes it. Confirm closes it and then calls the listener's onConfirm. Layout, size and
 * animation are applied to the window after show(), so a null window leaves none of them set.
 */
package com.cy.browser.view.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.tormetra.publiccode.view.BaseDialog
import org.adblockplus.libadblockplus.R

object BottomDialogUtil {

    @JvmStatic
    fun show(activity: Activity?, mListener: DismissListener) {

        // The check keeps the dialog from being shown on a missing or closing activity.
        if (activity == null || activity.isFinishing) return
        val dialog = BaseDialog(activity, R.style.MyDialogStyle)
        dialog.setCancelable(false)
        dialog.show()

        val window = dialog.window
        if (window != null) {
            val wm = activity.windowManager
            val d = wm.defaultDisplay

            val p = window.attributes
            // A factor of 1.0 spans the full display width, for example 1080 px on a 1080 px wide
            // display.
            p.width = (d.width * 1.0).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(null)
            window.attributes = p

            window.setContentView(R.layout.dialog_download_play_video_rel)

            // 设置显示动画
            window.setWindowAnimations(R.style.mystyle)


            val btnCancel = window.findViewById<TextView>(R.id.btn_cancel)

            val btnCheck = window.findViewById<Button>(R.id.btn_check)

            btnCancel.setOnClickListener { dialog.dismiss() }
            btnCheck.setOnClickListener {
                // The dialog is dismissed before onConfirm runs, so the listener acts with the
                // dialog already closed.
                dialog.dismiss()
                mListener.onConfirm()
            }
        }
    }

    interface DismissListener {
        fun onConfirm()
    }

}

/*
 * Builds the player's video-cache confirmation dialog and its screenshot preview dialog, and finds
 * finished downloads on disk. The cache dialog wraps the URL and title in a VideoTaskItem. It then
 * either posts that item through VideoTaskEvent or hands it to the reward-ad path in
 * loadRewardVideoAd. The screenshot dialog grabs the player's current frame into the shared
 * screenshotBitmap field and shows it; saving writes a copy as a PNG on a worker thread, and
 * dismissing recycles and clears the field. The two lookup methods derive a cache folder from the
 * URL and return a file only if it exists.
 */
package com.cy.browser.webViewVideo

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.Jzvd

import com.cy.browser.R
import com.cy.browser.ads.PermissionHelper
import com.cy.browser.event.VideoTaskEvent
import com.cy.browser.utils.BrowserUtils
import com.cy.browser.utils.ConfigPrefs
import com.cy.browser.utils.DeviceInfo
import com.cy.browser.utils.FileTypeUtil
import com.cy.browser.utils.FileUtils
import com.cy.browser.utils.media.MediaScanHelper
import com.tormetra.publiccode.util.AnalyticsHelper
import com.tormetra.publiccode.util.AppConfig2
import com.tormetra.publiccode.view.BaseDialog
import com.media.cache.model.VideoTaskItem
import com.media.cache.utils.VideoCacheManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.UUID

import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic

object DownloadVideoUtil {
    /**
     * Frame shown by the open screenshot dialog. The dismiss listener recycles it and sets it to
     * null, so the save path works on its own copy.
     */
    private var screenshotBitmap: Bitmap? = null
    /**
     * True only when the screenshot dialog was opened with action 4. The dismiss listener reads it
     * to click start_layout_bottom a second time.
     */
    private var clickOnDismiss = false

    @JvmStatic
    fun createVideoTaskItem(videoUrl: String, title: String): VideoTaskItem {
        // The title becomes fileName, which getDownloadedVideoFile later turns into the .mp4 name.
        return VideoTaskItem(videoUrl, 1).also { it.fileName = title }
    }

    @JvmStatic
    fun showDownloadDialog(
        activity: Activity?, videoUrl: String, title: String, layout: Int,
        fullScreenOrientation: Int //全屏,横竖屏
    ) {
        // Nothing is shown for a missing or finishing activity, an unmounted SD card, or no
        // network.
        if (activity == null || activity.isFinishing) return
        if (!FileUtils.isSdCardMounted()) {
            Toast.makeText(activity, activity.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show()
            return
        }
        // Null means no network and aborts here. True is treated as WIFI and false as non-WIFI,
        // matching the comments further down.
        val networkConnected = BrowserUtils.getNetworkConnected(activity)
        if (networkConnected == null) {
            Toast.makeText(activity, "无网络,联网后重试", Toast.LENGTH_SHORT).show()
            return
        }
        // The dialog cannot be cancelled with back, so only its buttons close it.
        BaseDialog(activity, org.adblockplus.libadblockplus.R.style.MyDialogStyle).also { dialog ->
            dialog.setCancelable(false)
            dialog.show()
            val window = dialog.window
            if (window != null) {
                val windowManager = activity.windowManager
                val display = windowManager.defaultDisplay
                val lp = window.attributes
                // Layout 1 gives a centred 360dp card; any other value gives a full-width sheet
                // anchored to the bottom.
                if (layout == 1) {
                    lp.width = BrowserUtils.dpToPxRounded(360)
                    window.setGravity(Gravity.CENTER)
                } else {
                    lp.width = (display.width * 1.0).toInt() //设置宽度
                    window.setGravity(Gravity.BOTTOM)
                }
                // The non-WIFI dialog is 36dp taller (214 vs 178) to fit the visible notice row
                // rlnotify.
                if (networkConnected) lp.height = BrowserUtils.dpToPxRounded(178)
                else lp.height = BrowserUtils.dpToPxRounded(214) // 非WIFI

                window.attributes = lp
                // The content is set after show() and the size change, and every view below is
                // looked up from the window after this call.
                window.setContentView(R.layout.dialog_cache_video)
                window.setWindowAnimations(org.adblockplus.libadblockplus.R.style.mystyle)

                val tvTitle = window.findViewById<TextView>(R.id.msg)
                val tvfilename = window.findViewById<TextView>(R.id.bt_filename)
                val rlnotify = window.findViewById<RelativeLayout>(R.id.rl_notify)

                val btcancal = window.findViewById<Button>(R.id.bt_cancal)
                val btsure = window.findViewById<Button>(R.id.bt_sure)
                val tvcancal = window.findViewById<TextView>(R.id.bt_cross)
                val rlSize = window.findViewById<RelativeLayout>(R.id.tv_size)
                val tvnotify = window.findViewById<TextView>(R.id.tv_notify_msg)

                tvTitle.text = "缓存提示"
                btsure.text = "确认缓存"

                rlSize.visibility = View.GONE

                // The cross button is only made visible on non-WIFI, so on WIFI this listener
                // cannot be reached.
                tvcancal.setOnClickListener { dialog.cancel() }
                val videoTaskItem = createVideoTaskItem(videoUrl, title).also {
                    it.fullScreenOrientation = fullScreenOrientation
                }
                tvfilename.text = title
                if (networkConnected) { // 有WIFI
                    rlnotify.visibility = View.GONE
                    tvcancal.visibility = View.GONE
                    btcancal.text = "取消"
                } else {
                    rlnotify.visibility = View.VISIBLE
                    tvcancal.visibility = View.VISIBLE
                    tvnotify.text = "当前为非WIFI网络，确认缓存吗？"
                    btcancal.text = "等待WIFI时缓存"
                }
                // On WIFI this button only closes the dialog. On non-WIFI it also posts
                // "ClickWaitWifiDownload" with the same task item.
                btcancal.setOnClickListener {
                    dialog.cancel()
                    if (!networkConnected) {
                        VideoTaskEvent.postVideoTask("ClickWaitWifiDownload", videoTaskItem)
                    }
                }
                btsure.setOnClickListener {
                    AnalyticsHelper.onEventWithLabel(activity, "video_click", "download")
                    // When tryIncrementVideoShowCount returns true, the item goes to the reward-ad
                    // path with adType 6 and this dialog is left open. Otherwise the dialog closes
                    // and "ClickDownload" is posted directly.
                    if (AppConfig2.tryIncrementVideoShowCount(activity))
                        loadRewardVideoAd(activity, 6, videoTaskItem, null)
                    else {
                        dialog.cancel()
                        VideoTaskEvent.postVideoTask("ClickDownload", videoTaskItem)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun showScreenCaptureDialog(
        activity: Activity?, start_layout_bottom: RelativeLayout, action: Int,
        myJzvdStd: MyJzvdStd
    ) {
        // The screenshot dialog is not tied to a storage check until one of its buttons is tapped.
        if (activity == null || activity.isFinishing) return
        BaseDialog(activity, R.style.ScreenCaptureDialog).also { dialog ->
            dialog.show()
            val window = dialog.window
            if (window != null) {
                val windowManager = activity.windowManager
                val display = windowManager.defaultDisplay
                val lp = window.attributes
                // The dialog fills the whole display. Tapping the outer overlay dismisses it,
                // while the empty listener on ll_content swallows taps so they don't reach the
                // overlay.
                lp.width = (display.width * 1.0).toInt() //设置宽度
                lp.height = (display.height * 1.0).toInt() //设置高度
                window.attributes = lp
                window.setContentView(R.layout.dialog_screen_capture)

                val ll_overlay = window.findViewById<RelativeLayout>(R.id.ll_overlay)
                ll_overlay.setOnClickListener { dialog.dismiss() }
                val ll_content = window.findViewById<RelativeLayout>(R.id.ll_content)
                ll_content.setOnClickListener { }//拦截

                val ivIcon = window.findViewById<ImageView>(R.id.tv_screen_capture)

                // FULLSCREEN_ORIENTATION 1 gives a portrait preview of 220x386dp; any other value
                // swaps it to 386x220dp.
                if (Jzvd.FULLSCREEN_ORIENTATION == 1) {
                    ivIcon.layoutParams.height = BrowserUtils.dpToPxRounded(386)
                    ivIcon.layoutParams.width = BrowserUtils.dpToPxRounded(220)
                } else {
                    ivIcon.layoutParams.height = BrowserUtils.dpToPxRounded(220)
                    ivIcon.layoutParams.width = BrowserUtils.dpToPxRounded(386)
                }
                val tvDownload = window.findViewById<TextView>(R.id.tv_download_local)
                val tv_get_earnings = window.findViewById<TextView>(R.id.tv_get_earnings)

                val iv_cancal = window.findViewById<ImageView>(R.id.iv_cancal)
                iv_cancal.setOnClickListener { dialog.dismiss() }

                tvDownload.setOnClickListener {
                    if (!FileUtils.isSdCardMounted()) {
                        Toast.makeText(activity, activity.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The button is disabled before the save starts, so a second tap cannot write
                    // a duplicate file.
                    tvDownload.text = "已存入图片管理"
                    tvDownload.setBackgroundResource(R.drawable.dialog_button_selector_gray)
                    tvDownload.isClickable = false
                    // The copy belongs to the worker thread, because the dismiss listener may
                    // recycle screenshotBitmap while the write is still running. If no frame
                    // exists the copy is null, and saveBitmapToFile returns false.
                    val savedBitmap = screenshotBitmap?.copy(Bitmap.Config.ARGB_8888, false)
                    thread {
                        // The path is plain concatenation, so it relies on appDataDir ending with
                        // a separator; each save gets a fresh UUID name.
                        val appDataDir = DeviceInfo.appDataDir + UUID.randomUUID().toString() + ".png"
                        val file = File(appDataDir)
                        val saved = saveBitmapToFile(savedBitmap, file)
                        savedBitmap?.recycle()
                        // On failure nothing is scanned, no flag is set and no toast shows, and
                        // the button stays disabled.
                        if (!saved) return@thread
                        MediaScanHelper.scanFile(activity, appDataDir)
                        ConfigPrefs.setShowImgNotice(activity, true)
                        // The toast has to be posted back to the UI thread from this worker
                        // thread.
                        activity.runOnUiThread(ScreenCaptureDoneRunnable)
                    }
                }
                tv_get_earnings.setOnClickListener {
                    if (!FileUtils.isSdCardMounted()) {
                        Toast.makeText(activity, activity.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // This uses adType 8 with no task item and passes this button as the reward
                    // button.
                    loadRewardVideoAd(activity, 8, null, tv_get_earnings)
                }
                // Runs on every kind of dismissal (overlay, the cancel icon or otherwise) and
                // frees the shared frame.
                dialog.setOnDismissListener {
                    if (clickOnDismiss) start_layout_bottom.performClick()
                    if (screenshotBitmap != null) {
                        screenshotBitmap!!.recycle()
                        screenshotBitmap = null
                    }
                }
                // The flag is reset on every opening because the object is shared across dialogs.
                clickOnDismiss = false
                if (action == 4) {
                    clickOnDismiss = true
                    start_layout_bottom.performClick()
                }
                // The frame is read after the dialog is shown. The action-4 click above has
                // already been performed when the capture happens.
                val bitmap = ( myJzvdStd.textureView).bitmap
                screenshotBitmap = bitmap
                if (!bitmap.isRecycled) ivIcon.setImageBitmap(screenshotBitmap)
            }
        }
    }

    @JvmStatic
    fun getDownloadedPlayListFile(videoDownloadEntity: VideoTaskItem): File? {
        // The folder name comes from the URL alone, so the same URL always maps to the same folder
        // under cacheDir.
        val fileName = VideoCacheManager.fileNameFromUrl(videoDownloadEntity.url)
        var videoDownloadDir = com.media.cache.VideoDownloadManager.getInstance().cacheDir
        // When cacheDir is null or empty, FileTypeUtil.setDatabase(null) is called and cacheDir is
        // read again. The path then uses whatever value it holds after that call.
        if (videoDownloadDir.isNullOrEmpty()) FileTypeUtil.setDatabase(null)
        videoDownloadDir = com.media.cache.VideoDownloadManager.getInstance().cacheDir
        val dir = File(videoDownloadDir, fileName)
        val urlParts = videoDownloadEntity.url.lowercase(Locale.getDefault()).split("\\?".toRegex()).toTypedArray()
        val file = if (urlParts[0].endsWith(".m3u8")) File(dir, "localPlayList.m3u8")
        else File(dir, "1")
        return if (file.exists()) file else null
    }

    @JvmStatic
    fun getDownloadedVideoFile(videoDownloadEntity: VideoTaskItem): File? {
        // Uses the same folder derivation as getDownloadedPlayListFile, so both lookups search the
        // same directory.
        val fileName = VideoCacheManager.fileNameFromUrl(videoDownloadEntity.url)
        var videoDownloadDir = com.media.cache.VideoDownloadManager.getInstance().cacheDir
        if (videoDownloadDir.isNullOrEmpty()) FileTypeUtil.setDatabase(null)
        videoDownloadDir = com.media.cache.VideoDownloadManager.getInstance().cacheDir
        val dir = File(videoDownloadDir, fileName)
        // Slashes in the title are replaced, so the title "a/b" gives "a-b.mp4" instead of a
        // subfolder path.
        val file = File(dir, videoDownloadEntity.fileName.replace("/", "-") + ".mp4")
        return if (file.exists()) file else null
    }

    /**
     * Returns true only if opening, compressing and flushing all finish without an exception; a
     * null file throws on open and yields false. The stream is closed in every case.
     */
    fun saveBitmapToFile(bitmap: Bitmap?, file: File?): Boolean {
        if (bitmap == null) return false
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // 将 Bitmap 压缩为 PNG 格式并写入文件
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Bundles the ad type, optional task item, optional reward button and activity into one
     * callback. That callback goes to the storage-permission request together with the ad type.
     */
    private fun loadRewardVideoAd(activity: Activity, adType: Int, videoTaskItem: VideoTaskItem?, rewardBtn: TextView?) {
        val callback = RewardVideoAdCallback(adType, videoTaskItem, rewardBtn, activity)
        PermissionHelper.requestStoragePermission(activity, activity, adType, callback)
    }
}

/** 截图已存入图片管理：提示一次 */
private object ScreenCaptureDoneRunnable : Runnable {
    /**
     * Uses the application context, so showing the toast does not depend on the activity that
     * started the save.
     */
    override fun run() {
        Toast.makeText(com.cy.browser.BrowserApplication.appContext, "截图已保存", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Turns an embedded video player into a browser video view that works in three modes: an inline
 * small player, a fullscreen player, and a floating overlay window. It adds touch gestures for
 * seeking, volume, brightness, pinch zoom, long-press double speed and dragging or resizing the
 * floating window. It also adds panels for zoom ratio, seek speed, picture stretch and playback
 * speed, plus a per-page play history. Touches on the surface container go through onTouchRoute to
 * one of two gesture handlers, and a Handler runs the delayed steps. Play positions are saved
 * through VideoHistoryDao on play, pause and reset, and are read back in startVideo. Floating mode
 * depends on windowManager and windowParams set through setWindowParams and on the keep-floating
 * flag in AppPreferences.
 */
package com.cy.browser.webViewVideo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZTextureView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;

import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.DownloadManagerActivity;
import com.cy.browser.FloatWindowHelper;
import com.cy.browser.ads.PermissionHelper;
import com.cy.browser.adapter.VideoHistoryStdAdapter;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.core.controller.UiController;
import com.cy.browser.event.BundleEvent;
import com.cy.browser.utils.AppConfig;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.utils.VideoLoopState;
import com.cy.browser.utils.VideoStatsReporter;
import com.cy.browser.utils.ViewAnimUtils;
import com.cy.browser.view.JZMediaExo;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.webViewVideo.view.ScaleImage;
import com.tormetra.publiccode.adapter.BaseAdapter;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.PlayReportHelper;
import com.tormetra.publiccode.util.StatusBarUtil;
import com.tormetra.publiccode.util.ViewUtils;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;
import com.tormetra.publiccode.view.CacheProgressDialog;
import com.tormetra.publiccode.view.TipDialog;
import com.tormetra.publiccode.view.TipOverlay;
import com.tormetra.publiccode.widget.CacheSeekBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.adblockplus.libadblockplus.R;
import org.greenrobot.eventbus.EventBus;

/**
 * Extends the standard player and is its own listener three times over: pinch events from
 * scaleDetector zoom the texture, init registers the view as its own ProgressChangedListener so
 * that onProgress feeds onPlayProgress, and the ScaleImage drag handle calls onScaled to resize
 * the floating window. The integer screen is 1 where setUp marks fullscreen mode and 0 for the
 * inline player. The integer state is compared against raw values, with 4 being the value
 * onStatePlaying stores.
 */
public class MyJzvdStd extends JzvdStd implements ScaleGestureDetector.OnScaleGestureListener, ProgressChangedListener, ScaleImage.OnScaledListener {
    /**
     * Static, so every instance shares it. It holds the SystemClock uptime of the last single tap
     * on the floating window, and the surface click listener compares it against 300 ms to detect
     * a double tap.
     */
    private static long lastClickTime;
    /**
     * Set by pauseForExternalPlayback, and resumeFromExternalPlayback acts only while it is true.
     * It is cleared only after a resume from state 5.
     */
    public static boolean autoResumePending;
    /**
     * Set when the user pauses from a start button and cleared in startVideo. In state 5,
     * updateStartImage reads it to hide both the big start button and the thumbnail.
     */
    public static boolean pausedByUser;
    public ImageView loopButton;
    private LinearLayout historyListLayout;
    private ScaleImage scaleButton;
    private VideoHistoryDao historyDao;
    private View hintOverlay;
    private SpeedAdapter speedAdapter;
    private TextView stretchDefaultButton;
    private WindowManager windowManager;
    private RecyclerView historyRecycler;
    public View surfaceContainer;
    private View bottomLockView;
    private RelativeLayout historyEntryButton;
    private CacheSeekBar cacheProgressBar;
    private RelativeLayout bottomPanel;
    private ImageView speedIcon2x;
    private ImageView moreButton;
    private RelativeLayout speedPanel;
    private CacheProgressDialog downloadDialog;
    private boolean hintVisible;
    private ImageView historyBackButton;
    private TextView speedText2x;
    private ImageView orientationButton;
    private TextView speed3xButton;
    private List<TextView> stretchButtons;
    /**
     * The last tip type passed to setTv2xSpeedType (0 hidden, 1 icon plus label, 2 highlighted
     * sentence). hideControls, changeUiToPauseShow and changeUiToPlayingClear pass it back in, so
     * the tip is redrawn after the base class changes the controls.
     */
    private int speedMode;
    private ImageView floatCloseButton;
    private boolean brightnessAdjusting;
    private TextView ratio05Button;
    private View topBarMask;
    private TextView speed1xButton;
    private ImageView downloadButton;
    private TextView speed2xButton;
    private float brightnessValue;
    private ImageView albumArt;
    private RelativeLayout floatControlPanel;
    private RelativeLayout centerPlayLayout;
    private VideoHistoryStdAdapter historyAdapter;
    private ImageView floatPlayButton;
    private Context appContext;
    public View networkTipView;
    private RelativeLayout topRightButtons;
    private TextView speedLabel;
    private PhoneUiController uiController;
    private TextView stretchCropButton;
    private TipDialog overlayPermissionDialog;
    /**
     * Map from list position to speed option, fetched again each time the speed panel opens.
     * onSpeedSelected writes the selection into the bgId of each entry.
     */
    private HashMap<Integer, WebVideoDoubleSpeed> speedOptions;
    private ImageView bottomPlayButton;
    private ImageView castButton;
    private TextView ratio15Button;
    /**
     * Swipe angle in whole degrees against the horizontal, computed only on ACTION_UP in
     * shouldInterceptSwipe and reset to 0 on ACTION_DOWN.
     */
    private int swipeAngle;
    private ObjectAnimator coverRotateAnimator;
    private RecyclerView speedRecycler;
    private TextView ratio125Button;
    private WindowManager.LayoutParams windowParams;
    private TextView autoPlayText;
    private String currentPageUrl;
    private Button continuePlayButton;
    private TextView ratio1Button;
    private List<TextView> ratioButtons;
    private Button networkExitButton;
    private TextView ratio075Button;
    private ImageView floatBackButton;
    private TextView stretchFillButton;
    private ImageView historyDeleteButton;
    private List<TextView> speedButtons;
    private TextView keepSuspendText;
    private TextView totalTimeText;
    private TipDialog castDialog;
    private LinearLayout moreMenuPanel;
    private ImageView lockButton;
    private LinearLayout speedTipLayout;
    private View networkCloseView;
    public ImageView downloadIcon;
    private ImageView floatSuspendButton;
    public ImageView mp3DetailButton;
    /**
     * Counts the one-second msgHideHint ticks of the gesture guide. When it reaches 5 the guide
     * closes.
     */
    private int hintCountdown;
    private boolean screenLocked = false;
    /**
     * Raw screen coordinates of the current touch, written and read only by shouldInterceptSwipe.
     * The up values are zeroed on each ACTION_DOWN so that a stale release is not compared with a
     * new press.
     */
    float touchDownRawX = 0.0F;
    float touchDownRawY = 0.0F;
    float touchUpRawX = 0.0F;
    float touchUpRawY = 0.0F;
    float moveRawX = 0.0F;
    float moveRawY = 0.0F;
    /**
     * Long-press speed state: 0 idle, 1 set on a fullscreen touch down, 2 once the handler has
     * actually switched the player to 2x. restoreSpeed puts the saved speed back only when it
     * finds 2.
     */
    private int speedBoostState = 0;
    /**
     * Message codes for handler. All four values are distinct, and removeMessages(msgSpeedBoost)
     * cancels a pending long press.
     */
    private int msgSpeedBoost = 100;
    private int msgHideHint = 101;
    private final int msgCheckReplay = 102;
    private final int msgRestoreOrientationIcon = 103;
    /**
     * Last download state shown on downloadIcon. It changes only through setDownloadState while
     * the icon is visible. Clicking the icon in state 0 starts a download, and any other state
     * opens the progress dialog.
     */
    private int downloadState = 0;
    /**
     * Starts true. The first fullscreen resetControlState shows topBarMask once and clears it, and
     * toggleFullscreen clears it as soon as fullscreen is requested.
     */
    private boolean fullscreenPending = true;
    /**
     * Passed to super.setAllControlsVisiblity in the loading-visibility slot instead of the
     * caller's value. It is 0 (View.VISIBLE) from resetControlState until onStatePlaying sets 4
     * (View.INVISIBLE).
     */
    public int controlsState = 0;
    /**
     * Multiplier from 1 to 3 for swipe seeking, changed by the seek-speed buttons and persisted
     * through ConfigPrefs. A quick 10-second step at rate 3 moves 30 seconds.
     */
    private int speedRate = ConfigPrefs.getForwardBackSpeed(appContext);
    /**
     * True once a move event has shown the seek dialog during the current touch. It stops the
     * release from toggling the controls and stops onStatePlaying from showing them.
     */
    private boolean progressDragged = false;
    /**
     * Public flag checked by gotoScreenFullscreen. While it is true, the floating-window
     * move-to-activity path is skipped and the base implementation runs.
     */
    public boolean inFullscreenTransition = false;
    /**
     * Set by any pinch start. setScreenNormal uses it to reset the zoom to 1.0, and
     * msgRestoreOrientationIcon clears it 300 ms after entering fullscreen.
     */
    private boolean ratioResetPending = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Arrives 1 s after a qualifying touch down unless cancelSpeedBoostOnMove removed it.
            // The switch is skipped while a pinch is in progress or when JZMediaExo refuses the
            // speed, and in either case speedBoostState stays below 2.
            if (what == msgSpeedBoost) {
                if (mediaInterface != null && !scaleInProgress && ((JZMediaExo) mediaInterface).trySetSpeed(2.0F)) {
                    speedBoostState = 2;
                    updateSpeedMode();
                }
            } else if (what == msgHideHint) {
                // First posted from setScreenFullscreen when the guide is not yet shown. Ticks 0
                // to 4 each reschedule one second later, so the overlay stays for about five
                // seconds. Playback resumes only if the player is still fullscreen, undoing the
                // pause toggleFullscreen made.
                if (hintCountdown < 5) {
                    sendEmptyMessageDelayed(msgHideHint, 1000L);
                    hintCountdown++;
                    hintVisible = true;
                } else {
                    if (screen == 1) {
                        resumePlayback();
                    }
                    hintOverlay.setVisibility(View.GONE);
                    hintVisible = false;
                }
            } else if (what == msgCheckReplay) {
                // Looks up the video stored for the current tab's page URL and asks that tab to
                // load it, with replayPending set first. toggleFloatWindow and the keep-floating
                // toggles post this message. historyDao is created only in loadSavedPlayTime, and
                // any failure here is only printed.
                try {
                    String videoUrl = historyDao.resolveVideoUrl(browserHolder.getCurrentTab().getUrl());
                    browserHolder.getCurrentTab().replayPending = true;
                    browserHolder.getCurrentTab().loadVideoUrl(videoUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (what == msgRestoreOrientationIcon) {
                // Posted 300 ms after setScreenFullscreen. Clearing ratioResetPending here means
                // only pinches made after this point reset the zoom on the way back to the small
                // player. The icon shows landscape or portrait to match the configuration at that
                // moment.
                ratioResetPending = false;
                orientationButton.setVisibility(View.VISIBLE);
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationButton.setImageResource(R.drawable.video_ori_landscape);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationButton.setImageResource(R.drawable.video_ori_portrait);
                }
            }
        }
    };

    /**
     * Wall-clock time of the last surface ACTION_DOWN in milliseconds. Seek gestures compare it
     * with the move time to tell a quick flick (under 500 ms) from a slow drag.
     */
    long touchDownTime = 0L;
    /**
     * Last raw touch position used for the floating-window drag. Each move adds only the delta
     * since the previous move, then stores the new position.
     */
    private int lastRawX = 0;
    private int lastRawY = 0;
    /**
     * Set when the floating panel was hidden by HideControlsTask or by a single tap.
     * setAllControlsVisiblity then hides the panel instead of showing it on the next toggle.
     */
    private boolean controlsHidden = false;
    /**
     * Throttles onPlayProgress to one cache-bar update per second of wall-clock time.
     */
    private long lastProgressReportTime = 0L;
    /**
     * True only while onScaled is running.
     */
    boolean scaling = false;
    int scaledWidth = 0;
    int scaledHeight = 0;
    /**
     * Size bounds for the floating window, kept at 16:9: the screen width down to half of it. For
     * a 1080-px-wide screen that is 1080x607 at most and 540x303 at least, using integer division.
     */
    int maxWindowWidth = WebUtils.getScreenWidth(appContext);
    int maxWindowHeight = WebUtils.getScreenWidth(appContext) * 9 / 16;
    int minWindowWidth = WebUtils.getScreenWidth(appContext) / 2;
    int minWindowHeight = minWindowWidth * 9 / 16;
    private boolean zoomHintShown = false;
    /**
     * Set again in onStateNormal. onProgress uses it to run its network check and stats report
     * once per start.
     */
    private boolean firstStateChange = true;
    /**
     * Current picture zoom: one of the ratio-button values, or the product after a pinch. onScale
     * multiplies it by the live factor, and onScaleEnd folds that factor into it.
     */
    private Double videoRatio = 1.0;
    /**
     * True between onScaleBegin and onScaleEnd. While it is set, fullscreen seek, volume and
     * brightness gestures and the long-press 2x switch are all suppressed.
     */
    private Boolean scaleInProgress = Boolean.FALSE;
    /**
     * Supplies the current tab for history item clicks and for the replay message. It is passed
     * through both constructors.
     */
    private final BrowserController2 browserHolder;
    /**
     * Fed only from onTouchRoute while in fullscreen with no side panel open, so pinch zoom works
     * only there.
     */
    private ScaleGestureDetector scaleDetector;
    /**
     * Receives each progress value from onProgress. init sets it to this view, which routes
     * progress to onPlayProgress.
     */
    private ProgressChangedListener progressChangedListener;

    /**
     * Both constructors take the browser controller and build the pinch detector with this view as
     * its listener.
     */
    public MyJzvdStd(Context context, BrowserController2 holder) {
        super(context);
        browserHolder = holder;
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public MyJzvdStd(Context context, AttributeSet attrs, BrowserController2 holder) {
        super(context, attrs);
        browserHolder = holder;
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * Shows or hides the speed tip and records the type in speedMode. Type 1 shows the icon and a
     * short label. Type 2 hides the icon and shows a colored sentence on a second background. Any
     * value of 0 or below hides the tip, and a positive type other than 1 or 2 only moves the tip
     * 30 dp from the top.
     */
    private void setTv2xSpeedType(int type) {
        if (type > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) speedText2x.getLayoutParams();
            RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) speedTipLayout.getLayoutParams();
            panelParams.topMargin = WebUtils.dpToPx(appContext, 30);
            speedTipLayout.setLayoutParams(panelParams);
            if (type == 1) {
                speedTipLayout.setVisibility(View.VISIBLE);
                speedIcon2x.setVisibility(View.VISIBLE);
                layoutParams.leftMargin = WebUtils.dpToPx(appContext, 5);
                layoutParams.rightMargin = WebUtils.dpToPx(appContext, 15);
                speedText2x.setText("2倍速");
                speedText2x.setTextColor(getResources().getColor(R.color.tv_2x_color));
                speedTipLayout.setBackgroundResource(R.drawable.video_fastforward_bg1);
                speedText2x.setLayoutParams(layoutParams);
                speedMode = 1;
            } else if (type == 2) {
                speedTipLayout.setVisibility(View.VISIBLE);
                // Span ranges are character indices into this string: 0 to 4 covers the first four
                // characters in white, 5 to 8 covers the three characters starting with "2" in the
                // tip color, and 9 to 11 covers the last two in white. Changing the text means
                // changing these indices.
                SpannableString builder = new SpannableString("当前已是 2倍速 播放");
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.kwad.sdk.R.color.white)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_2x_color)), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.kwad.sdk.R.color.white)), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                speedIcon2x.setVisibility(View.GONE);
                speedText2x.setText(builder);
                speedTipLayout.setBackgroundResource(R.drawable.video_fastforward_bg2);
                layoutParams.leftMargin = WebUtils.dpToPx(appContext, 15);
                layoutParams.rightMargin = WebUtils.dpToPx(appContext, 15);
                speedText2x.setLayoutParams(layoutParams);
                speedMode = 2;
            }
        } else {
            speedMode = 0;
            speedTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights one ratio button and grays the rest. Index positions follow the list built in
     * init (1.5, 1.25, 1.0, 0.75, 0.5), so 2 means 1.0. An index outside 0 to 4 leaves every
     * button gray.
     */
    private void setVideoSizeButton(int i) {
        for (int j = 0; j < ratioButtons.size(); j++) {
            if (j != i) {
                ratioButtons.get(j).setBackgroundResource(R.drawable.novel_oval_gray_background);
            } else {
                ratioButtons.get(j).setBackgroundResource(R.drawable.round_blue_bg);
            }
        }
    }

    /**
     * Highlights the seek-speed button at the given index. The list order is 1x, 2x, 3x, so
     * callers pass the rate minus 1.
     */
    private void setVideoSpeedButton(int i) {
        for (int j = 0; j < speedButtons.size(); j++) {
            if (j != i) {
                speedButtons.get(j).setBackgroundResource(R.drawable.novel_oval_gray_background);
            } else {
                speedButtons.get(j).setBackgroundResource(R.drawable.round_blue_bg);
            }
        }
    }

    /**
     * Highlights one stretch button. The list order is default, fullscreen id, fitfullscreen id,
     * which is not the order of the display types those buttons set.
     */
    private void setVideoStretchButton(int i) {
        for (int j = 0; j < stretchButtons.size(); j++) {
            if (j != i) {
                stretchButtons.get(j).setBackgroundResource(R.drawable.novel_oval_gray_background);
            } else {
                stretchButtons.get(j).setBackgroundResource(R.drawable.round_blue_bg);
            }
        }
    }

    /**
     * Tapping the guide closes it early and resumes playback. The msgHideHint countdown keeps
     * running, and if still fullscreen it calls resumePlayback again when it reaches 5.
     */
    private void onHintOverlayClick(View v) {
        hintOverlay.setVisibility(View.GONE);
        resumePlayback();
    }

    // Touch handling when not in fullscreen (normal view or float window)
    private void handleSurfaceTouchDefault(View v, MotionEvent event) {
        // The event is first passed to the player's own onTouchEvent. The gesture code below needs
        // mAudioManager, so nothing else runs until the base class has created it.
        onTouchEvent(event);
        if (mAudioManager == null) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        int id = v.getId();
        // Only surface touches accepted by shouldInterceptSwipe reach the gestures. The seek bar
        // case below only pauses and restarts the auto-hide timer.
        if (id == R.id.surface_container && shouldInterceptSwipe(event)) {
            int action = event.getAction();
            // Press: remember the raw position for window dragging, reset the gesture flags and
            // progressDragged, and schedule the long-press 2x switch, which only arms in
            // fullscreen.
            if (action == MotionEvent.ACTION_DOWN) {
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                mTouchingProgressBar = true;
                mDownX = x;
                mDownY = y;
                mChangeVolume = false;
                mChangePosition = false;
                mChangeBrightness = false;
                progressDragged = false;
                startSpeedBoostWhenEligible();
                touchDownTime = new Date().getTime();
            } else if (action == MotionEvent.ACTION_UP) {
                // Release: restore the speed first so a long press ends even when the release also
                // seeks. A plain tap with no seek drag toggles the controls.
                restoreSpeed();
                if (!progressDragged) {
                    onClickUiToggle();
                }
                mTouchingProgressBar = false;
                dismissProgressDialog();
                dismissVolumeDialog();
                dismissBrightnessDialog();
                // The seek is applied only on release and only when unlocked. Any exception from
                // the player is printed and the rest of the release still runs.
                if (mChangePosition && !screenLocked) {
                    try {
                        JZMediaInterface media = mediaInterface;
                        if (media != null) {
                            media.seekTo(mSeekTimePosition);
                        }
                        long duration = getDuration();
                        // Percent of duration, with a duration of 0 replaced by 1 to avoid
                        // dividing by zero. A seek to 30000 ms of 120000 ms gives 25.
                        int progress = (int) (mSeekTimePosition * 100L / (duration == 0L ? 1L : duration));
                        progressBar.setProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!screenLocked) {
                    startProgressTimer();
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Deltas are measured from the press point, not the previous move, so every later
                // check sees the whole drag so far.
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                long now = new Date().getTime();
                cancelSpeedBoostOnMove(deltaX, deltaY);
                long elapsed = (now - touchDownTime) * 1000L / 1000L;
                // Vertical drag moves the float window
                if (absDeltaX < absDeltaY && absDeltaY > 50.0F && AppPreferences.isVideoKeepSuspends(appContext)) {
                    // In floating mode a mostly vertical drag longer than 50 px moves the window
                    // by the raw delta since the last move. The window's y is kept at or below the
                    // status bar height, and the position is saved so that onScaled can restore
                    // it. The method returns so that no seek starts.
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    WindowManager.LayoutParams params = windowParams;
                    params.x += dx;
                    if ((params.y += dy) < StatusBarUtil.getStatusBarHeight(appContext)) {
                        windowParams.y = StatusBarUtil.getStatusBarHeight(appContext);
                    }
                    AppPreferences.setVideoPipX(appContext, windowParams.x);
                    AppPreferences.setVideoPipY(appContext, windowParams.y);
                    View parent = (View) getParent();
                    windowManager.updateViewLayout(parent, windowParams);
                    return;
                }
                // A gesture starts once the drag passes 120 px on either axis and floating mode is
                // off. Horizontal picks seeking (not in state 7), otherwise the left half of the
                // screen picks brightness and the right half picks volume. Only the first
                // qualifying move decides.
                if (!mChangePosition && !mChangeVolume && !mChangeBrightness && (absDeltaX > 120.0F || absDeltaY > 120.0F) && !AppPreferences.isVideoKeepSuspends(appContext)) {
                    cancelProgressTimer();
                    if (absDeltaX >= 120.0F) {
                        if (state != 7) {
                            mChangePosition = true;
                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                        }
                    } else if (mDownX < mScreenWidth * 0.5F) {
                        mChangeBrightness = true;
                    } else {
                        mChangeVolume = true;
                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                // Seek target: a flick under 500 ms jumps a fixed 10 s, or 20 s beyond a quarter
                // of the screen width, in the drag direction, times speedRate. Example: width
                // 1080, deltaX 100, rate 2 gives 10000 * 2 = 20 s forward.
                if (mChangePosition && !screenLocked && !AppPreferences.isVideoKeepSuspends(appContext)) {
                    long duration = getDuration();
                    Long swipeTime = (now - touchDownTime) * 1000L / 1000L;
                    if (0L < swipeTime && swipeTime < 500L) {
                        long step = 10000L;
                        int rate;
                        if (deltaX > 0.0F && deltaX < mScreenWidth / 4.0F) {
                            rate = speedRate;
                        } else {
                            int width = mScreenWidth;
                            if (deltaX > width / 4.0F) {
                                step = 20000L;
                                rate = speedRate;
                            } else if (deltaX < 0.0F && deltaX > -(float) width / 4.0F) {
                                mSeekTimePosition = mGestureDownPosition - 10000L;
                                step = -10000L;
                                rate = speedRate;
                            } else {
                                step = -20000L;
                                rate = speedRate;
                            }
                        }
                        long offset = rate * step;
                        mSeekTimePosition = mGestureDownPosition + offset;
                    } else {
                        // A slower drag maps half the screen width to 130 s times speedRate.
                        // Example: width 1080, deltaX 270, rate 1 gives 130000 * 270 / 540 = 65000
                        // ms ahead of the start position.
                        mSeekTimePosition = (int) (mGestureDownPosition + 130000.0F * deltaX * speedRate / (mScreenWidth / 2.0F));
                    }
                    // Capped at the duration, so dragging past the end lands on the last frame.
                    if (mSeekTimePosition > duration) {
                        mSeekTimePosition = duration;
                    }
                    String seekTime = cn.jzvd.JZUtils.stringForTime(mSeekTimePosition);
                    String totalTime = cn.jzvd.JZUtils.stringForTime(duration);
                    progressDragged = true;
                    showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                }
            }
        } else if (id == R.id.bottom_seek_progress) {
            // While the finger is on the seek bar the auto-hide timer is cancelled, and it starts
            // again on release, so the controls cannot vanish during a drag.
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                cancelDismissControlViewTimer();
            } else if (action == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
            }
        }
    }

    /**
     * Starts the media if it exists and always runs the playing-state UI and history update in
     * onStatePlaying.
     */
    private void resumePlayback() {
        JZMediaInterface media = mediaInterface;
        if (media != null) {
            media.start();
        }
        onStatePlaying();
    }

    /**
     * Tracks a whole touch and returns false only on a release that ends a swipe no steeper than
     * 45 degrees while the total-time label reads "00:00". In that case the progress dialog is
     * dismissed and the release is not treated as a seek. Every other event returns true.
     */
    private boolean shouldInterceptSwipe(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownRawX = event.getRawX();
            touchDownRawY = event.getRawY();
            touchUpRawX = 0.0F;
            touchUpRawY = 0.0F;
            moveRawX = 0.0F;
            moveRawY = 0.0F;
            swipeAngle = 0;
        } else if (action == MotionEvent.ACTION_UP) {
            touchUpRawX = event.getRawX();
            touchUpRawY = event.getRawY();
            float distanceX = Math.abs(touchUpRawX - touchDownRawX);
            float distanceY = Math.abs(touchUpRawY - touchDownRawY);
            double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
            // Swipe angle in degrees against the horizontal
            swipeAngle = Math.round((float) (Math.asin(distanceY / distance) / Math.PI * 180.0));
        } else if (action == MotionEvent.ACTION_MOVE) {
            moveRawX = event.getRawX();
            moveRawY = event.getRawY();
        }
        // Both press coordinates and both release coordinates must be non-zero, so a press or
        // release exactly on a screen edge at 0 skips this check and the swipe is accepted.
        if (touchDownRawX != 0.0F && touchDownRawY != 0.0F) {
            if (touchUpRawX != 0.0F && touchUpRawY != 0.0F) {
                if (touchUpRawX < touchDownRawX && swipeAngle <= 45 && "00:00".equals(totalTimeText.getText().toString().trim())) {
                    dismissProgressDialog();
                    return false;
                }
                if (touchUpRawX > touchDownRawX && swipeAngle <= 45 && "00:00".equals(totalTimeText.getText().toString().trim())) {
                    dismissProgressDialog();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Callback run once storage permission is granted for a download click.
     */
    private void downloadAfterPermission() {
        downloadVideo();
    }

    // Touch handling in fullscreen: seek, volume and brightness gestures
    private void handleSurfaceSeekTouch(View v, MotionEvent event) {
        // Fullscreen version of the gesture handler. It uses a 20-px start threshold, measures
        // seek distance against mScreenHeight, applies volume and brightness live, and stores
        // brightness for the next fullscreen session.
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        if (id == R.id.surface_container) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mTouchingProgressBar = true;
                mDownX = x;
                mDownY = y;
                mChangeVolume = false;
                mChangePosition = false;
                mChangeBrightness = false;
                progressDragged = false;
                // Marks that a fullscreen long press may follow. The handler raises this to 2 only
                // when the 2x switch succeeds.
                speedBoostState = 1;
                startSpeedBoostWhenEligible();
                touchDownTime = new Date().getTime();
            } else if (action == MotionEvent.ACTION_UP) {
                restoreSpeed();
                // The auto-hide timer restarts on every release, before the tap check, so a tap
                // that shows the controls also schedules their hiding.
                startDismissControlViewTimer();
                if (mChangePosition) {
                    long duration = getDuration();
                    int progress = (int) (mSeekTimePosition * 100L / (duration == 0L ? 1L : duration));
                    // Updates the thin bottom progress bar as well as the main seek bar below,
                    // because both are visible in fullscreen.
                    bottomProgressBar.setProgress(progress);
                }
                // A tap toggles the controls only when no seek, volume or brightness gesture
                // started and no seek dialog was shown.
                if (!mChangePosition && !mChangeVolume && !mChangeBrightness && !progressDragged) {
                    onClickUiToggle();
                }
                mTouchingProgressBar = false;
                dismissProgressDialog();
                dismissVolumeDialog();
                dismissBrightnessDialog();
                if (mChangePosition && !screenLocked) {
                    try {
                        JZMediaInterface media = mediaInterface;
                        if (media != null) {
                            media.seekTo(mSeekTimePosition);
                        }
                        long duration = getDuration();
                        int progress = (int) (mSeekTimePosition * 100L / (duration != 0L ? duration : 1L));
                        progressBar.setProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!screenLocked) {
                    startProgressTimer();
                }
                // The brightness chosen during the drag is saved on a 0 to 255 scale.
                // restoreBrightness applies it the next time fullscreen starts.
                if (brightnessAdjusting && !screenLocked) {
                    AppConfig2.setVideoBrightness(appContext, brightnessValue * 255.0F);
                    brightnessAdjusting = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                cancelSpeedBoostOnMove(deltaX, deltaY);
                long now = new Date().getTime();
                // Moves are ignored while the 2x tip is on screen or while two fingers are down,
                // so a long press or pinch never also seeks or changes volume.
                if (speedTipLayout.getVisibility() == View.VISIBLE || event.getPointerCount() == 2) {
                    return;
                }
                // The first move past 20 px on either axis picks the gesture. Horizontal means
                // seek unless in state 7, otherwise the left half of the screen means brightness
                // and the right half means volume.
                if (!scaleInProgress && !mChangePosition && !mChangeVolume && !mChangeBrightness && (absDeltaX > 20.0F || absDeltaY > 20.0F)) {
                    cancelProgressTimer();
                    if (absDeltaX >= 20.0F) {
                        if (state != 7) {
                            mChangePosition = true;
                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                        }
                    } else if (mDownX < mScreenWidth * 0.5F) {
                        mChangeBrightness = true;
                        WindowManager.LayoutParams attributes = cn.jzvd.JZUtils.getWindow(getContext()).getAttributes();
                        brightnessAdjusting = true;
                        float screenBrightness = attributes.screenBrightness;
                        // A negative window brightness means the window follows the system value,
                        // so the starting point is read from the system setting instead, on the 0
                        // to 255 scale.
                        if (screenBrightness < 0.0F) {
                            try {
                                mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mGestureDownBrightness = screenBrightness * 255.0F;
                        }
                    } else {
                        mChangeVolume = true;
                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                if (!scaleInProgress && mChangePosition && !screenLocked) {
                    long duration = getDuration();
                    Long swipeTime = (now - touchDownTime) * 1000L / 1000L;
                    if (0L < swipeTime && swipeTime < 500L) {
                        long step;
                        int rate;
                        // The quarter-screen thresholds here use mScreenHeight, so at height 1080
                        // a flick of up to 270 px jumps 10 s times speedRate and a longer one
                        // jumps 20 s.
                        if (deltaX > 0.0F && deltaX < mScreenHeight / 4.0F) {
                            step = 10000L;
                            rate = speedRate;
                        } else {
                            int height = mScreenHeight;
                            if (deltaX > height / 4.0F) {
                                step = 20000L;
                                rate = speedRate;
                            } else if (deltaX < 0.0F && deltaX > -(float) height / 4.0F) {
                                step = -10000L;
                                rate = speedRate;
                            } else {
                                step = -20000L;
                                rate = speedRate;
                            }
                        }
                        long offset = rate * step;
                        mSeekTimePosition = mGestureDownPosition + offset;
                    } else {
                        mSeekTimePosition = (int) (mGestureDownPosition + 130000.0F * deltaX * speedRate / (mScreenHeight / 2.0F));
                    }
                    if (mSeekTimePosition > duration) {
                        mSeekTimePosition = duration;
                    }
                    String seekTime = cn.jzvd.JZUtils.stringForTime(mSeekTimePosition);
                    String totalTime = cn.jzvd.JZUtils.stringForTime(duration);
                    progressDragged = true;
                    showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                }
                if (!scaleInProgress && mChangeVolume && !screenLocked) {
                    // Volume changes are left to the base class's touch handling, which reads
                    // mChangeVolume and mGestureDownVolume set above.
                    super.onTouch(v, event);
                }
                if (!scaleInProgress && mChangeBrightness && !screenLocked) {
                    // An upward drag is positive. One third of mScreenHeight spans the full 255
                    // range. Example: height 1080 and a 180 px upward drag add 180 * 765 / 1080 =
                    // 127 points. The result is kept between 0.01 and 1.0, so the screen never
                    // goes fully dark.
                    float upDistance = -deltaY;
                    int deltaBrightness = (int) (upDistance * 255.0F * 3.0F / mScreenHeight);
                    WindowManager.LayoutParams attributes = cn.jzvd.JZUtils.getWindow(getContext()).getAttributes();
                    float startBrightness = mGestureDownBrightness;
                    float change = deltaBrightness;
                    if ((startBrightness + change) / 255.0F >= 1.0F) {
                        brightnessValue = 1.0F;
                    } else if ((startBrightness + change) / 255.0F <= 0.0F) {
                        brightnessValue = 0.01F;
                    } else {
                        brightnessValue = (startBrightness + change) / 255.0F;
                    }
                    attributes.screenBrightness = brightnessValue;
                    cn.jzvd.JZUtils.getWindow(getContext()).setAttributes(attributes);
                    // The dialog shows a percentage that is not clamped. Starting at 128 and
                    // dragging up 180 px of 1080 shows 50 + 50 = 100.
                    showBrightnessDialog((int) (mGestureDownBrightness * 100.0F / 255.0F + upDistance * 3.0F * 100.0F / mScreenHeight));
                }
            }
        } else if (id == R.id.bottom_seek_progress) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                cancelDismissControlViewTimer();
            } else if (action == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
            }
        }
    }

    /**
     * The floating control panel is forced to GONE while the network tip is showing, whatever
     * visibility is asked for.
     */
    private void setPanelVisibility(int visibility) {
        if (networkTipView.getVisibility() == View.VISIBLE) {
            ViewUtils.setVisibility(floatControlPanel, View.GONE);
        } else {
            ViewUtils.setVisibility(floatControlPanel, visibility);
        }
    }

    /**
     * Hides every base and custom control and any open clarity popup. The bottom progress bar
     * stays when screen is 2. The speed tip is then redrawn so that hiding the controls does not
     * remove it.
     */
    private void hideControls() {
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        topRightButtons.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        updateStartImage();
        PopupWindow window = clarityPopWindow;
        if (window != null) {
            window.dismiss();
        }
        if (screen != 2) {
            bottomProgressBar.setVisibility(View.GONE);
        }
        setTv2xSpeedType(speedMode);
    }

    /**
     * Static check used with a WebView before any player exists. If history holds a video URL for
     * the page, it posts it under the key "onCkeckVideoUrlReplay", the same key checkVideoReplay
     * uses. Errors are only printed.
     */
    public static void checkVideoUrlReplay(WebView webView) {
        try {
            SQLiteDatabase db = VideoDatabaseHelper.getInstance().getDatabase();
            String videoUrl = new VideoHistoryDao(db, BrowserApplication.appContext).resolveVideoUrl(webView.getUrl());
            if (!TextUtils.isEmpty(videoUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", videoUrl);
                BundleEvent.postWithBundle("onCkeckVideoUrlReplay", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Small-player sizes: 30 dp buttons with 6 dp margins. For audio the music-detail button shows
     * and the album art is 110 dp. The download icon is redrawn afterwards for the current state.
     */
    private void adjustControlSizesSmall() {
        RelativeLayout.LayoutParams downloadParams = (RelativeLayout.LayoutParams) downloadIcon.getLayoutParams();
        downloadParams.height = BrowserUtils.dpToPxRounded(30);
        downloadParams.width = BrowserUtils.dpToPxRounded(30);
        downloadParams.rightMargin = BrowserUtils.dpToPxRounded(6);
        RelativeLayout.LayoutParams loopParams = (RelativeLayout.LayoutParams) loopButton.getLayoutParams();
        loopParams.height = BrowserUtils.dpToPxRounded(30);
        loopParams.width = BrowserUtils.dpToPxRounded(30);
        loopParams.rightMargin = BrowserUtils.dpToPxRounded(6);
        loopParams.topMargin = BrowserUtils.dpToPxRounded(10);
        RelativeLayout.LayoutParams mp3DetailParams = (RelativeLayout.LayoutParams) mp3DetailButton.getLayoutParams();
        mp3DetailParams.height = BrowserUtils.dpToPxRounded(30);
        mp3DetailParams.width = BrowserUtils.dpToPxRounded(30);
        mp3DetailParams.rightMargin = BrowserUtils.dpToPxRounded(6);
        mp3DetailParams.topMargin = BrowserUtils.dpToPxRounded(10);
        if (isAudioOnly()) {
            mp3DetailButton.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams albumArtParams = new RelativeLayout.LayoutParams(albumArt.getLayoutParams());
            albumArtParams.width = BrowserUtils.dpToPxRounded(110);
            albumArtParams.height = BrowserUtils.dpToPxRounded(110);
            albumArtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArt.setLayoutParams(albumArtParams);
        }
        setDownloadState(downloadState);
    }

    /**
     * A stored value of 0 means no fullscreen brightness was saved, and the screen is then left
     * unchanged.
     */
    private void restoreBrightness() {
        try {
            float brightness = AppConfig2.getVideoBrightness(appContext);
            if (brightness != 0.0F) {
                WebUtils.setScreenBrightness(appContext, (int) brightness);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Routes surface touches depending on open panels and screen mode
    private boolean onTouchRoute(View v, MotionEvent event) {
        // In fullscreen a touch first closes an open more-menu or history panel, and only with
        // both closed does it reach the gesture handler and the pinch detector. Outside fullscreen
        // an open history panel is closed, otherwise the default handler runs.
        if (screen == 1) {
            if (moreMenuPanel.getVisibility() == View.VISIBLE) {
                ViewAnimUtils.toggleSlideHorizontal(moreMenuPanel, false);
            } else {
                if (historyListLayout.getVisibility() != View.VISIBLE) {
                    handleSurfaceSeekTouch(v, event);
                    // Only this path returns the pinch detector's answer. Every other path returns
                    // false, so the container's own click handling still sees the touch.
                    return scaleDetector.onTouchEvent(event);
                }
                ViewAnimUtils.toggleSlideHorizontal(historyListLayout, false);
            }
        } else if (historyListLayout.getVisibility() == View.VISIBLE) {
            ViewAnimUtils.toggleSlideHorizontal(historyListLayout, false);
        } else {
            handleSurfaceTouchDefault(v, event);
        }
        return false;
    }

    /**
     * Locking hides the controls and shows a toast. Unlocking shows them again unless the loading
     * spinner is visible. For a video wider than tall, the fullscreen orientation is then switched
     * between two fixed values depending on the lock and the system auto-rotate setting.
     */
    private void toggleScreenLock() {
        int autoRotation = 0;
        if (screenLocked) {
            lockButton.setImageResource(R.drawable.jz_icon_lock);
            screenLocked = false;
            if (loadingProgressBar.getVisibility() != View.VISIBLE) {
                setAllControlsVisiblity(0, 0, 0, 4, 4, 4, 4);
            }
        } else {
            lockButton.setImageResource(R.drawable.jz_icon_unlock);
            Toast.makeText(appContext, "已锁定", Toast.LENGTH_SHORT).show();
            super.dissmissControlView();
            int state = this.state;
            // The speed panel is closed only in states other than 0, 6 and 7.
            if (state != 0 && state != 7 && state != 6) {
                speedPanel.setVisibility(View.GONE);
            }
            screenLocked = true;
            topRightButtons.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            bottomLockView.setVisibility(View.GONE);
        }
        updateStartImage();
        JZTextureView view = textureView;
        if (view != null && view.currentVideoHeight < view.currentVideoWidth) {
            try {
                autoRotation = Settings.System.getInt(appContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (!screenLocked && autoRotation == 1) {
                Jzvd.FULLSCREEN_ORIENTATION = 11;
            } else {
                Jzvd.FULLSCREEN_ORIENTATION = 14;
            }
            cn.jzvd.JZUtils.setRequestedOrientation(getContext(), Jzvd.FULLSCREEN_ORIENTATION);
        }
    }

    /**
     * Fullscreen sizes: 38 dp buttons with 13 dp margins. The music-detail button is hidden. For
     * audio the capture button is hidden and the album art is 174 dp.
     */
    private void adjustControlSizesLarge() {
        RelativeLayout.LayoutParams downloadParams = (RelativeLayout.LayoutParams) downloadIcon.getLayoutParams();
        downloadParams.height = BrowserUtils.dpToPxRounded(38);
        downloadParams.width = BrowserUtils.dpToPxRounded(38);
        downloadParams.rightMargin = BrowserUtils.dpToPxRounded(13);
        RelativeLayout.LayoutParams loopParams = (RelativeLayout.LayoutParams) loopButton.getLayoutParams();
        loopParams.height = BrowserUtils.dpToPxRounded(38);
        loopParams.width = BrowserUtils.dpToPxRounded(38);
        loopParams.rightMargin = BrowserUtils.dpToPxRounded(13);
        loopParams.topMargin = BrowserUtils.dpToPxRounded(20);
        mp3DetailButton.setVisibility(View.GONE);
        if (isAudioOnly()) {
            downloadButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams albumArtParams = new RelativeLayout.LayoutParams(albumArt.getLayoutParams());
            albumArtParams.width = BrowserUtils.dpToPxRounded(174);
            albumArtParams.height = BrowserUtils.dpToPxRounded(174);
            albumArtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArt.setLayoutParams(albumArtParams);
        }
        setDownloadState(downloadState);
    }

    /**
     * Clears any pending resume position and stores a record with play time 0 for the current page
     * and video. reset and onStateNormal call it, as does loadSavedPlayTime when no time is
     * stored. Without uiController or historyDao nothing is stored.
     */
    private void saveCurrentVideoRecord() {
        seekToInAdvance = 0L;
        try {
            if (uiController != null) {
                WebVideBean videoInfo = new WebVideBean();
                videoInfo.setTitle(uiController.getCurrentTab().webView.getTitle());
                videoInfo.setPageUrl(uiController.getCurrentTab().webView.getUrl());
                videoInfo.setVideoUrl(jzDataSource.getCurrentUrl().toString());
                videoInfo.setPlayTime(0L);
                historyDao.save(videoInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates historyDao, which is why features using it need startVideo to have run. A stored
     * time above 0 becomes seekToInAdvance, which onStatePlaying seeks to once. Otherwise a zero
     * record is written. Nothing runs in state 6.
     */
    private void loadSavedPlayTime() {
        if (state == 6) {
            return;
        }
        try {
            if (uiController != null) {
                SQLiteDatabase db = VideoDatabaseHelper.getInstance().getDatabase();
                historyDao = new VideoHistoryDao(db, BrowserApplication.appContext);
                String pageUrl = uiController.getCurrentTab().webView.getUrl();
                long savedTime = historyDao.getPlayTime(pageUrl);
                if (savedTime > 0L) {
                    seekToInAdvance = savedTime;
                } else {
                    saveCurrentVideoRecord();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a tip overlay. Only type 1 acts on confirm: it ends the loading state and flips the
     * keep-floating preference.
     */
    private void showSuspendTip(int type) {
        TipOverlay.showTip(BrowserApplication.appContext, type, new TipOverlay.TipActionListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    uiController.setLoading(false);
                    AppPreferences.setVideoKeepSuspends(BrowserApplication.appContext, !AppPreferences.isVideoKeepSuspends(BrowserApplication.appContext));
                }
            }
        });
    }

    /**
     * Does nothing while locked. In fullscreen, after a successful 2x boost it restores the saved
     * speed unless that speed is itself 2. If no boost happened yet it cancels the pending boost
     * message. The tip is always hidden afterwards.
     */
    private void restoreSpeed() {
        if (screenLocked) {
            return;
        }
        if (screen == 1) {
            float speed = VideoPlayUtils.getPlaySpeed(BrowserApplication.appContext);
            if (speedBoostState == 2 && speed != 2.0F) {
                speedBoostState = 0;
                JZMediaInterface media = mediaInterface;
                if (media != null) {
                    media.setSpeed(speed);
                }
            } else {
                handler.removeMessages(msgSpeedBoost);
            }
        }
        setTv2xSpeedType(0);
    }

    /**
     * Playing-state icons. For audio the album art is shown and its rotation started the first
     * time, or resumed if it is already visible. The music-detail button is shown only outside
     * fullscreen.
     */
    private void updateStartButtons() {
        startButton.setImageResource(R.drawable.jz_icon_stop);
        if (albumArt.getVisibility() != View.VISIBLE) {
            if (isAudioOnly()) {
                albumArt.setVisibility(View.VISIBLE);
                if (screen == 1) {
                    mp3DetailButton.setVisibility(View.GONE);
                } else {
                    mp3DetailButton.setVisibility(View.VISIBLE);
                }
                coverRotateAnimator.start();
            }
        } else {
            coverRotateAnimator.resume();
        }
        bottomPlayButton.setImageResource(R.drawable.jz_icon_stop);
        floatPlayButton.setImageResource(R.drawable.jz_icon_stop);
        replayTextView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    /**
     * A tag on the WebView marks that a video was attached. Clearing it releases every player
     * first. A WebView without a tag is left alone.
     */
    public static void clearVideoTag(WebView webView) {
        try {
            if (webView != null && webView.getTag() != null) {
                Jzvd.releaseAllVideos();
                webView.setTag(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only acts when pauseForExternalPlayback ran before. From state 5 it resumes unless the saved
     * pre-pause state was already 5, in which case it keeps the player paused. The saved state is
     * cleared either way. A player still in state 1 is started. In fullscreen the status bar is
     * hidden again.
     */
    public static void resumeFromExternalPlayback() {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current != null) {
            if (!autoResumePending) {
                return;
            }
            int state = current.state;
            if (state == 5) {
                if (Jzvd.ON_PLAY_PAUSE_TMP_STATE == 5) {
                    Jzvd.CURRENT_JZVD.onStatePause();
                    Jzvd.CURRENT_JZVD.mediaInterface.pause();
                } else {
                    Jzvd.CURRENT_JZVD.onStatePlaying();
                    Jzvd.CURRENT_JZVD.mediaInterface.start();
                }
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = 0;
                autoResumePending = false;
            } else if (state == 1) {
                current.startVideo();
            }
            Jzvd player = Jzvd.CURRENT_JZVD;
            if (player.screen == 1) {
                cn.jzvd.JZUtils.hideStatusBar(player.getContext());
            }
        }
    }

    /**
     * Cancels the pending long press when the finger moves more than 50 px. Because && binds
     * tighter than ||, a vertical move beyond 50 px cancels it in any screen mode, while a
     * horizontal one does only in fullscreen.
     */
    private void cancelSpeedBoostOnMove(float deltaX, float deltaY) {
        if (screenLocked) {
            return;
        }
        if (screen == 1 && Math.abs(deltaX) > 50.0F || Math.abs(deltaY) > 50.0F) {
            handler.removeMessages(msgSpeedBoost);
        }
    }

    /**
     * An already open dialog only gets the new state. Otherwise a new one is sized 360x157 dp and
     * centered in fullscreen, or made display-wide and pinned to the bottom on the inline player.
     * Its action opens the download manager.
     */
    private void showDownloadDialog(int state) {
        Dialog dialog = downloadDialog;
        if (dialog != null && dialog.isShowing()) {
            downloadDialog.updateState(state);
            return;
        }
        (downloadDialog = new CacheProgressDialog(appContext)).show();
        Window dialogWindow = downloadDialog.getWindow();
        Display display = ((Activity) appContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        if (screen == 1) {
            dialogParams.width = BrowserUtils.dpToPxRounded(360);
            dialogParams.height = BrowserUtils.dpToPxRounded(157);
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            dialogParams.width = (int) (display.getWidth() * 1.0);
            dialogParams.height = BrowserUtils.dpToPxRounded(157);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        dialogWindow.setAttributes(dialogParams);
        downloadDialog.updateState(state);
        downloadDialog.setListener(() -> openDownloadManager(state));
    }

    /**
     * Refuses with a toast when no SD card is mounted. The extra "result" is 1 for state 5 and 0
     * otherwise. In fullscreen the player leaves fullscreen after the activity starts.
     */
    private void openDownloadManager(int state) {
        downloadDialog.dismiss();
        if (!FileUtils.isSdCardMounted()) {
            Toast.makeText(appContext, appContext.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show();
            return;
        }
        int result = state == 5 ? 1 : 0;
        ConfigPrefs.setShowDownloadNotice(appContext, false);
        Intent intent = new Intent();
        intent.setClass(appContext, DownloadManagerActivity.class);
        intent.putExtra("result", result);
        WebUtils.startActivitySafely(appContext, intent);
        if (screen == 1) {
            Jzvd.backPress();
        }
    }

    /**
     * A value of -1 is passed to WebUtils.setScreenBrightness, unlike the saved fullscreen value
     * restoreBrightness applies.
     */
    private void resetScreenBrightness() {
        WebUtils.setScreenBrightness(appContext, -1);
    }

    /**
     * With a page URL set and the config check false, the icon is simply shown. Otherwise
     * AppConfig.crossfade is given the icon and the loop button.
     */
    private void updateDownloadIcon() {
        String[] configArr = AppConfig2.getScc(appContext);
        if (!TextUtils.isEmpty(currentPageUrl) && !WebUtils.checkNovelTranscodeConfig(appContext, configArr)) {
            downloadIcon.setVisibility(View.VISIBLE);
            return;
        }
        AppConfig.crossfade(downloadIcon, loopButton, true);
    }

    /**
     * The dialog is built once and then reused, so type only matters on the first call. Confirm
     * opens the system overlay-permission screen for this package through startActivityForResult.
     */
    private void showOverlayPermissionDialog(int type) {
        BaseDialog dialog = this.overlayPermissionDialog;
        if (dialog != null) {
            dialog.show();
            return;
        }
        TipDialog.Builder builder = new TipDialog.Builder(appContext);
        builder.setType(type);
        builder.setCallback(new TipDialog.Callback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + appContext.getPackageName()));
                ((Activity) appContext).startActivityForResult(intent, 6009);
            }

            @Override
            public void onCancel() {
            }
        });
        (this.overlayPermissionDialog = builder.create()).show();
    }

    /**
     * Below API level 23 the tip is never shown. While playing (state 4) in fullscreen it shows
     * type 2 when the saved speed is already 2x and type 1 otherwise. In every other case it is
     * hidden.
     */
    private void updateSpeedMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (state == 4 && screen == 1) {
            if (VideoPlayUtils.getPlaySpeed(appContext) == 2.0F) {
                setTv2xSpeedType(2);
            } else {
                setTv2xSpeedType(1);
            }
        } else {
            setTv2xSpeedType(0);
        }
    }

    /**
     * Enters fullscreen and records fullscreen mode only after PermissionHelper reports the
     * storage permission granted.
     */
    private void requestFullscreenPermission() {
        Activity activity = cn.jzvd.JZUtils.scanForActivity(appContext);
        PermissionHelper.requestStoragePermission(appContext, activity, 5, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                MyJzvdStd.this.gotoScreenFullscreen();
                VideoPlayUtils.setFullscreenMode(appContext, true);
            }
        });
    }

    /**
     * Posted from dissmissControlView. When locked in fullscreen only the lock and bottom panel
     * hide, and nothing else is visible then.
     */
    private void hideControlsIfLocked() {
        if (screen == 1 && screenLocked) {
            lockButton.setVisibility(View.INVISIBLE);
            bottomPanel.setVisibility(View.GONE);
            updateStartImage();
        } else {
            hideControlPanels();
        }
    }

    /**
     * Re-reads the speed options each time the panel opens. The first call builds the adapter on
     * that map, and later calls only refresh the existing adapter.
     */
    private void showSpeedOptions() {
        HashMap<Integer, WebVideoDoubleSpeed> map = speedOptions = VideoPlayUtils.getSpeedOptions();
        RecyclerView.Adapter adapter = this.speedAdapter;
        if (adapter == null) {
            SpeedAdapter newAdapter = this.speedAdapter = new SpeedAdapter(map);
            speedRecycler.setAdapter(newAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks a pending auto-resume. In states 0, 6 and 7 every player is released. In state 1 the
     * player is re-registered as current. Otherwise the state is remembered in
     * ON_PLAY_PAUSE_TMP_STATE and playback paused, for resumeFromExternalPlayback to read.
     */
    public static void pauseForExternalPlayback() {
        autoResumePending = true;
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current != null) {
            int state = current.state;
            if (state != 6 && state != 0 && state != 7) {
                if (state == 1) {
                    Jzvd.setCurrentJzvd(current);
                    Jzvd.CURRENT_JZVD.state = 1;
                } else {
                    Jzvd.ON_PLAY_PAUSE_TMP_STATE = state;
                    Jzvd.CURRENT_JZVD.onStatePause();
                    Jzvd.CURRENT_JZVD.mediaInterface.pause();
                }
            } else {
                Jzvd.releaseAllVideos();
            }
        }
    }

    /**
     * Cancel posts the sticky "gson_SystemUI" event, the same one the history dialog posts.
     * Confirm does nothing.
     */
    private void showCastDialog() {
        TipDialog.Builder builder = new TipDialog.Builder(appContext);
        builder.setType(3);
        builder.setNightMode(BrowserApplication.nightMode);
        builder.setCallback(new TipDialog.Callback() {
            @Override
            public void onCancel() {
                EventBus.getDefault().postSticky("gson_SystemUI");
            }

            @Override
            public void onConfirm() {
            }
        });
        (castDialog = builder.create()).show();
    }

    // Long press in fullscreen plays at double speed after one second
    private void startSpeedBoostWhenEligible() {
        // The boost is armed only in fullscreen, unlocked, not in state 5, and on API 23 or later.
        // The 1000 ms delay is the long-press time.
        if (!screenLocked && state != 5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && screen == 1) {
            handler.sendEmptyMessageDelayed(msgSpeedBoost, 1000L);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        try {
            // The base click handling runs first for every view, and any exception in this method
            // is printed. Cases that return are done. The float_close, timeout-close, bottom-lock
            // and play-in-web cases break out of the exitFullscreen block. The keepsuspend and
            // float_suspend cases break only out of the switch and fall into the keep-floating
            // toggle.
            super.onClick(view);
            int id = view.getId();
            String url = "";
            int index = 0;
            int openPage;
            // The labelled block lets two groups of cases share code. Breaking the label jumps to
            // the exit code after it with openPage set, while a plain switch break reaches the
            // keep-floating code inside it.
            exitFullscreen:
            {
                switch (id) {
                    case R.id.autoplaying: {
                        Context context = appContext;
                        // index is still 0 here, so the expression yields true when auto-play is
                        // off and false when it is on: a toggle.
                        AppPreferences.setVideoAutoPlaying(context, !AppPreferences.isVideoAutoPlaying(context).booleanValue() ? true : index != 0);
                        setLeftSuspendAutoPlaying(3);
                        return;
                    }
                    case R.id.float_close:
                    case R.id.load_video_timeout_layout_close:
                    case R.id.video_iv_close_rl:
                        // openPage 0 only leaves fullscreen or floating mode. Value 1 also reopens
                        // the video's page in the browser when that page is not already the active
                        // tab.
                        openPage = 0;
                        break exitFullscreen;
                    case R.id.load_video_timeout_layout_text_click_play_in_web:
                        openPage = 1;
                        break exitFullscreen;
                    case R.id.keepsuspend:
                        break;
                    case R.id.float_suspend:
                        setPanelVisibility(View.GONE);
                        break;
                    case R.id.layout_std_speed_screen_capture:
                        DownloadVideoUtil.showScreenCaptureDialog((Activity) appContext, centerPlayLayout, state, this);
                        return;
                    // Switches between portrait and landscape against the current configuration,
                    // updating the icon each time. The pinch-zoom hint toast shows only on the
                    // first use per instance.
                    case R.id.ori_cutup: {
                        int orientation = getResources().getConfiguration().orientation;
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            Jzvd.FULLSCREEN_ORIENTATION = 6;
                            Jzvd.NORMAL_ORIENTATION = 1;
                            cn.jzvd.JZUtils.setRequestedOrientation(appContext, 1);
                            orientationButton.setImageResource(R.drawable.video_ori_portrait);
                        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            Jzvd.FULLSCREEN_ORIENTATION = 6;
                            Jzvd.NORMAL_ORIENTATION = 1;
                            cn.jzvd.JZUtils.setRequestedOrientation(appContext, Jzvd.FULLSCREEN_ORIENTATION);
                            orientationButton.setImageResource(R.drawable.video_ori_landscape);
                        }
                        if (!zoomHintShown) {
                            Toast.makeText(appContext, "可双指捏合调整视频缩放比例", Toast.LENGTH_LONG).show();
                        }
                        zoomHintShown = true;
                        return;
                    }
                    // Opens the history panel. With no records only a toast appears. Otherwise the
                    // list is scrolled to the first entry whose video URL matches the playing one
                    // or whose page URL matches currentPageUrl, and that entry is marked.
                    case R.id.rl_history: {
                        ArrayList<WebVideBean> list = historyDao.getAll();
                        if (list != null && list.size() != 0) {
                            historyAdapter.setVideoUrl("");
                            historyAdapter.setPageUrl("");
                            if (mediaInterface != null) {
                                JZDataSource dataSource = this.jzDataSource;
                                if (dataSource != null) {
                                    url = dataSource.getCurrentUrl().toString();
                                }
                            }
                            // Both tests run per entry in order, so an earlier page-URL match wins
                            // over a later video-URL match.
                            for (; index < list.size(); index++) {
                                if (url.equals(list.get(index).getVideoUrl())) {
                                    historyRecycler.scrollToPosition(index);
                                    historyAdapter.setVideoUrl(url);
                                    break;
                                }
                                if (list.get(index).getPageUrl().equals(currentPageUrl)) {
                                    historyRecycler.scrollToPosition(index);
                                    historyAdapter.setPageUrl(currentPageUrl);
                                    break;
                                }
                            }
                            historyAdapter.replaceItems(list);
                            ViewAnimUtils.toggleSlideHorizontal(historyListLayout, true);
                            return;
                        }
                        Toast.makeText(appContext, "暂无播放记录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Center play button. Nothing happens without a current URL. State 0 starts
                    // playback, or asks first about the network for a remote URL off Wi-Fi. State
                    // 4 pauses as a user pause, state 5 resumes, and state 6 starts again.
                    case R.id.start_layout_bottom: {
                        JZDataSource dataSource = this.jzDataSource;
                        if (dataSource != null && !dataSource.urlsMap.isEmpty() && this.jzDataSource.getCurrentUrl() != null) {
                            int state = this.state;
                            if (state == 0) {
                                // URLs starting with "file" or "/" count as local and skip the
                                // network prompt, as does an earlier prompt already shown in this
                                // process.
                                if (!this.jzDataSource.getCurrentUrl().toString().startsWith("file")
                                        && !this.jzDataSource.getCurrentUrl().toString().startsWith("/")
                                        && !cn.jzvd.JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                                    showWifiDialog();
                                    return;
                                }
                                startVideo();
                                return;
                            }
                            if (state == 4) {
                                pausedByUser = true;
                                pausePlayback();
                                return;
                            }
                            if (state == 5) {
                                resumePlayback();
                                return;
                            }
                            if (state == 6) {
                                startVideo();
                            }
                            return;
                        }
                        return;
                    }
                    case R.id.surface_container:
                        startDismissControlViewTimer();
                        return;
                    // Hides the base controls before sliding in the more-settings panel.
                    case R.id.tv_ratio:
                        setAllControlsVisiblity(4, 4, 4, 4, 4, 4, 4);
                        ViewAnimUtils.toggleSlideHorizontal(moreMenuPanel, true);
                        return;
                    case R.id.tv_speed:
                        if (speedPanel.getVisibility() == View.GONE) {
                            speedPanel.setVisibility(View.VISIBLE);
                            showSpeedOptions();
                            BrowserUtils.logEvent("video_speed");
                            return;
                        }
                        speedPanel.setVisibility(View.GONE);
                        return;
                    // Every click is reported first. In floating mode a suspend tip of type 2
                    // appears, whose confirm does nothing.
                    case R.id.videoTotalControl:
                        WebUtils.reportSimpleEvent(appContext, "video_miracast");
                        if (!AppPreferences.isVideoKeepSuspends(appContext)) {
                            showCastDialog();
                            return;
                        }
                        showSuspendTip(2);
                        return;
                    case R.id.float_screen:
                        setPanelVisibility(View.GONE);
                        // When the browser is in the background in floating mode, BrowserActivity
                        // is brought to the front. If the hosting activity is finishing, the page
                        // (or the video URL when no page is stored) is launched instead, and the
                        // method returns without a fullscreen change.
                        if ((!BrowserApplication.browserInForeground || BrowserApplication.foregroundState == 1) && AppPreferences.isVideoKeepSuspends(appContext)) {
                            Intent intent = new Intent(appContext, BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            if (cn.jzvd.JZUtils.scanForActivity(getContext()).isFinishing()) {
                                uiController.setLoading(false);
                                String pageUrl = historyDao.getPageUrl(this.jzDataSource.getCurrentUrl().toString());
                                intent.putExtra("url", TextUtils.isEmpty(pageUrl) ? this.jzDataSource.getCurrentUrl().toString() : pageUrl);
                                BrowserApplication.appContext.startActivity(intent);
                                ConfigPrefs.setActivityFinishState(appContext, Boolean.TRUE);
                                return;
                            }
                            BrowserApplication.appContext.startActivity(intent);
                        }
                        toggleFullscreen(0, true);
                        return;
                    case R.id.float_start: {
                        JZDataSource dataSource = this.jzDataSource;
                        if (dataSource != null && !dataSource.urlsMap.isEmpty() && this.jzDataSource.getCurrentUrl() != null) {
                            int state = this.state;
                            if (state == 0) {
                                if (!this.jzDataSource.getCurrentUrl().toString().startsWith("file")
                                        && !this.jzDataSource.getCurrentUrl().toString().startsWith("/")
                                        && !cn.jzvd.JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                                    showWifiDialog();
                                    return;
                                }
                                startVideo();
                            } else if (state == 4) {
                                pausedByUser = true;
                                pausePlayback();
                            } else if (state == 5) {
                                resumePlayback();
                            } else if (state == 6) {
                                startVideo();
                            }
                            setPanelVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    case R.id.iv_video_history_back:
                        ViewAnimUtils.toggleSlideHorizontal(historyListLayout, false);
                        return;
                    case R.id.iv_video_history_del:
                        showClearHistoryDialog();
                        return;
                    // Download icon: state 0 asks for storage permission and then downloads, and
                    // any other state reopens the progress dialog. Either way a GET with the
                    // package name is sent to the server endpoint, and errors are only printed.
                    case R.id.layout_std_speed_download_iv: {
                        int state = downloadState;
                        if (state == 0) {
                            BrowserUtils.requestStoragePermission(appContext, 5007, () -> downloadAfterPermission());
                        } else {
                            showDownloadDialog(state);
                        }
                        try {
                            HttpClient2.sendGet(appContext, WebUtils.serverUrl + "videoclickdown?browsertype=" + appContext.getPackageName());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    case R.id.layout_std_speed_lock:
                        toggleScreenLock();
                        return;
                    case R.id.layout_std_speed_music_icon:
                        uiController.showAudioDetail();
                        return;
                    // Loop mode is a static flag read by onAutoCompletion and
                    // completeKeepingScreenMode, so it applies to every player.
                    case R.id.layout_std_speed_repeat_iv:
                        if (VideoLoopState.loopEnabled) {
                            VideoLoopState.loopEnabled = false;
                            loopButton.setImageResource(R.drawable.video_icon_loop);
                            Toast.makeText(appContext, "已关闭循环播放", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        VideoLoopState.loopEnabled = true;
                        loopButton.setImageResource(R.drawable.video_icon_loop_1);
                        Toast.makeText(appContext, "已开启循环播放", Toast.LENGTH_SHORT).show();
                        return;
                    case R.id.load_video_timeout_layout_text_click_retry:
                        mRetryBtn.performClick();
                        networkTipView.setVisibility(View.GONE);
                        mRetryBtn.performClick();
                        return;
                    // Each ratio button highlights its list index, scales the texture, and stores
                    // the value in videoRatio so that a later pinch multiplies from it.
                    case R.id.video_size_class_five:
                        setVideoSizeButton(4);
                        setRatio(0.5);
                        videoRatio = 0.5;
                        return;
                    case R.id.video_size_class_four:
                        setVideoSizeButton(3);
                        setRatio(0.75);
                        videoRatio = 0.75;
                        return;
                    case R.id.video_size_class_one:
                        setVideoSizeButton(0);
                        setRatio(1.5);
                        videoRatio = 1.5;
                        return;
                    case R.id.video_size_class_three:
                        setVideoSizeButton(2);
                        setRatio(1.0);
                        videoRatio = 1.0;
                        return;
                    case R.id.video_size_class_two:
                        setVideoSizeButton(1);
                        setRatio(1.25);
                        videoRatio = 1.25;
                        return;
                    // The seek speed is kept both in speedRate for this player and in ConfigPrefs
                    // for the highlight init restores.
                    case R.id.video_speed_one:
                        speedRate = 1;
                        ConfigPrefs.setForwardBackSpeed(appContext, 1);
                        setVideoSpeedButton(0);
                        return;
                    case R.id.video_speed_three:
                        speedRate = 3;
                        ConfigPrefs.setForwardBackSpeed(appContext, 3);
                        setVideoSpeedButton(2);
                        return;
                    case R.id.video_speed_two:
                        speedRate = 2;
                        ConfigPrefs.setForwardBackSpeed(appContext, 2);
                        setVideoSpeedButton(1);
                        return;
                    // The button index and the display type passed do not match: the fitfullscreen
                    // button is index 2 with type 1, and the fullscreen button is index 1 with
                    // type 2.
                    case R.id.video_stretch_default:
                        setVideoStretchButton(0);
                        Jzvd.setVideoImageDisplayType(0);
                        return;
                    case R.id.video_stretch_fitfullscreen:
                        setVideoStretchButton(2);
                        Jzvd.setVideoImageDisplayType(1);
                        return;
                    case R.id.video_stretch_fullscreen:
                        setVideoStretchButton(1);
                        Jzvd.setVideoImageDisplayType(2);
                        return;
                    default:
                        return;
                }
                // Toggle the keep-floating mode
                if (!AppPreferences.isVideoKeepSuspends(appContext)) {
                    // Turning floating mode on needs the overlay permission. Without it the
                    // permission dialog of type 6 is shown instead of toggling.
                    if (WebUtils.canDrawOverlays(appContext)) {
                        toggleFloatWindow();
                        return;
                    }
                    showOverlayPermissionDialog(6);
                    return;
                }
                // Already floating: if the active tab shows the page stored for this video, the
                // browser is in the foreground and not on the home page, floating is turned off
                // and the replay message posted. Otherwise the type 1 tip asks first.
                String videoUrl = this.jzDataSource.getCurrentUrl().toString();
                String savedPageUrl = historyDao.getPageUrl(videoUrl);
                if (uiController.getTabManager().getActiveTab().getUrl().equals(savedPageUrl) && !TextUtils.isEmpty(savedPageUrl) && !BrowserApplication.onHomePage
                        && BrowserApplication.browserInForeground && BrowserApplication.foregroundState != 1) {
                    uiController.setLoading(false);
                    Context context = appContext;
                    // The preference is true on this path, so with index 0 the expression stores
                    // false.
                    AppPreferences.setVideoKeepSuspends(context, !AppPreferences.isVideoKeepSuspends(context) ? true : index != 0);
                    handler.sendEmptyMessage(msgCheckReplay);
                    return;
                }
                showSuspendTip(1);
                return;
            }
            // Exit path. Fullscreen simply goes back. The inline player in normal mode only sets
            // the loading state. In floating mode, floating is turned off and, for openPage 1, the
            // stored page is opened unless it is already the active tab.
            int screen = this.screen;
            if (screen == 1) {
                Jzvd.backPress();
            } else if (uiController != null && screen == 0 && !AppPreferences.isVideoKeepSuspends(appContext)) {
                uiController.setLoading(true);
            } else if (uiController != null && screen == 0 && AppPreferences.isVideoKeepSuspends(appContext)) {
                uiController.setLoading(false);
                AppPreferences.setVideoKeepSuspends(appContext, false);
                // Closing the floating window with openPage 0 stops here, after turning floating
                // off.
                if (openPage == 0) {
                    return;
                }
                if (historyDao != null) {
                    String videoUrl = this.jzDataSource.getCurrentUrl().toString();
                    if (videoUrl != null) {
                        url = historyDao.getPageUrl(videoUrl);
                    }
                }
                // An empty URL still starts BrowserActivity, with an empty "url" extra.
                if (!TextUtils.isEmpty(url) && url.equals(uiController.getTabManager().getActiveTab().getUrl()) && !BrowserApplication.onHomePage) {
                    return;
                }
                Intent intent = new Intent(appContext, BrowserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                WebUtils.startActivitySafely(appContext, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Returning false leaves the event unhandled, so the detector keeps adding movement, the
        // factor stays relative to the gesture's start, and videoRatio times it is the total zoom.
        // Example: ratio 1.25 and factor 1.2 show 1.5.
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        setRatio(videoRatio * scaleFactor);
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Blocks the other gestures for the pinch's length and marks the zoom for reset when
        // leaving fullscreen.
        scaleInProgress = Boolean.TRUE;
        ratioResetPending = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        scaleInProgress = Boolean.FALSE;
        // Folds the final factor into videoRatio so that the next pinch or the reset starts from
        // the zoom shown.
        videoRatio = videoRatio * scaleFactor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // Zoom of the picture (ratio buttons and pinch)
    private void setRatio(double ratio) {
        // The same factor goes on both axes, so the picture keeps its aspect ratio, and the
        // texture may overflow or underfill its container.
        textureView.setScaleX((float) ratio);
        textureView.setScaleY((float) ratio);
    }

    public void setProgressChangedListener(ProgressChangedListener listener) {
        progressChangedListener = listener;
    }

    /**
     * The page URL read by updateDownloadIcon and by the history panel to mark the entry for this
     * page.
     */
    public void setCurrentUrl(String url) {
        currentPageUrl = url;
    }

    /**
     * Ignored while the icon is missing or not visible, so downloadState only tracks states seen
     * while it shows. State 5 and 6 have their own icons and every other value shows the
     * downloading icon. An open progress dialog gets the new state.
     */
    public void setDownloadState(int state) {
        try {
            ImageView icon = downloadIcon;
            if (icon == null || icon.getVisibility() != View.VISIBLE) {
                return;
            }
            if (state == 5) {
                downloadIcon.setImageResource(R.drawable.video_icon_downloaded);
            } else if (state == 6) {
                downloadIcon.setImageResource(R.drawable.video_icon_loading_error);
            } else {
                downloadIcon.setImageResource(R.drawable.video_icon_downloading);
            }
            downloadState = state;
            Dialog dialog = downloadDialog;
            if (dialog != null && dialog.isShowing()) {
                downloadDialog.updateState(downloadState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * from 1 clears both labels once the video has been opened more than 3 times, from 2 restores
     * the keep-floating label, and from 3 restores the auto-play label. The backgrounds always
     * follow the current preferences.
     */
    public void setLeftSuspendAutoPlaying(int from) {
        if (AppPreferences.getOpenVideoTimes(appContext) > 3 && from == 1) {
            keepSuspendText.setText("");
            autoPlayText.setText("");
        }
        if (from == 2) {
            keepSuspendText.setText("保持悬浮");
        }
        if (from == 3) {
            autoPlayText.setText("自动播放");
        }
        keepSuspendText.setBackgroundResource(AppPreferences.isVideoKeepSuspends(appContext) ? R.drawable.round13_blue_bg : R.drawable.round13_lucency_bg);
        floatSuspendButton.setBackgroundResource(AppPreferences.isVideoKeepSuspends(appContext) ? R.drawable.round13_blue_bg : R.drawable.round13_lucency_bg);
        autoPlayText.setBackgroundResource(!AppPreferences.isVideoAutoPlaying(appContext).booleanValue() ? R.drawable.round13_lucency_bg : R.drawable.round13_blue_bg);
    }

    /**
     * Needed by the history writes, the float and exit flows, and the stats reports. Most of them
     * skip or print an error when it is null.
     */
    public void setUI(PhoneUiController ui) {
        this.uiController = ui;
    }

    /**
     * Redraws the speed tip after the base class lays out the paused controls.
     */
    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setTv2xSpeedType(speedMode);
    }

    /**
     * Sets start, bottom and floating play icons for the state. State 4 shows stop icons, 6 shows
     * refresh and replay text, and 5 shows start icons, hiding the big button for audio or a user
     * pause. Audio cover rotation follows: paused in 5, cancelled in 6.
     */
    @Override
    public void updateStartImage() {
        int state = this.state;
        if (state == 4) {
            updateStartButtons();
        } else if (state == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 6) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_icon_refresh_bg);
            replayTextView.setVisibility(View.VISIBLE);
            topRightButtons.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            if (isAudioOnly()) {
                coverRotateAnimator.cancel();
            }
        } else if (state == 5) {
            bottomPlayButton.setImageResource(R.drawable.jz_icon_start);
            floatPlayButton.setImageResource(R.drawable.jz_icon_start);
            replayTextView.setVisibility(View.GONE);
            if (isAudioOnly()) {
                startButton.setVisibility(View.INVISIBLE);
                startButton.setImageResource(R.drawable.jz_icon_start_bg);
                coverRotateAnimator.pause();
            } else if (pausedByUser) {
                thumbImageView.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
            } else {
                startButton.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.drawable.jz_icon_start_bg);
            }
        } else {
            startButton.setImageResource(R.drawable.jz_icon_start_bg);
            bottomPlayButton.setImageResource(R.drawable.jz_icon_start);
            floatPlayButton.setImageResource(R.drawable.jz_icon_start);
            replayTextView.setVisibility(View.GONE);
        }
        // The center play layout follows the bottom container, and is hidden while locked.
        if (!screenLocked && bottomContainer.getVisibility() == View.VISIBLE) {
            centerPlayLayout.setVisibility(View.VISIBLE);
        } else {
            centerPlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the next progress callback as the first. In state 6 it only writes a zero history
     * record and does not call the base reset of the UI.
     */
    @Override
    public void onStateNormal() {
        try {
            firstStateChange = true;
            dismissProgressDialog();
            if (state == 6) {
                saveCurrentVideoRecord();
                return;
            }
            super.onStateNormal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current position to history on every entry into playing. It then seeks once to a
     * pending history position, or otherwise to the library's saved progress, sets state 4,
     * applies the saved speed, and shows the controls unless a seek drag is in progress.
     */
    @Override
    public void onStatePlaying() {
        try {
            if (mediaInterface != null && jzDataSource != null && uiController != null) {
                String s = "onStatePlaying :   " + jzDataSource.getCurrentUrl() + "_" + mediaInterface.getCurrentPosition();
                long currentPosition = mediaInterface.getCurrentPosition();
                WebVideBean videoInfo = new WebVideBean();
                videoInfo.setTitle(uiController.getCurrentTab().webView.getTitle());
                videoInfo.setPageUrl(uiController.getCurrentTab().webView.getUrl());
                videoInfo.setVideoUrl(jzDataSource.getCurrentUrl().toString());
                videoInfo.setPlayTime(currentPosition);
                historyDao.save(videoInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        controlsState = 4;
        if (topBarMask.getVisibility() == View.VISIBLE) {
            topBarMask.setVisibility(View.GONE);
        }
        if (thumbImageView.getVisibility() == View.VISIBLE) {
            thumbImageView.setVisibility(View.INVISIBLE);
        }
        try {
            // The position from history takes priority and is consumed, while the library's saved
            // progress is used only when none is pending.
            long savedPosition = seekToInAdvance;
            if (savedPosition != 0L) {
                JZMediaInterface media = mediaInterface;
                if (media != null) {
                    media.seekTo(savedPosition);
                }
                seekToInAdvance = 0L;
            } else {
                long position = cn.jzvd.JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
                if (position != 0L) {
                    JZMediaInterface media = mediaInterface;
                    if (media != null) {
                        media.seekTo(position);
                    }
                }
            }
            state = 4;
            startProgressTimer();
            changeUiToPlayingClear();
            // Duration is passed in whole seconds, so 30999 ms counts as 30 and keeps seeking
            // disabled.
            updateSeekEnabled((int) (getDuration() / 1000L));
            float speed = VideoPlayUtils.getPlaySpeed(appContext);
            if (speed != 1.0F) {
                JZMediaInterface media = mediaInterface;
                if (media != null && ((JZMediaExo) media).trySetSpeed(speed)) {
                    speedLabel.setText("" + speed);
                }
            }
            if (!progressDragged) {
                setAllControlsVisiblity(0, 0, 4, 4, 4, 0, 4);
            }
            updateStartImage();
            startDismissControlViewTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In floating mode the player moves from the activity's decor view back into the last saved
     * container. That container is added back to the window manager and then popped from
     * CONTAINER_LIST. In every case the orientation reset is scheduled one second later.
     */
    @Override
    public void gotoScreenNormal() {
        try {
            if (AppPreferences.isVideoKeepSuspends(appContext)) {
                gobakFullscreenTime = System.currentTimeMillis();
                ((ViewGroup) cn.jzvd.JZUtils.scanForActivity(getContext()).getWindow().getDecorView()).removeView(this);
                Jzvd.CONTAINER_LIST.getLast().removeAllViews();
                Jzvd.CONTAINER_LIST.getLast().addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Put the player back into the float window
                View last = Jzvd.CONTAINER_LIST.getLast();
                // The container is re-added before pop, which removes the entry getLast just
                // returned. The windowParams from setWindowParams set its size and place.
                windowManager.addView(last, windowParams);
                Jzvd.CONTAINER_LIST.pop();
                setScreenNormal();
                cn.jzvd.JZUtils.showStatusBar(getContext());
                cn.jzvd.JZUtils.setRequestedOrientation(getContext(), Jzvd.NORMAL_ORIENTATION);
                cn.jzvd.JZUtils.showSystemUI(getContext());
            } else {
                super.gotoScreenNormal();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        restoreScreenModeDelayed();
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void init(Context context) {
        // Runs the base initialisation first so that the inherited views exist, then binds the
        // added views and click targets, sets up the speed and history lists, the cover animator,
        // and the option button lists.
        super.init(context);
        appContext = context;
        (speedLabel = findViewById(R.id.tv_speed)).setOnClickListener(this);
        albumArt = findViewById(R.id.music_audio_bg);
        speedRecycler = findViewById(R.id.speed_recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        speedRecycler.setLayoutManager(llm);
        speedRecycler.setItemAnimator(new DefaultItemAnimator());
        speedRecycler.setHasFixedSize(true);
        speedPanel = findViewById(R.id.speed_recyclerView_rl);
        (lockButton = findViewById(R.id.layout_std_speed_lock)).setOnClickListener(this);
        totalTimeText = findViewById(R.id.total);
        surfaceContainer = findViewById(R.id.surface_container);
        bottomPlayButton = findViewById(R.id.start_bottom);
        centerPlayLayout = findViewById(R.id.start_layout_bottom);
        cacheProgressBar = findViewById(R.id.bottom_seek_progress);
        floatControlPanel = findViewById(R.id.rl_float);
        floatCloseButton = findViewById(R.id.float_close);
        floatSuspendButton = findViewById(R.id.float_suspend);
        floatBackButton = findViewById(R.id.float_screen);
        scaleButton = findViewById(R.id.float_drag);
        floatPlayButton = findViewById(R.id.float_start);
        floatCloseButton.setOnClickListener(this);
        floatSuspendButton.setOnClickListener(this);
        floatPlayButton.setOnClickListener(this);
        floatBackButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);
        scaleButton.setOnScaledListener(this);
        centerPlayLayout.setOnClickListener(this);
        setProgressChangedListener(this);
        surfaceContainer.setOnClickListener(this);
        // Every surface touch goes through onTouchRoute. Its false return lets the container still
        // deliver clicks to the listener below.
        surfaceContainer.setOnTouchListener((v, event) -> onTouchRoute(v, event));
        // This listener replaces the one set on the same view above. Outside floating mode a tap
        // only restarts the auto-hide timer.
        surfaceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.isVideoKeepSuspends(appContext)) {
                    System.currentTimeMillis();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long interval = uptimeMillis - lastClickTime;
                    boolean enable = true;
                    // Double tap on the float window
                    if (interval < 300L) {
                        // A second tap within 300 ms hides the panel and then runs the same
                        // leave-floating check as the keep-floating button: the same page in the
                        // foreground turns floating off and replays, and otherwise the suspend tip
                        // asks.
                        setPanelVisibility(View.GONE);
                        if (!AppPreferences.isVideoKeepSuspends(appContext)) {
                            if (WebUtils.canDrawOverlays(appContext)) {
                                toggleFloatWindow();
                            } else {
                                showOverlayPermissionDialog(6);
                            }
                        } else {
                            try {
                                String videoUrl = jzDataSource.getCurrentUrl().toString();
                                String savedPageUrl = historyDao.getPageUrl(videoUrl);
                                if (uiController.getTabManager().getActiveTab().getUrl().equals(savedPageUrl) && !TextUtils.isEmpty(savedPageUrl)
                                        && !BrowserApplication.onHomePage && BrowserApplication.browserInForeground
                                        && BrowserApplication.foregroundState != 1) {
                                    uiController.setLoading(false);
                                    AppPreferences.setVideoKeepSuspends(appContext, AppPreferences.isVideoKeepSuspends(appContext) ? false : enable);
                                    handler.sendEmptyMessage(msgCheckReplay);
                                } else {
                                    showSuspendTip(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String s = "onClick::::::::: " + surfaceContainer;
                        return;
                    }
                    // A single tap records its time for double-tap detection and marks the panel
                    // as hidden, so the next control toggle hides it.
                    controlsHidden = true;
                    lastClickTime = uptimeMillis;
                } else {
                    startDismissControlViewTimer();
                }
            }
        });
        // Same flow as the float_screen case, minus hiding the panel first.
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((!BrowserApplication.browserInForeground || BrowserApplication.foregroundState == 1) && AppPreferences.isVideoKeepSuspends(appContext)) {
                    Intent intent = new Intent(appContext, BrowserActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (cn.jzvd.JZUtils.scanForActivity(getContext()).isFinishing()) {
                        uiController.setLoading(false);
                        String pageUrl = historyDao.getPageUrl(jzDataSource.getCurrentUrl().toString());
                        intent.putExtra("url", TextUtils.isEmpty(pageUrl) ? jzDataSource.getCurrentUrl().toString() : pageUrl);
                        BrowserApplication.appContext.startActivity(intent);
                        ConfigPrefs.setActivityFinishState(appContext, Boolean.TRUE);
                        return;
                    }
                    BrowserApplication.appContext.startActivity(intent);
                }
                toggleFullscreen(0, true);
            }
        });
        hintOverlay = findViewById(R.id.linear_2x_guide_home);
        speedTipLayout = findViewById(R.id.linear_2x_speed);
        speedText2x = findViewById(R.id.tv_2x_speed);
        speedIcon2x = findViewById(R.id.image_2x_speed);
        hintOverlay.setOnClickListener(v -> onHintOverlayClick(v));
        (downloadIcon = findViewById(R.id.layout_std_speed_download_iv)).setOnClickListener(this);
        loopButton = findViewById(R.id.layout_std_speed_repeat_iv);
        mp3DetailButton = findViewById(R.id.layout_std_speed_music_icon);
        loopButton.setOnClickListener(this);
        mp3DetailButton.setOnClickListener(this);
        (historyEntryButton = findViewById(R.id.rl_history)).setOnClickListener(this);
        topRightButtons = findViewById(R.id.layout_std_speed_right_btn);
        (downloadButton = findViewById(R.id.layout_std_speed_screen_capture)).setOnClickListener(this);
        bottomPanel = findViewById(R.id.layout_small_left_funcation);
        autoPlayText = findViewById(R.id.autoplaying);
        (keepSuspendText = findViewById(R.id.keepsuspend)).setOnClickListener(this);
        autoPlayText.setOnClickListener(this);
        (moreButton = findViewById(R.id.tv_ratio)).setOnClickListener(this);
        bottomLockView = findViewById(R.id.video_iv_close_rl);
        topBarMask = findViewById(R.id.video_start_loading_back);
        bottomLockView.setOnClickListener(this);
        topBarMask.setOnClickListener(this);
        networkTipView = findViewById(R.id.load_video_timeout_layout);
        (networkCloseView = findViewById(R.id.load_video_timeout_layout_close)).setOnClickListener(this);
        (continuePlayButton = findViewById(R.id.load_video_timeout_layout_text_click_retry)).setOnClickListener(this);
        (networkExitButton = findViewById(R.id.load_video_timeout_layout_text_click_play_in_web)).setOnClickListener(this);
        historyListLayout = findViewById(R.id.ll_video_history);
        historyBackButton = findViewById(R.id.iv_video_history_back);
        historyDeleteButton = findViewById(R.id.iv_video_history_del);
        historyBackButton.setOnClickListener(this);
        historyDeleteButton.setOnClickListener(this);
        historyRecycler = findViewById(R.id.rv_video_history);
        LinearLayoutManager llm2 = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        historyRecycler.setNestedScrollingEnabled(false);
        historyRecycler.setLayoutManager(llm2);
        // Shows stored history. A click loads that entry's page in the current tab and closes the
        // panel. It does not start the video directly.
        VideoHistoryStdAdapter adapter = historyAdapter = new VideoHistoryStdAdapter(appContext);
        historyRecycler.setAdapter(adapter);
        historyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<WebVideBean>() {
            @Override
            public void onItemClick(WebVideBean info, int position) {
                browserHolder.getCurrentTab().loadUrl(info.getPageUrl(), null);
                ViewAnimUtils.toggleSlideHorizontal(historyListLayout, false);
            }
        });
        (coverRotateAnimator = ObjectAnimator.ofFloat(albumArt, "rotation", 0.0F, 360.0F)).setDuration(12000L);
        coverRotateAnimator.setInterpolator(new LinearInterpolator());
        coverRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Audio is detected from the URL. The detail button is hidden in fullscreen and shown
        // inline.
        if (isAudioOnly()) {
            albumArt.setVisibility(View.VISIBLE);
            if (screen == 1) {
                mp3DetailButton.setVisibility(View.GONE);
            } else {
                mp3DetailButton.setVisibility(View.VISIBLE);
            }
        } else {
            albumArt.setVisibility(View.GONE);
            mp3DetailButton.setVisibility(View.GONE);
        }
        moreMenuPanel = findViewById(R.id.video_setup_ratia);
        stretchDefaultButton = findViewById(R.id.video_stretch_default);
        stretchCropButton = findViewById(R.id.video_stretch_fullscreen);
        stretchFillButton = findViewById(R.id.video_stretch_fitfullscreen);
        (stretchButtons = new ArrayList<>()).add(stretchDefaultButton);
        stretchButtons.add(stretchCropButton);
        stretchButtons.add(stretchFillButton);
        stretchDefaultButton.setOnClickListener(this);
        stretchCropButton.setOnClickListener(this);
        stretchFillButton.setOnClickListener(this);
        // List order fixes the indices used with setVideoSizeButton: 0 is 1.5, 1 is 1.25, 2 is
        // 1.0, 3 is 0.75 and 4 is 0.5.
        ratioButtons = new ArrayList<>();
        ratio15Button = findViewById(R.id.video_size_class_one);
        ratio125Button = findViewById(R.id.video_size_class_two);
        ratio1Button = findViewById(R.id.video_size_class_three);
        ratio075Button = findViewById(R.id.video_size_class_four);
        ratio05Button = findViewById(R.id.video_size_class_five);
        ratioButtons.add(ratio15Button);
        ratioButtons.add(ratio125Button);
        ratioButtons.add(ratio1Button);
        ratioButtons.add(ratio075Button);
        ratioButtons.add(ratio05Button);
        ratio15Button.setOnClickListener(this);
        ratio125Button.setOnClickListener(this);
        ratio1Button.setOnClickListener(this);
        ratio075Button.setOnClickListener(this);
        ratio05Button.setOnClickListener(this);
        speedButtons = new ArrayList<>();
        speed1xButton = findViewById(R.id.video_speed_one);
        speed2xButton = findViewById(R.id.video_speed_two);
        speed3xButton = findViewById(R.id.video_speed_three);
        speedButtons.add(speed1xButton);
        speedButtons.add(speed2xButton);
        speedButtons.add(speed3xButton);
        speed1xButton.setOnClickListener(this);
        speed2xButton.setOnClickListener(this);
        speed3xButton.setOnClickListener(this);
        castButton = findViewById(R.id.videoTotalControl);
        (orientationButton = findViewById(R.id.ori_cutup)).setOnClickListener(this);
        castButton.setOnClickListener(this);
        // Highlights the saved seek speed. A stored value of 1 to 3 maps to index 0 to 2.
        setVideoSpeedButton(ConfigPrefs.getForwardBackSpeed(appContext) - 1);
    }

    /**
     * Resets without the zero history record that reset writes.
     */
    public void resetWithoutRecord() {
        super.reset();
    }

    /**
     * Starts through the base class only, skipping onStateNormal, the pausedByUser reset, the
     * history lookup and the play report that startVideo adds.
     */
    public void startVideoWithoutRestore() {
        super.startVideo();
    }

    /**
     * Type 0 toggles and any other type only leaves fullscreen. Both do nothing in state 6.
     * Entering may pause for the first-time guide and may ask for storage permission before going
     * fullscreen.
     */
    public void toggleFullscreen(int type, boolean autoOrientation) {
        if (type == 0) {
            if (state == 6) {
                return;
            }
            if (screen == 1) {
                if (BrowserApplication.nightMode) {
                    FloatWindowHelper.display(appContext);
                }
                Jzvd.backPress();
                VideoPlayUtils.setFullscreenMode(appContext, false);
            } else {
                if (BrowserApplication.nightMode) {
                    FloatWindowHelper.hide(appContext);
                }
                fullscreenPending = false;
                if (autoOrientation) {
                    JZTextureView view = textureView;
                    // With autoOrientation, a video taller than wide gets orientation 1, and
                    // otherwise the system auto-rotate setting chooses 6 or 0. A missing setting
                    // counts as 0.
                    if (view != null && view.currentVideoHeight > view.currentVideoWidth) {
                        Jzvd.FULLSCREEN_ORIENTATION = 1;
                    } else {
                        int autoRotation;
                        try {
                            autoRotation = Settings.System.getInt(appContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                            autoRotation = 0;
                        }
                        if (autoRotation == 1) {
                            Jzvd.FULLSCREEN_ORIENTATION = 6;
                        } else {
                            Jzvd.FULLSCREEN_ORIENTATION = 0;
                        }
                    }
                }
                // Playback pauses here until the guide has been shown. The guide countdown in
                // handler resumes it.
                if (!AppConfig2.isVideoShowGuide(appContext)) {
                    pausePlayback();
                }
                AnalyticsHelper.onEventWithLabel(appContext, "video_click", "fullscreen");
                // When AppConfig2.tryIncrementVideoShowCount returns true, fullscreen waits for
                // the storage permission callback. Otherwise it happens at once.
                if (AppConfig2.tryIncrementVideoShowCount(appContext)) {
                    requestFullscreenPermission();
                } else {
                    gotoScreenFullscreen();
                    VideoPlayUtils.setFullscreenMode(appContext, true);
                }
            }
        } else {
            if (state == 6) {
                return;
            }
            Jzvd.backPress();
            VideoPlayUtils.setFullscreenMode(appContext, false);
        }
    }

    /**
     * The flag is 1 when the video is taller than wide and 0 otherwise, including when no texture
     * exists yet.
     */
    public void downloadVideo() {
        JZTextureView view = textureView;
        int landscape = view != null && view.currentVideoHeight > view.currentVideoWidth ? 1 : 0;
        DownloadVideoUtil.showDownloadDialog((Activity) appContext, jzDataSource.getCurrentUrl().toString(), jzDataSource.title, screen, landscape);
    }

    /**
     * Fullscreen mode is cleared in the preferences, and with loop mode on the retry button is
     * clicked to play again.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        VideoPlayUtils.setFullscreenMode(appContext, false);
        if (VideoLoopState.loopEnabled) {
            mRetryBtn.performClick();
        }
    }

    public boolean isAudioOnly() {
        boolean audio = false;
        try {
            JZDataSource dataSource = this.jzDataSource;
            if (dataSource != null && dataSource.getCurrentUrl() != null && this.jzDataSource.getCurrentUrl().toString().toLowerCase().contains(".mp3")) {
                audio = true;
            }
            return audio;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows only the start button, then redraws the icons for the state.
     */
    @Override
    public void changeUiToPauseClear() {
        setAllControlsVisiblity(4, 4, 0, 4, 4, 4, 4);
        updateStartImage();
    }

    /**
     * Makes the loading slot visible again, shows the top mask once on the first fullscreen, shows
     * the bottom lock view inline outside floating mode, and brings back the thumbnail.
     */
    public void resetControlState() {
        controlsState = 0;
        if (screen == 1 && fullscreenPending) {
            topBarMask.setVisibility(View.VISIBLE);
            fullscreenPending = false;
        }
        if (screen != 1 && !AppPreferences.isVideoKeepSuspends(appContext)) {
            bottomLockView.setVisibility(View.VISIBLE);
        }
        if (thumbImageView.getVisibility() == View.INVISIBLE) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted on the fullscreen button one second later, and only while that button exists.
     */
    public void restoreScreenModeDelayed() {
        ImageView button = this.fullscreenButton;
        if (button != null) {
            button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BrowserUtils.setOrientation((Activity) appContext, 3);
                }
            }, 1000L);
        }
    }

    /**
     * Restarts the shared timer. In floating mode outside fullscreen the 5 s task only hides the
     * floating panel, and otherwise the library's 5 s dismiss task runs.
     */
    @Override
    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        JzvdStd.DISMISS_CONTROL_VIEW_TIMER = new Timer();
        if (AppPreferences.isVideoKeepSuspends(appContext) && screen != 1) {
            controlsHidden = false;
            JzvdStd.DISMISS_CONTROL_VIEW_TIMER.schedule(new HideControlsTask(), 5000L);
        } else {
            JzvdStd.DismissControlViewTimerTask dismissTask = mDismissControlViewTimerTask = new JzvdStd.DismissControlViewTimerTask();
            JzvdStd.DISMISS_CONTROL_VIEW_TIMER.schedule(dismissTask, 5000L);
        }
    }

    /**
     * Receives every progress value but updates the cache bar at most once a second.
     */
    @Override
    public void onPlayProgress(int position) {
        if (System.currentTimeMillis() - lastProgressReportTime > 1000L) {
            lastProgressReportTime = System.currentTimeMillis();
            Object url = jzDataSource.getCurrentUrl();
            if (url != null) {
                cacheProgressBar.updateCacheProgress(url.toString(), position);
            }
        }
    }

    /**
     * Applies visibility per mode. The values are View constants, with 0 visible and 4 invisible.
     * Fullscreen locked only flips the lock button. Floating mode hides every base control and
     * toggles the floating panel. The loading slot always receives controlsState instead of
     * loadingVisibility.
     */
    @Override
    public void setAllControlsVisiblity(int topVisibility, int bottomVisibility, int startVisibility, int loadingVisibility, int posterVisibility, int bottomProgressVisibility, int retryVisibility) {
        int screen = this.screen;
        int visible = View.VISIBLE;
        if (screen == 1) {
            bottomPanel.setVisibility(View.GONE);
            if (screenLocked) {
                ImageView button = lockButton;
                // Each call while locked flips the lock button, so taps show and hide it while all
                // other controls stay hidden.
                button.setVisibility(button.getVisibility() == View.VISIBLE ? View.GONE : visible);
                lockButton.setImageResource(R.drawable.jz_icon_unlock);
            } else {
                lockButton.setVisibility(topVisibility == 4 ? View.GONE : View.VISIBLE);
                topRightButtons.setVisibility(topVisibility == 4 ? View.GONE : View.VISIBLE);
                if (isAudioOnly()) {
                    downloadButton.setVisibility(View.GONE);
                } else {
                    downloadButton.setVisibility(topVisibility == 4 ? View.GONE : View.VISIBLE);
                }
                moreButton.setVisibility(View.VISIBLE);
                lockButton.setImageResource(R.drawable.jz_icon_lock);
                super.setAllControlsVisiblity(topVisibility, bottomVisibility, startVisibility, controlsState, posterVisibility, bottomProgressVisibility, retryVisibility);
                if (topVisibility == 4 && speedPanel.getVisibility() == View.VISIBLE) {
                    speedPanel.setVisibility(View.GONE);
                }
                bottomLockView.setVisibility(View.GONE);
                setPanelVisibility(View.GONE);
            }
        } else if (AppPreferences.isVideoKeepSuspends(appContext)) {
            // A visible panel that was marked hidden by a tap or the timer is hidden now.
            // Otherwise it is shown and the 5 s hide timer restarts.
            if (floatControlPanel.getVisibility() == View.VISIBLE && controlsHidden) {
                setPanelVisibility(View.GONE);
            } else {
                setPanelVisibility(View.VISIBLE);
                startDismissControlViewTimer();
            }
            lockButton.setVisibility(View.GONE);
            bottomLockView.setVisibility(View.GONE);
            topRightButtons.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            speedPanel.setVisibility(View.GONE);
            super.setAllControlsVisiblity(4, 4, 4, 4, 4, 4, 4);
        } else {
            // Inline player: the bottom lock view follows the top visibility directly, while the
            // capture and more buttons never show here.
            setPanelVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            super.setAllControlsVisiblity(topVisibility, bottomVisibility, startVisibility, controlsState, posterVisibility, bottomProgressVisibility, retryVisibility);
            bottomLockView.setVisibility(topVisibility);
            topRightButtons.setVisibility(topVisibility == 4 ? View.GONE : View.VISIBLE);
            bottomPanel.setVisibility(topVisibility == 4 ? View.GONE : visible);
            downloadButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            if (topVisibility == 4 && speedPanel.getVisibility() == View.VISIBLE) {
                speedPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setScreenNormal() {
        // Undoes the fullscreen layout: it closes the more panel, goes back to the system
        // brightness, shrinks the buttons, and hides the orientation icon.
        super.setScreenNormal();
        if (moreMenuPanel.getVisibility() == View.VISIBLE) {
            ViewAnimUtils.toggleSlideHorizontal(moreMenuPanel, false);
        }
        lockButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams speedParams = (RelativeLayout.LayoutParams) speedLabel.getLayoutParams();
        speedParams.rightMargin = WebUtils.dpToPx(appContext, 16);
        speedLabel.setLayoutParams(speedParams);
        moreButton.setVisibility(View.GONE);
        fullscreenButton.setImageResource(R.drawable.jz_icon_full);
        VideoPlayUtils.setFullscreenMode(appContext, false);
        resetScreenBrightness();
        adjustControlSizesSmall();
        titleTextView.setPadding(BrowserUtils.dpToPxRounded(29), 0, BrowserUtils.dpToPxRounded(12), 0);
        orientationButton.setVisibility(View.INVISIBLE);
        // A pinch zoom in fullscreen is reset when returning to the small player
        if (ratioResetPending) {
            // Any pinch made since entering fullscreen resets the zoom to 1.0 and highlights the
            // 1.0 button, at index 2.
            setRatio(1.0);
            videoRatio = 1.0;
            setVideoSizeButton(2);
        }
        // In floating mode the base controls are hidden at once, since the floating panel replaces
        // them.
        if (AppPreferences.isVideoKeepSuspends(appContext)) {
            bottomLockView.setVisibility(View.GONE);
            setAllControlsVisiblity(4, 4, 4, 4, 4, 4, 4);
        } else {
            bottomLockView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the lock and bottom panels at once. The rest of the controls, and the speed panel,
     * hide only in states other than 0, 6 and 7, and hideControls runs on the next frame.
     */
    public void hideControlPanels() {
        lockButton.setVisibility(View.INVISIBLE);
        bottomPanel.setVisibility(View.GONE);
        bottomLockView.setVisibility(View.GONE);
        int state = this.state;
        if (state != 0 && state != 7 && state != 6) {
            post(() -> hideControls());
        }
        int currentState = state;
        if (currentState != 0 && currentState != 7 && currentState != 6) {
            speedPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUp(JZDataSource dataSource, int screen, Class mediaInterfaceClass) {
        // After the base setup the button icon and stored fullscreen mode follow screen 1 or 0,
        // the saved speed is shown, and the download icon is updated for the page URL.
        super.setUp(dataSource, screen, mediaInterfaceClass);
        batteryTimeLayout.setVisibility(View.GONE);
        if (screen == 1) {
            fullscreenButton.setImageResource(R.drawable.jz_icon_fulldis);
            VideoPlayUtils.setFullscreenMode(appContext, true);
        } else if (screen == 0) {
            fullscreenButton.setImageResource(R.drawable.jz_icon_full);
            VideoPlayUtils.setFullscreenMode(appContext, false);
        }
        float speed = VideoPlayUtils.getPlaySpeed(appContext);
        speedLabel.setText(String.valueOf(speed));
        updateDownloadIcon();
    }

    // Resizes the float window, keeping 16:9 within the allowed bounds
    @Override
    public void onScaled(float dx, float dy, @NonNull MotionEvent event) {
        // Returns at once outside floating mode. The drag axis that grows more relative to 16:9
        // leads. Example: a 640x360 window dragged dx 160, dy 10 gives 90 > 10, so width leads:
        // 800x450. With dx 16 and dy 30 height leads: 390 high and 693 wide.
        scaling = true;
        if (!AppPreferences.isVideoKeepSuspends(appContext)) {
            return;
        }
        float expectedHeight = 9.0F * dx / 16.0F;
        // When both axes match 16:9 exactly, neither branch runs and the previous scaled size is
        // kept.
        if (expectedHeight > dy) {
            scaledHeight = (scaledWidth = (int) (windowParams.width + dx)) * 9 / 16;
        } else if (expectedHeight < dy) {
            scaledWidth = (scaledHeight = (int) (windowParams.height + dy)) * 16 / 9;
        }
        // Each axis is clamped on its own, so a clamped width need not keep 16:9 with an unclamped
        // height.
        int width = scaledWidth;
        int maxWidth = maxWindowWidth;
        if (width > maxWidth) {
            scaledWidth = maxWidth;
        } else {
            int minWidth = minWindowWidth;
            if (width < minWidth) {
                scaledWidth = minWidth;
            }
        }
        int height = scaledHeight;
        int maxHeight = maxWindowHeight;
        if (height > maxHeight) {
            scaledHeight = maxHeight;
        } else {
            int minHeight = minWindowHeight;
            if (height < minHeight) {
                scaledHeight = minHeight;
            }
        }
        // The saved position is re-read so that a resize never moves the window, and the new size
        // is stored for the next floating window.
        windowParams.y = AppPreferences.getVideoPipY(appContext);
        windowParams.x = AppPreferences.getVideoPipX(appContext);
        WindowManager.LayoutParams params = windowParams;
        params.width = scaledWidth;
        int newHeight = params.height = scaledHeight;
        AppPreferences.setVideoPipHeight(appContext, newHeight);
        AppPreferences.setVideoPipWidth(appContext, scaledWidth);
        View parent = (View) getParent();
        windowManager.updateViewLayout(parent, windowParams);
        scaling = false;
    }

    /**
     * Speed changes need API 23, so below it the speed label is hidden. Clips of 30 s or less also
     * disable the seek bar. A 45 s clip shows the label and enables seeking.
     */
    public void updateSeekEnabled(int durationSeconds) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            speedLabel.setVisibility(View.INVISIBLE);
            return;
        }
        if (durationSeconds > 30) {
            speedLabel.setVisibility(View.VISIBLE);
            progressBar.setEnabled(true);
        } else {
            speedLabel.setVisibility(View.INVISIBLE);
            progressBar.setEnabled(false);
        }
    }

    /**
     * Calls the base progress update only, bypassing the listener and the first-progress check in
     * onProgress.
     */
    public void callProgressUpdate(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }

    /**
     * Besides answering, it always shows the unlock icon, shows the lock button in fullscreen and
     * restarts the auto-hide timer. It returns true only when fullscreen and locked.
     */
    public boolean isLockedFullscreen() {
        boolean locked = false;
        try {
            lockButton.setImageResource(R.drawable.jz_icon_unlock);
            if (screen == 1) {
                lockButton.setVisibility(View.VISIBLE);
            }
            startDismissControlViewTimer();
            if (screen == 1 && screenLocked) {
                locked = true;
            }
            return locked;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onStatePause() {
        // A paused player keeps its controls on screen, because the auto-hide timer is cancelled
        // after the base pause.
        super.onStatePause();
        cancelDismissControlViewTimer();
    }

    /**
     * Shown only when getNetworkConnected returns null. A MyFullScreenJzvdStd hides the
     * play-in-web button and centers retry. Other players show both, with retry left of the
     * divider.
     */
    public void showNetworkTip() {
        if (BrowserUtils.getNetworkConnected(appContext) != null) {
            return;
        } else {
            networkTipView.setVisibility(View.VISIBLE);
            if (this instanceof MyFullScreenJzvdStd) {
                networkExitButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) continuePlayButton.getLayoutParams();
                btnParams.removeRule(RelativeLayout.LEFT_OF);
                btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                networkExitButton.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) continuePlayButton.getLayoutParams();
                btnParams.addRule(RelativeLayout.LEFT_OF, R.id.load_video_timeout_layout_line);
                btnParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }
        }
    }

    /**
     * Posts a replay event only when history holds a video for the current page that differs from
     * the one loaded. It needs historyDao from startVideo.
     */
    public void checkVideoReplay() {
        try {
            if (mediaInterface != null && jzDataSource != null) {
                UiController controller = this.uiController;
                if (controller != null) {
                    String videoUrl = historyDao.resolveVideoUrl(controller.getCurrentTab().webView.getUrl());
                    if (!TextUtils.isEmpty(videoUrl) && !jzDataSource.getCurrentUrl().equals(videoUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", videoUrl);
                        BundleEvent.postWithBundle("onCkeckVideoUrlReplay", bundle);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null network answer shows the timeout tip instead of a dialog, false shows the base Wi-Fi
     * dialog, and true shows nothing.
     */
    @Override
    public void showWifiDialog() {
        Boolean isConnected = BrowserUtils.getNetworkConnected(appContext);
        if (isConnected == null) {
            showNetworkTip();
        } else if (!isConnected) {
            super.showWifiDialog();
        }
    }

    /**
     * A user or network pause also saves the position, but only once past the first second.
     */
    public void pausePlayback() {
        JZMediaInterface media = mediaInterface;
        if (media != null) {
            media.pause();
        }
        onStatePause();
        saveCurrentPlayRecord(true);
    }

    @Override
    public void setScreenFullscreen() {
        // Sets up the fullscreen layout. In floating mode the base controls are shown and the hide
        // timer started. The capture button shows only for video. The buttons grow and the saved
        // brightness comes back.
        super.setScreenFullscreen();
        lockButton.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
        setPanelVisibility(View.GONE);
        if (AppPreferences.isVideoKeepSuspends(appContext)) {
            centerPlayLayout.setVisibility(View.VISIBLE);
            setAllControlsVisiblity(0, 0, 4, 4, 4, 4, 4);
            startDismissControlViewTimer();
        }
        if (isAudioOnly()) {
            downloadButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams albumArtParams = new RelativeLayout.LayoutParams(albumArt.getLayoutParams());
            albumArtParams.width = BrowserUtils.dpToPxRounded(174);
            albumArtParams.height = BrowserUtils.dpToPxRounded(174);
            albumArtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumArt.setLayoutParams(albumArtParams);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams speedParams = (RelativeLayout.LayoutParams) speedLabel.getLayoutParams();
        speedParams.rightMargin = WebUtils.dpToPx(appContext, 59);
        speedLabel.setLayoutParams(speedParams);
        moreButton.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(R.drawable.jz_icon_fulldis);
        VideoPlayUtils.setFullscreenMode(appContext, true);
        batteryTimeLayout.setVisibility(View.GONE);
        boolean guideShown = AppConfig2.isVideoShowGuide(appContext);
        // First fullscreen shows the gesture guide for a few seconds
        if (screen == 1 && !guideShown) {
            // The first fullscreen ever shows the gesture guide, persists that it was shown, and
            // starts the countdown unless one is already running. Later entries hide a guide still
            // visible.
            hintOverlay.setVisibility(View.VISIBLE);
            if (!hintVisible) {
                handler.sendEmptyMessage(msgHideHint);
            }
            AppConfig2.setVideoShowGuide(appContext, true);
            hintVisible = true;
        } else if (hintOverlay.getVisibility() == View.VISIBLE) {
            hintOverlay.setVisibility(View.GONE);
        }
        restoreBrightness();
        adjustControlSizesLarge();
        bottomLockView.setVisibility(View.GONE);
        titleTextView.setPadding(BrowserUtils.dpToPxRounded(12), 0, BrowserUtils.dpToPxRounded(12), 0);
        // Refreshes the orientation icon and clears ratioResetPending 300 ms after this layout.
        handler.sendEmptyMessageDelayed(msgRestoreOrientationIcon, 300L);
    }

    /**
     * With true the record is written only past 1000 ms of playback, so an early pause leaves a
     * stored resume point untouched. False always writes the current position.
     */
    public void saveCurrentPlayRecord(boolean onlyAfterStart) {
        try {
            JZMediaInterface media = mediaInterface;
            if (media != null && jzDataSource != null && uiController != null && (media.getCurrentPosition() > 1000L || !onlyAfterStart)) {
                WebVideBean videoInfo = new WebVideBean();
                videoInfo.setTitle(uiController.getCurrentTab().webView.getTitle());
                videoInfo.setPageUrl(uiController.getCurrentTab().webView.getUrl());
                videoInfo.setVideoUrl(jzDataSource.getCurrentUrl().toString());
                videoInfo.setPlayTime(mediaInterface.getCurrentPosition());
                historyDao.save(videoInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        // The speed tip is redrawn only outside fullscreen, where this playing-clear layout
        // applies.
        super.changeUiToPlayingClear();
        updateStartImage();
        if (screen != 1) {
            setTv2xSpeedType(speedMode);
        }
    }

    @Override
    public void onError(int what, int extra) {
        // After the base error handling a stats report of kind 3 is sent for the current page, and
        // failures are only printed.
        super.onError(what, extra);
        try {
            UiController controller = this.uiController;
            if (controller != null) {
                String pageUrl = controller.getCurrentTab().webView.getUrl();
                VideoStatsReporter.report(appContext, 3, pageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // After the base update every progress goes to the listener. On the first progress after
        // onStateNormal, playback pauses if getNetworkConnected answers false, and a stats report
        // of kind 2 is sent.
        super.onProgress(progress, position, duration);
        if (progressChangedListener != null) {
            progressChangedListener.onPlayProgress(progress);
        }
        try {
            if (firstStateChange) {
                Boolean isConnected = BrowserUtils.getNetworkConnected(appContext);
                if (isConnected != null && !isConnected) {
                    pausePlayback();
                }
                firstStateChange = false;
                UiController controller = this.uiController;
                if (controller != null) {
                    String pageUrl = controller.getCurrentTab().webView.getUrl();
                    VideoStatsReporter.report(appContext, 2, pageUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        // The zero record is written before the base reset, while the data source and uiController
        // are still readable.
        saveCurrentVideoRecord();
        super.reset();
    }

    /**
     * Flips the keep-floating preference and posts the replay check 100 ms later when leaving
     * floating mode, or 600 ms later when entering it. The delay is chosen before the flip.
     */
    public void toggleFloatWindow() {
        uiController.setLoading(true);
        int delay = AppPreferences.isVideoKeepSuspends(appContext) ? 100 : 600;
        Context context = appContext;
        AppPreferences.setVideoKeepSuspends(context, !AppPreferences.isVideoKeepSuspends(context));
        handler.sendEmptyMessageDelayed(msgCheckReplay, delay);
    }

    /**
     * Must be called before any floating feature: the drag, resize and fullscreen moves all use
     * this manager and these parameters without null checks.
     */
    public void setWindowParams(WindowManager.LayoutParams params, WindowManager manager) {
        windowManager = manager;
        windowParams = params;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // The album art is hidden whenever the base class shows its normal layout.
        albumArt.setVisibility(View.GONE);
    }

    public void callSuperOnRestore() {
        // Runs the base normal-state handling only, skipping the history write and the
        // first-progress flag reset of onStateNormal.
        super.onStateNormal();
    }

    @Override
    public void gotoScreenFullscreen() {
        try {
            // In floating mode the container is detached from the window manager and this view
            // from the container. cloneAJzvd then gets that container, and the container is pushed
            // on CONTAINER_LIST for gotoScreenNormal, before the view is added to the decor view
            // at full size.
            if (AppPreferences.isVideoKeepSuspends(appContext) && !inFullscreenTransition) {
                // Move the player from the float window into the activity
                View win = (View) getParent();
                windowManager.removeView(win);
                ViewGroup parent = (ViewGroup) getParent();
                parent.removeView(this);
                cloneAJzvd(parent);
                Jzvd.CONTAINER_LIST.add(parent);
                ((ViewGroup) cn.jzvd.JZUtils.scanForActivity(getContext()).getWindow().getDecorView())
                        .addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setScreenFullscreen();
                cn.jzvd.JZUtils.hideStatusBar(getContext());
                cn.jzvd.JZUtils.setRequestedOrientation(getContext(), Jzvd.FULLSCREEN_ORIENTATION);
            } else {
                super.gotoScreenFullscreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void completeKeepingScreenMode() {
        // Runs the base completion without clearing the stored fullscreen mode, then replays when
        // loop mode is on.
        super.onAutoCompletion();
        if (VideoLoopState.loopEnabled) {
            mRetryBtn.performClick();
        }
    }

    public void showClearHistoryDialog() {
        // Both buttons post the sticky "gson_SystemUI" event. Confirm deletes each listed entry by
        // its page URL, empties the list and closes the panel. Without historyDao nothing is
        // deleted.
        ActionDialog actionDialog = new ActionDialog(appContext, new ActionDialog.ActionListener() {
            @Override
            public void onCancel() {
                EventBus.getDefault().postSticky("gson_SystemUI");
            }

            @Override
            public void onConfirm() {
                EventBus.getDefault().postSticky("gson_SystemUI");
                if (historyDao == null) {
                    return;
                }
                try {
                    List list = historyAdapter.getItems();
                    for (int i = 0; i < list.size(); i++) {
                        historyDao.deleteByUrl(((WebVideBean) list.get(i)).getPageUrl());
                    }
                    historyAdapter.clearItems();
                    ViewAnimUtils.toggleSlideHorizontal(historyListLayout, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, R.style.Theme_MyDialog_ActionDialog);
        actionDialog.setDialogTitle(appContext.getString(R.string.dialog_message));
        actionDialog.setCancelText("取消");
        actionDialog.setConfirmText("确认");
        actionDialog.setCancelable(true);
        actionDialog.show();
        actionDialog.showResult();
    }

    @Override
    public void changeUiToPlayingShow() {
        // Shows the top, bottom and bottom progress controls, then redraws the icons.
        setAllControlsVisiblity(0, 0, 4, 4, 4, 0, 4);
        updateStartImage();
    }

    @Override
    public void dissmissControlView() {
        // Deferred with post so that the hiding runs on the UI thread even when called from a
        // timer.
        post(() -> hideControlsIfLocked());
    }

    @Override
    public void startVideo() {
        // Order matters: onStateNormal resets the first-progress flag before playback starts, and
        // loadSavedPlayTime runs after super.startVideo so that seekToInAdvance is ready for
        // onStatePlaying. Report failures are ignored.
        onStateNormal();
        pausedByUser = false;
        super.startVideo();
        loadSavedPlayTime();
        try {
            UiController controller = this.uiController;
            if (controller != null) {
                PlayReportHelper.report(appContext, 2, 1, controller.getCurrentTab().webView.getUrl());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }

    @Override
    public void setBufferProgress(int value) {
    }

    /**
     * Runs on the Timer thread, so the work is posted to the view's UI thread. It marks the panel
     * hidden and makes it invisible.
     */
    public class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            MyJzvdStd.this.post(new Runnable() {
                @Override
                public void run() {
                    controlsHidden = true;
                    setPanelVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Binds the speed options by position. The map must hold keys 0 to size minus 1, because both
     * binding and selection call get with a list position.
     */
    class SpeedAdapter extends RecyclerView.Adapter<SpeedViewHolder> {
        private HashMap<Integer, WebVideoDoubleSpeed> speedMap;
        private LayoutInflater inflater;

        public SpeedAdapter(HashMap<Integer, WebVideoDoubleSpeed> data) {
            speedMap = data;
            inflater = LayoutInflater.from(appContext);
        }

        /**
         * The panel closes and the hide timer restarts even when the player refuses the speed,
         * which only shows a toast. On success the label and saved speed change, only the chosen
         * position keeps bgId 1, and the list redraws.
         */
        private void onSpeedSelected(Float speed, int position, View view) {
            BrowserUtils.logEvent("video_speedchange");
            startDismissControlViewTimer();
            speedPanel.setVisibility(View.GONE);
            JZMediaInterface media = mediaInterface;
            if (media != null) {
                if (((JZMediaExo) media).trySetSpeed(speed)) {
                    speedLabel.setText(String.valueOf(speed));
                    VideoPlayUtils.saveSpeed(appContext, speed);
                    for (int i = 0; i < speedOptions.size(); i++) {
                        if (position == i) {
                            speedOptions.get(i).setBgId(1);
                        } else {
                            speedOptions.get(i).setBgId(0);
                        }
                    }
                    setSpeedMap(speedOptions);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(appContext, "不支持改变倍速", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty map shows no items.
            HashMap<Integer, WebVideoDoubleSpeed> map = speedMap;
            if (map != null && map.size() != 0) {
                return speedMap.size();
            }
            return 0;
        }

        @Override
        @NonNull
        public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_video_speed, parent, false);
            return new SpeedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
            // Only the first item shows its divider. bgId 1 marks the selected speed. The click
            // captures this position, which is what onSpeedSelected marks.
            HashMap<Integer, WebVideoDoubleSpeed> map = speedMap;
            if (map != null && map.size() != 0) {
                if (position == 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                int bgId = speedMap.get(position).getBgId();
                WebVideoDoubleSpeed data = speedMap.get(position);
                if (bgId == 1) {
                    holder.speedContainer.setBackgroundResource(R.color.video_speed_item_selected);
                } else {
                    holder.speedContainer.setBackgroundResource(R.drawable.video_speed_item_bg);
                }
                Float speed = data.getSpeed();
                holder.speedText.setText(String.valueOf(speed));
                holder.speedText.setOnClickListener(view -> onSpeedSelected(speed, position, view));
            }
        }

        public void setSpeedMap(HashMap<Integer, WebVideoDoubleSpeed> data) {
            speedMap = data;
        }
    }

    class SpeedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the divider, the speed text and the background container of one speed item.
         */
        private View divider;
        private TextView speedText;
        private LinearLayout speedContainer;

        public SpeedViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.item_video_speed_line1);
            speedText = view.findViewById(R.id.item_video_speed_tv);
            speedContainer = view.findViewById(R.id.relative_item_bg);
        }
    }
}

package com.cy.browser.novel.aloud;

import android.app.Activity;
import android.media.AudioManager;

/**
 * 朗读开始前的准备：音量键调的是朗读的音量
 */
public class AloudHelper {

    public static void prepare(Activity activity) {
        if (activity != null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}

package com.cy.browser.view;

import android.media.PlaybackParams;
import android.os.Build;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media class the player is set up with (AppConfig.getScreenType): the library's MediaPlayer media,
 * plus a speed change that tells whether it took (the speed menu and the long-press 2x check it).
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    public boolean trySetSpeed(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mediaPlayer == null) {
            return false;
        }
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

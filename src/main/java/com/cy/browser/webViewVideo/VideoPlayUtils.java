package com.cy.browser.webViewVideo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

// The player's saved speed and fullscreen flag, and its speed menu
public class VideoPlayUtils {
    private static final float[] SPEEDS = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F};
    private static float currentSpeed = 1.0F;

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("video_play", Context.MODE_PRIVATE);
    }

    public static float getPlaySpeed(Context context) {
        currentSpeed = getPrefs(context).getFloat("play_speed", 1.0F);
        return currentSpeed;
    }

    public static void saveSpeed(Context context, Float speed) {
        currentSpeed = speed;
        getPrefs(context).edit().putFloat("play_speed", speed).apply();
    }

    public static void setFullscreenMode(Context context, boolean fullscreen) {
        getPrefs(context).edit().putBoolean("fullscreen", fullscreen).apply();
    }

    public static HashMap<Integer, WebVideoDoubleSpeed> getSpeedOptions() {
        HashMap<Integer, WebVideoDoubleSpeed> options = new HashMap<>();
        for (int i = 0; i < SPEEDS.length; i++) {
            options.put(i, new WebVideoDoubleSpeed(SPEEDS[i], SPEEDS[i] == currentSpeed ? 1 : 0));
        }
        return options;
    }
}

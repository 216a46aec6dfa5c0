package com.ld.app.yiliubagame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game centre's preferences: page state, shortcut records and the portal host.
 */
public class PreferenceStore {

    private static PreferenceStore instance;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("ld_yiliuba_game", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean hasShortcutRecord(String url) {
        return prefs.getBoolean("shortcut_" + url, false);
    }

    public void addShortcutRecord(String url) {
        prefs.edit().putBoolean("shortcut_" + url, true).apply();
    }

    /** Host (and port) of the game portal: the "host" setting, else the system property game.portal.host. */
    public String getHost() {
        return prefs.getString("host", System.getProperty("game.portal.host", "portal.example"));
    }
}

package com.ld.app.yiliubagame.util;

import android.content.Context;

/**
 * Games played lately: one entry per game id, holding the time it was last played.
 */
public class RecentGameStore {

    /** Saves "gameId|time". */
    public static void saveRecentGame(Context context, String value) {
        int bar = value.indexOf('|');
        context.getSharedPreferences("ld_yiliuba_recent_games", Context.MODE_PRIVATE).edit()
                .putString(value.substring(0, bar), value.substring(bar + 1)).apply();
    }
}

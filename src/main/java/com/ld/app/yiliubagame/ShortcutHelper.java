package com.ld.app.yiliubagame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Desktop shortcuts to games. A shortcut's id is the game's URL and its label the game's title;
 * it opens the game centre on that URL.
 */
public class ShortcutHelper {

    /** Whether a pinned shortcut has this title or URL. */
    public static boolean hasShortcut(Context context, String titleOrUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (ShortcutInfo info : context.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
                if (titleOrUrl.equals(info.getId()) || titleOrUrl.contentEquals(info.getShortLabel())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Asks the launcher for a shortcut; the app icon stands for the cover image, which is not fetched. */
    public static void addShortcut(Context context, String title, String url, String iconUrl, int type) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("url", url);
        intent.putExtra("isShortCut", type);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, url)
                .setShortLabel(title)
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_launcher))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}

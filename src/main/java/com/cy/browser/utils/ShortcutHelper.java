/*
 * Places launcher shortcuts by sending the INSTALL_SHORTCUT broadcast and records each one in the
 * "config" SharedPreferences, so each is sent at most once. createShortcut first handles the main
 * shortcut, which opens BrowserActivity the way the app icon does. It then handles a second
 * shortcut carrying a fixed url extra, which is sent only while isFlagged reports the review state
 * "1" for the installed version. The "shortcut" and "bdshortcut" flags are written right after
 * each broadcast.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;

import com.cy.browser.BrowserActivity;
import com.cy.browser.R;

public class ShortcutHelper {
    private Context context;

    public ShortcutHelper(Context context) {
        this.context = context;
    }
    /**
     * Uses the MAIN action with the LAUNCHER category and targets BrowserActivity, so the shortcut
     * starts the app the same way its launcher icon does.
     */
    private Intent createLauncherIntent(Context context) {
        Intent shortcut = new Intent("android.intent.action.MAIN");
        shortcut.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        shortcut.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        shortcut.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcut.setClass(context, BrowserActivity.class);
        return shortcut;
    }

    /**
     * Looks up the installed versionName and asks ConfigPrefs for its review state. Any exception,
     * including a null state or a missing package, yields false.
     */
    public boolean isFlagged() {
        boolean flagged = false;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            String ver = info.versionName;
            String status = ConfigPrefs.getReviewState(context, ver);
            flagged = status.equals("1");
        }catch (Exception e){}
        return flagged;
    }

    public boolean isBdShortcutCreated() {
        SharedPreferences prefs = context.getSharedPreferences("config", 0);
        return prefs.getBoolean("bdshortcut", false);
    }

    public void createShortcut(String shortcutName) {
        try {
            // isShortcutCreated returns true on some brand checks no matter what is stored, so on
            // those devices this broadcast is never sent.
            if (!isShortcutCreated()) {
                Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);


                Parcelable icon = Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), R.mipmap.ic_launcher);

                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);

                // Setting "duplicate" to false asks the launcher not to add a second shortcut with
                // the same name.
                addShortcutIntent.putExtra("duplicate", false);

                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));

                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, createLauncherIntent(context));

                context.sendBroadcast(addShortcutIntent);

                // The flag is written only after the broadcast call returns; if anything above
                // throws, the catch below skips both this step and the second shortcut.
                markShortcutCreated();
            }



            // Sent once, and only when the review state for this version is "1".
            if (!isBdShortcutCreated() && isFlagged()) {

                Intent shortcut2 = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                shortcut2.putExtra("duplicate", false);
                shortcut2.putExtra(Intent.EXTRA_SHORTCUT_NAME, "\u767e\u5ea6");

                Parcelable icon2 = Intent.ShortcutIconResource.fromContext(context, R.mipmap.icon_bd);

                shortcut2.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon2);

                Intent shortcutIntent2 = new Intent(context, BrowserActivity.class);
                shortcutIntent2.putExtra("url", "http://m.baidu.com/s?from=BAIDU_FROM_ID");

                shortcut2.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent2);

                context.sendBroadcast(shortcut2);

                markBdShortcutCreated();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markShortcutCreated() {
        // commit writes synchronously, so the flag is stored before the method returns.
        context.getSharedPreferences("config", 0).edit().putBoolean("shortcut", true).commit();
    }

    public void markBdShortcutCreated() {
        context.getSharedPreferences("config", 0).edit().putBoolean("bdshortcut", true).commit();
    }

    public boolean isShortcutCreated() {
        // On these vendors the shortcut is treated as already present
        if (DeviceInfo.isXiaomi() || DeviceInfo.isHuawei() || DeviceInfo.isMeizu()) {
            return true;
        }
        return context.getSharedPreferences("config", 0).getBoolean("shortcut", false);
    }

}

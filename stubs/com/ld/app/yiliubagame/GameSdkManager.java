/*
 * Stand-in for the game platform's SDK host (ads, share, login, pay), which cannot be had here.
 * No host is installed: getListener() answers null, so the game pages get no ad, no share,
 * no login and no payment, and PlayActivity goes on without them.
 */
package com.ld.app.yiliubagame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class GameSdkManager {

    private static final GameSdkManager INSTANCE = new GameSdkManager();

    public static GameSdkManager getInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return null;
    }

    public interface Listener {
        void share(Activity activity, int flag, String title, String desc, String webPageUrl, String imageUrl, String from);

        void showSpot(String code, WebView webView);

        void showBanner(String code, boolean owntravling, boolean open, WebView webView);

        void showRewardVideo(String code, Activity activity);

        void showRewardVideoLoading(String toast, WebView webView, Activity activity);

        void showSplash(String url);

        void startGame();

        void launchAd(Activity activity, WebView webView, int gameId, String title, String imgUrl);

        void onLoginInfo(Bundle data);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onActivityFinished(Activity activity);
    }
}

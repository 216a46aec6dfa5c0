/*
 * Declares the hooks an activity forwards to its controller: lifecycle steps, activity and
 * permission results, configuration changes, key and touch dispatch, new intents and a few browser
 * actions such as loading a url, reloading and switching tabs. The boolean results of onKeyDown
 * and dispatchTouchEvent let the implementer report whether it consumed the event.
 */
package com.cy.browser.core.controller;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.cy.browser.event.VideoTaskEvent;

public interface ActivityCallbacks {

    void  onCreate();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onConfigChanged(Configuration newConfig);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void showDownloadBadge();

    void initTabs(Intent intent);

    void onReload();

    void onTabChanged(VideoTaskEvent event);

    void onSaveInstanceState(Bundle outState);

    void onFinish();

    void onPause();

    void onResume();

    void onStart();

    void onNewIntent(Intent intent);

    void loadUrl(String url);

    boolean dispatchTouchEvent(MotionEvent ev);

    void onStop();

    void onDestroyView();

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}

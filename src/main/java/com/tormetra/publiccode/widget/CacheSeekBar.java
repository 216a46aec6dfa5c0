package com.tormetra.publiccode.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's seek bar: its second bar shows how far each video has been played through the cache.
 * cacheMap (video url to progress 0-100) is emptied when the video cache is cleared.
 */
public class CacheSeekBar extends SeekBar {

    public static Map<String, Integer> cacheMap = new HashMap<>();

    public CacheSeekBar(Context context) {
        super(context);
    }

    public CacheSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateCacheProgress(String url, int progress) {
        Integer cached = cacheMap.get(url);
        if (cached == null || progress > cached) {
            cached = progress;
            cacheMap.put(url, cached);
        }
        setSecondaryProgress(cached);
    }
}

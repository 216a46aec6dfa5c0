package com.tormetra.publiccode.util;

import com.tormetra.publiccode.interfaces.PositionCallback;
import com.tormetra.publiccode.interfaces.ProgressCallback;

/**
 * 账号事件回调的中转
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private PositionCallback adListener;
    private ProgressCallback adCallback;

    public static AdManager getInstance() {
        return instance;
    }

    public void setAdListener(PositionCallback adListener) {
        this.adListener = adListener;
    }

    public void setAdCallback(ProgressCallback adCallback) {
        this.adCallback = adCallback;
    }

    public ProgressCallback getAdCallback() {
        return adCallback;
    }
}

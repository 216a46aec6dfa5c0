package com.cy.browser.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cy.browser.core.controller.Controller;
import com.cy.browser.entity.SearchHint;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.media.MediaScanHelper;

import org.adblockplus.libadblockplus.R;

public class ControllerHandler {
    private Handler handler;
    private static ControllerHandler instance;
    private Controller controller;
    private Context context;

    private ControllerHandler(Controller controller, Context context) {
        this.controller = controller;
        this.context = context;
        this.handler = new Handler(this.context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2131361796: {
                        Toast.makeText(ControllerHandler.this.context, ControllerHandler.this.context.getString(R.string.downloadmessage_startdownload), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 2131361797: {
                        ControllerHandler.this.controller.getFragmentView().closeSearchScreen();
                        break;
                    }
                    case 2131361798: {
                        ConfigPrefs.setShowImgNotice(ControllerHandler.this.context, true);
                        SearchHint searchHint = (SearchHint) msg.obj;
                        Toast.makeText(ControllerHandler.this.context, ControllerHandler.this.context.getString(R.string.captureimage_toast), Toast.LENGTH_SHORT).show();
                        MediaScanHelper.scanFile(ControllerHandler.this.context, DeviceInfo.appDataDir + searchHint.getQuery());
                        ControllerHandler.this.controller.showDownloadBadge();
                        break;
                    }
                    case 2131361801: {
                        ControllerHandler.this.controller.saveTabs();
                        break;
                    }
                    case 2131361802: {
                        ControllerHandler.this.controller.release();
                        break;
                    }
                    case 2131361803: {
                        ControllerHandler.this.controller.getFragmentView().resetBackPress();
                        break;
                    }
                }
            }
        };
    }

    public static void init(Controller controller, Context context) {
        if (instance == null) {
            instance = new ControllerHandler(controller, context);
        } else {
            instance.controller = controller;
            instance.context = context;
        }
    }

    public static ControllerHandler getInstance() {
        return instance;
    }

    public void sendDelayedMessage(int msgType, long after) {
        handler.sendEmptyMessageDelayed(msgType, after);
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendEmptyMessage(int msgType) {
        handler.sendEmptyMessage(msgType);
    }
}

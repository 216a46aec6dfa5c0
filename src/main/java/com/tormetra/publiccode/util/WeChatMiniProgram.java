/*
 * Lazily creates one object that registers the app with the WeChat SDK and launches mini programs.
 * getInstance stores the context before touching Holder, so the private constructor, run once when
 * Holder first loads, can read the app id resource and register it. Later calls only replace the
 * context used for toasts.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.widget.Toast;

import com.tormetra.publiccode.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 App 跳转微信小程序助手
 */
public class WeChatMiniProgram {
    private static Context appContext;
    public IWXAPI wxApi;

    private static class Holder {
        private static final WeChatMiniProgram instance = new WeChatMiniProgram();
    }

    public static WeChatMiniProgram getInstance(Context appContext) {
        WeChatMiniProgram.appContext = appContext;
        // The first call must pass a usable context, since it triggers construction.
        return WeChatMiniProgram.Holder.instance;
    }

    /**
     * 跳转到微信小程序
     * @param userName 小程序原始id（gh_xxxxxxxx）
     * @param path 跳转页面路径
     */
    public void launchMiniProgram(String userName,String path) {
        // If WeChat is missing, only a toast shows and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(appContext, "您的设备未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            // 跳转小程序版本类型
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxApi.sendReq(req);
        }
    }


    private WeChatMiniProgram() {
        // 从资源载入AppID
        String wxAppId = appContext.getString(R.string.weixin_appid);
        //  注册到微信
        wxApi = WXAPIFactory.createWXAPI(appContext, wxAppId);
        wxApi.registerApp(wxAppId);
    }
}

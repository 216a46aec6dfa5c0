/*
 * Returns AppConfig2.isAutoTranscodeBlocked for the host taken from the URL; ret starts true, so
 * if host extraction or that lookup throws, the result stays true.
 */
package com.tormetra.publiccode.noveltranscode;

import android.content.Context;

import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WebUtils;

public class PermissionChecker {

    public static boolean checkPermission(Context ctx, String url)  {
        boolean ret = true;
        String requestDomain;
        try {
            requestDomain = WebUtils.getHostFromUrl(url);
            ret = AppConfig2.isAutoTranscodeBlocked(ctx, requestDomain);
        } catch (Exception e) {
            // 出错时返回 true
        }
        return ret;
    }
}

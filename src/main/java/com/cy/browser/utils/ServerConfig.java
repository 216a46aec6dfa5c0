package com.cy.browser.utils;

import android.content.Context;

import com.cy.browser.prefs.AppPreferences;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.SearchTracker;
import com.tormetra.publiccode.util.WebUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ServerConfig {
    public static String[] fallbackDomains = {"https://api1.example", "https://api2.example", "https://api3.example"};

    public static void fetchFromDomains(final String str, final UnzipCallback callback) {
        ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String validDomain = AppPreferences.getInstance().getValidDomain();
                int i = 0;
                ArrayList arrayList = new ArrayList();
                String result = "";
                while (result.equals("") && !validDomain.equals("")) {
                    try {
                        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(validDomain + str).openConnection();
                        httpURLConnection.setConnectTimeout(3000);
                        httpURLConnection.setReadTimeout(3000);
                        if (httpURLConnection.getResponseCode() == 200) {
                            if (i > 0) {
                                AppPreferences.getInstance().saveString("validdomain", validDomain);
                            }
                            result = new String(ServerConfig.readStream(httpURLConnection.getInputStream()), Charset.forName("UTF-8"));
                        } else {
                            i++;
                            arrayList.add(validDomain);
                            validDomain = ServerConfig.nextDomain(arrayList);
                        }
                    } catch (Exception e) {
                        i++;
                        arrayList.add(validDomain);
                        validDomain = ServerConfig.nextDomain(arrayList);
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public static void reportStartup(Context context) {
        sendAppSettings(context, 59);
    }

    public static String buildQueryParams(Context context) {
        return "&devopen=" + (WebUtils.isDeveloperDevice(context, false) ? "1" : "0") + "&isP=" + (WebUtils.isProxySet(context) ? "1" : "0") + "&isV=" + (!WebUtils.isWimaxConnected(context) ? "0" : "1") + "&mac=" + WebUtils.getMacAddress2(context) + "&androidid=" + WebUtils.getAndroidId(context) + "&imei=" + WebUtils.getDeviceId2(context) + "&oaid=" + AppConfig2.getDeviceOaid(context);
    }

    public static void sendAppSettings(Context context, int i) {
        try {
            String umengChannel = WebUtils.getUmengChannel(context);
            String packageName = context.getPackageName();
            boolean isDeveloperDevice = WebUtils.isDeveloperDevice(context, false);
            HashMap hashMap = new HashMap();
            MediaType parse = MediaType.parse("text/plain");
            hashMap.put("useragent", RequestBody.create(parse, WebUtils.getHuaweiUserAgent(context)));
            hashMap.put("channel", RequestBody.create(parse, umengChannel));
            hashMap.put("packagename", RequestBody.create(parse, packageName));

            hashMap.put("devopen", RequestBody.create(parse, isDeveloperDevice ? "1" : "0"));

            String oaid = AppConfig2.getDeviceOaid(context);
            String macAddress2 = WebUtils.getMacAddress2(context);
            String androidId = WebUtils.getAndroidId(context);
            String deviceId2 = WebUtils.getDeviceId2(context);
            String deviceUniqueId = WebUtils.getDeviceUniqueId(context);

            hashMap.put("oaid", RequestBody.create(parse, oaid));
            hashMap.put("mac", RequestBody.create(parse, macAddress2));
            hashMap.put("androidid", RequestBody.create(parse, androidId));
            hashMap.put("imei", RequestBody.create(parse, deviceId2));
            hashMap.put("deviceid", RequestBody.create(parse, deviceUniqueId));
            hashMap.put("isP", RequestBody.create(parse, WebUtils.isProxySet(context) ? "1" : "0"));
            hashMap.put("isV", RequestBody.create(parse, !WebUtils.isWimaxConnected(context) ? "0" : "1"));
            HttpClient2.postMultipart(context, AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=" + i, hashMap, null, null);
            if (i == 5959) {
                HttpClient2.fetch(context, SearchTracker.buildSearchUrl(context, "browseragree") + "&channel=" + umengChannel + buildQueryParams(context));
            }
        } catch (Exception e) {
            AnalyticsHelper.reportException(context, e);
            e.printStackTrace();
        }
    }

    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        while (true) {
            int read = inputStream.read(bArr);
            if (-1 == read) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
    }

    private static String nextDomain(ArrayList arrayList) {
        int i = 0;
        while (true) {
            String[] strArr = fallbackDomains;
            if (i >= strArr.length) {
                return "";
            }
            if (!arrayList.contains(strArr[i])) {
                return fallbackDomains[i];
            }
            i++;
        }
    }
}

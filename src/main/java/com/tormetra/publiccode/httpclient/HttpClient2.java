package com.tormetra.publiccode.httpclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tormetra.publiccode.util.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求（OkHttp 3）。
 * 异步请求的回调都在主线程执行；失败时调用错误回调（有的话），成功回调不执行。
 */
public class HttpClient2 {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /** 只发请求，不关心结果 */
    public static void fetch(Context context, String url) {
        getWithCallbacks(context, url, null, null);
    }

    public static void sendGet(Context context, String url) {
        getWithCallbacks(context, url, null, null);
    }

    public static void get(Context context, String url, StringCallback callback) {
        getWithCallbacks(context, url, callback, null);
    }

    public static void getWithCallbacks(Context context, String url, StringCallback onSuccess, StringCallback onError) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliver(onError, String.valueOf(e.getMessage()));
            return;
        }
        enqueue(request, onSuccess, onError);
    }

    /** 同步 GET，headers 可为 null；不能在主线程调用 */
    public static String getSync(Context context, String url, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body() == null ? "" : response.body().string();
        }
    }

    public static void post(Context context, String url, Map<String, RequestBody> params) {
        postMultipart(context, url, params, null, null);
    }

    public static void postWithCallback(Context context, String url, Map<String, RequestBody> params, StringCallback callback) {
        postMultipart(context, url, params, callback, null);
    }

    /** multipart/form-data POST，每个参数一个表单字段 */
    public static void postMultipart(Context context, String url, Map<String, RequestBody> params,
                                     StringCallback onSuccess, StringCallback onError) {
        RequestBody body;
        if (params == null || params.isEmpty()) {
            body = RequestBody.create(null, new byte[0]);
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, RequestBody> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), null, entry.getValue());
            }
            body = builder.build();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            deliver(onError, String.valueOf(e.getMessage()));
            return;
        }
        enqueue(request, onSuccess, onError);
    }

    private static void enqueue(Request request, final StringCallback onSuccess, final StringCallback onError) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(onError, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(onSuccess, body);
                    } else {
                        deliver(onError, "HTTP " + response.code());
                    }
                } catch (IOException e) {
                    deliver(onError, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final String value) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onValue(value));
        }
    }
}

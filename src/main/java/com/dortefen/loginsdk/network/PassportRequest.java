package com.dortefen.loginsdk.network;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.data.ReqExtendParamsServiceImpl;
import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.BaseCommonBean;
import com.dortefen.loginsdk.utils.CookieUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 一次通行证请求：表单 POST 到 LoginConfig.getPassportUrl() + path，返回 JSON 解析为 T
 */
public class PassportRequest<T extends BaseCommonBean> {
    private static final String TAG = "PassportRequest";

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private final String path;
    private final Map<String, String> params;
    private final Callable<T> factory;
    private final RequestCallback<T> callback;

    public PassportRequest(String path, Map<String, String> params, Callable<T> factory, RequestCallback<T> callback) {
        this.path = path;
        this.params = params;
        this.factory = factory;
        this.callback = callback;
    }

    public T executeSync() throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : ReqExtendParamsServiceImpl.INSTANCE.getReqParams().entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(LoginConfig.getPassportUrl() + path)
                .post(form.build());
        for (Map.Entry<String, String> e : ReqExtendParamsServiceImpl.INSTANCE.getHeaderParams().entrySet()) {
            if (e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        String cookie = CookieUtils.header();
        if (cookie != null) {
            builder.header("Cookie", cookie);
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("passport http " + response.code());
            }
            String body = response.body() == null ? "" : response.body().string();
            LOGGER.d(TAG, path + " -> " + body);
            T bean = factory.call();
            bean.decode(new JSONObject(body));
            return bean;
        }
    }

    /**
     * 在后台线程执行，结果在该线程回调
     */
    public void execute() {
        TaskExecutor.execute(() -> {
            T result;
            try {
                result = executeSync();
            } catch (Exception e) {
                LOGGER.d(TAG, "request " + path + " failed", e);
                if (callback != null) {
                    callback.onError(e);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }
}

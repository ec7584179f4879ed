/*
 * Hook on OkHttpClient's Builder constructor that adds a LoggerInterceptor to the builder before
 * the real constructor builds the client.
 */
package com.dortefen.apmsdk.monitor.yhook;

import andhook.lib.HookHelper;

import com.dortefen.apmsdk.util.LogUtils;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient 构造 hook，为其添加网络拦截器.
 *
 */

public class NetworkHook {

    private static final String TAG = "NetworkHook";

    @HookHelper.Hook(clazz = OkHttpClient.class, name = ("<init>"))
    private static void faked_Constructor(Object objConstructor, OkHttpClient.Builder builder) {
        LogUtils.i(TAG, "this = " + objConstructor);
        // The interceptor is added only when no network interceptors exist, so a builder that
        // already has one, or is reused, gets no extra copy.
        if (builder.networkInterceptors().size() == 0) {
            builder.addNetworkInterceptor(new LoggerInterceptor());
            LogUtils.i(TAG, "add interceptors");
        }
        LogUtils.i(TAG, "Builder interceptors size = " + builder.networkInterceptors().size());
        // This runs after the builder has been changed, so the original constructor copies the
        // added interceptor.
        HookHelper.invokeVoidOrigin(objConstructor, builder);
    }
}

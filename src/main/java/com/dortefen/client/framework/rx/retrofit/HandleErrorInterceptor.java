package com.dortefen.client.framework.rx.retrofit;

import com.dortefen.client.core.logger.core.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 最外层拦截器：内层拦截器抛出的运行时异常转成 IOException，交给请求的失败回调，而不是让网络线程崩溃
 */
public class HandleErrorInterceptor implements Interceptor {
    private static final String TAG = "HandleErrorInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (RuntimeException e) {
            Logger.td(TAG, "request error:" + chain.request().url(), e.toString());
            throw new IOException(e);
        }
    }
}

/*
 * OkHttp interceptor that logs each request URL at debug level and passes the request on
 * unchanged, returning the response exactly as received.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FrescoNetworkInterceptor implements Interceptor {

    /**
     * This tag string matches the one used by `JobInterceptor`, so lines from both interceptors
     * appear under one log tag.
     */
    private String TAG = "JobInterceptor";
    private String TAGS = "JobInterceptorMonitor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = request.url().url().toString();

        Logger.d(TAG,"[intercept] request :" + requestUrl);

        Response response;
        response = chain.proceed(request);

        return response;

    }
}

package com.dortefen.client.framework.rx.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器：请求声明了 public 缓存时，在响应写入缓存之前用请求的缓存时间替换响应的缓存头
 */
public class JobNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int limitAge = request.cacheControl().maxAgeSeconds();
        if (response.isSuccessful() && request.cacheControl().isPublic() && limitAge > 0) {
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + limitAge)
                    .build();
        }
        return response;
    }
}

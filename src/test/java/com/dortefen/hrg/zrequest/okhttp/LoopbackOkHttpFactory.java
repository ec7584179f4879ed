package com.dortefen.hrg.zrequest.okhttp;

import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.wand.spi.android.ServiceProvider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The base-URL setting of the tests: every request, whatever host the task names, goes to the
 * loopback server of the running test. The service registry lives for the whole run, so all test
 * classes share this one instance and only its port changes.
 */
public class LoopbackOkHttpFactory implements OkHttpFactory {
    public static final LoopbackOkHttpFactory INSTANCE = new LoopbackOkHttpFactory();
    private static volatile int port;

    public static void route(int loopbackPort) {
        port = loopbackPort;
        TestServices.replaceInstance(OkHttpFactory.class, INSTANCE);
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
    }
}

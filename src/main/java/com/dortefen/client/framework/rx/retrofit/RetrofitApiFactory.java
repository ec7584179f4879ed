/*
 * Builds and caches Retrofit service implementations that all share one OkHttpClient. The static
 * initializer calls initOkHttpClient. It makes the disk cache once through checkCache, builds the
 * client with timeouts and interceptors, and clears cacheMap so that services are rebuilt against
 * the new client. createApi returns the cached implementation for an interface, or builds one from
 * the interface's Host annotation. mClientLock keeps service building and client replacement from
 * interleaving.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.adapter.JsonAdapter01;
import com.dortefen.client.framework.rx.retrofit.adapter.JsonAdapter02;
import com.dortefen.hrg.zrequest.BackendUrl;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitApiFactory {
    private static final String TAG = "RetrofitApiFactory";
    /**
     * Keyed by service interface; values are the Retrofit proxies that createApi returns.
     */
    private static final ConcurrentHashMap<Class, Object> cacheMap = new ConcurrentHashMap();
    private static OkHttpClient okHttpClient = null;
    private static Cache cache = null;

    private static Gson gson = new GsonBuilder().registerTypeAdapter(Wrapper01.class, new JsonAdapter01())
            .registerTypeAdapter(Wrapper02.class, new JsonAdapter02())
            .create();
    /***** 超时设置, 单位:秒 *****/
    private static final int CONNECT_TIME_OUT = 15;
    private static final int READ_TIME_OUT = 60;
    private static final int WRITE_TIME_OUT = 90;
    private static final Object mClientLock = new Object();

    static {
        initOkHttpClient();
    }

    public static <T> T createApi(Class<T> clazz) {
        // This lookup is outside the lock. Two threads that miss at the same time each build an
        // implementation, the later put replaces the earlier, and each caller still gets a working
        // proxy.
        final T cachedT = (T) cacheMap.get(clazz);
        if (cachedT != null) {
            return cachedT;
        } else {
            String baseUrl = "";
            Host serviceIp = clazz.getAnnotation(Host.class);
            // An interface without Host fails at once with IllegalArgumentException instead of
            // being built with an empty base URL.
            if (null == serviceIp) {
                throw new IllegalArgumentException("请在" + clazz.getSimpleName() + "接口上添加host配置");
            }
            // The test URL is used only when the app is in debug and the annotation also opts in.
            // An empty test value falls back to publish.
            if (Docker.isDebug() && serviceIp.isDebug()) {
                baseUrl = serviceIp.test();
            }
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = serviceIp.publish();
            }
            synchronized (mClientLock) {
                // Retrofit asks the converter factories in the order they were added. The byte
                // array, JSONObject and String converters get the first chance, and Gson, which
                // accepts any type, comes last.
                T impl = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(ByteArrayConverterFactory.create())
                        .addConverterFactory(JSONObjectResponseConverterFactory.create())
                        .addConverterFactory(StringResponseConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(clazz);

                cacheMap.put(clazz, impl);

                return impl;
            }
        }
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


    private static void clearCacheMap() {
        cacheMap.clear();
    }

    /**
     * Each call builds a new client with new interceptor instances, so a fresh JobInterceptor
     * collects emulator data again. The same Cache object is reused.
     */
    static void initOkHttpClient() {
        Logger.d(TAG, "--initOkHttpClient--");
        synchronized (mClientLock) {
            checkCache();
            // Application interceptors run in the order added, so HandleErrorInterceptor sees the
            // request first and the response last. JobNetworkInterceptor runs only for calls that
            // reach the network, not for cache hits.
            okHttpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HandleErrorInterceptor())
                    .addInterceptor(new JobInterceptor())
                    .addInterceptor(new JobEncryptInterceptor())
                    .addInterceptor(BackendUrl.INTERCEPTOR)
                    .addNetworkInterceptor(new JobNetworkInterceptor())
                    .build();
            // Cleared after the new client exists, so later createApi calls bind to it. Proxies
            // that callers already hold keep using the old client.
            clearCacheMap();
        }
    }

    /**
     * Builds the Cache only on the first call, so rebuilds of the client keep one Cache object for
     * the zcmCache directory.
     */
    private static void checkCache() {
        if (cache != null) {
            return;
        }
        File mCacheFile = new File(FileUtil.getAppCacheDir(Docker.getGlobalContext()), "zcmCache");//创建一个缓存数据的文件
        // 50 * 1024 * 1024 = 52,428,800 bytes, placed in zcmCache under the app cache directory.
        cache = new Cache(mCacheFile, 50 * 1024 * 1024);//设置缓存和缓存大小
    }
}

/*
 * Builds and caches Retrofit API proxies that share one static OkHttpClient. The constructor
 * stores the uid and sscode, then calls initOkHttpClient. That method builds a client with a 50 MB
 * disk cache, 30 s read and write timeouts, a Wuba2GJApiInterceptor holding those credentials and
 * this factory, and a JobNetworkInterceptor, then empties the proxy cache. createApi returns the
 * cached proxy for an interface, or builds one from its @Host URL. Because the client and the
 * cache are static, a new factory or a call to initOkHttpClient changes the client used by every
 * proxy created afterwards.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ByteArrayConverterFactory;
import com.dortefen.client.framework.rx.retrofit.JSONObjectResponseConverterFactory;
import com.dortefen.client.framework.rx.retrofit.JobNetworkInterceptor;
import com.dortefen.client.framework.rx.retrofit.StringResponseConverterFactory;
import com.dortefen.client.framework.rx.retrofit.adapter.JsonAdapter01;
import com.dortefen.client.framework.rx.retrofit.adapter.JsonAdapter02;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Wuba2GJApiFactoty {
    private String mGJUid;
    private String mSSCODE;
    /**
     * Keyed by API interface and shared by all factory instances. It is emptied whenever the
     * client is rebuilt, so later createApi calls bind to the new client. Proxies already handed
     * out keep the client they were built with.
     */
    private static final ConcurrentHashMap<Class, Object> cacheMap = new ConcurrentHashMap<>();
    private static OkHttpClient okHttpClient = null;
    // 设置缓存目录
    private static File cacheFile = null;
    // 设置缓存文件大小50M
    private static Cache cache = null;

    static {
        // Runs once at class load, so App.getApp() must already be available by then.
        cacheFile = new File(FileUtil.getAppCacheDir(App.getApp()), "zcmCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        cache = new Cache(cacheFile, 50 * 1024 * 1024);
    }

    private final static int TIME_OUT = 30;
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Wrapper01.class, new JsonAdapter01())
            .registerTypeAdapter(Wrapper02.class, new JsonAdapter02()).create();

    public Wuba2GJApiFactoty(String gjUid, String sscode) {
        mGJUid = gjUid;
        mSSCODE = sscode;
        initOkHttpClient();
    }

    public static void clearCacheMap() {
        cacheMap.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T createApi(Class<T> clazz) {
        // A cached proxy is returned before the @Host check, so any interface in the map skips URL
        // resolution.
        T obj = (T) cacheMap.get(clazz);
        if (obj != null) {
            return obj;
        }
        Host host = clazz.getAnnotation(Host.class);
        if (host == null) {
            // The message asks the developer to add a host configuration to the named interface.
            throw new IllegalArgumentException("请在" + clazz.getSimpleName() + "接口上添加host配置");
        }
        // The publish URL is the default. The test URL is used only when both Docker.isDebug() and
        // host.isDebug() are true; if it is empty, the code falls back to publish. Example: debug
        // build, isDebug true, test "" gives the publish URL.
        String baseUrl = host.publish();
        if (Docker.isDebug() && host.isDebug()) {
            baseUrl = host.test();
        }
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = host.publish();
        }
        // Retrofit tries converter factories in the order they were added. Byte array, JSONObject
        // and String come first, and Gson, which accepts any type, comes last.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ByteArrayConverterFactory.create())
                .addConverterFactory(JSONObjectResponseConverterFactory.create())
                .addConverterFactory(StringResponseConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        obj = retrofit.create(clazz);
        cacheMap.put(clazz, obj);
        return obj;
    }

    public void initOkHttpClient() {
        LogProxy.d("RetrofitApiFactory", "--initOkHttpClient--");
        // Overwrites the static client for every factory instance, not just this one.
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Wuba2GJApiInterceptor(mGJUid, mSSCODE, this))
                .addNetworkInterceptor(new JobNetworkInterceptor())
                .build();

        // Cleared after the new client is assigned, so cached proxies built on the old client are
        // dropped.
        clearCacheMap();
    }
}

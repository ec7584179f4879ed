package com.dortefen.client.framework.service.zenvelor;

import android.content.Context;

import com.dortefen.client.framework.docker.ServiceConfig;

import java.io.File;

/**
 * 视频缓存代理配置：缓存目录与容量
 */
public class CFZenveLorConfig extends ServiceConfig {
    private static final String VIDEO_CACHE = "/ZcmVideoCache/";
    private final Context context;
    private File cacheDir;
    private long maxCacheSize = 100 * 1024 * 1024L;

    public CFZenveLorConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cacheDir = new File(this.context.getFilesDir().getAbsolutePath() + VIDEO_CACHE);
    }

    public Context getContext() {
        return context;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public CFZenveLorConfig setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public CFZenveLorConfig setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        return this;
    }
}

package com.dortefen.client.framework.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Fresco 已解码图片的内存缓存：取应用可用内存的1/8
 */
public class MemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int MB = 1024 * 1024;

    private final ActivityManager mActivityManager;

    public MemoryCacheParamsSupplier(Context context) {
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = getMaxCacheSize();
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, maxCacheSize / 4, Integer.MAX_VALUE, maxCacheSize / 4);
    }

    private int getMaxCacheSize() {
        int memoryClass = mActivityManager == null ? 64 : mActivityManager.getMemoryClass();
        int maxMemory = (int) Math.min((long) memoryClass * MB, Integer.MAX_VALUE);
        return maxMemory / 8;
    }
}

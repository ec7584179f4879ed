package com.dortefen.bangjob.operations.operate;

import android.content.Context;

import com.dortefen.bangjob.operations.model.Advertisement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与 AdCache 同一份缓存，写入与清除放到后台线程按顺序执行，读取仍是同步的
 */
public class AdCacheAsyn extends AdCache {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private AdCacheAsyn(Context context) {
        super(context);
    }

    public static AdCacheAsyn from(Context context) {
        return new AdCacheAsyn(context);
    }

    @Override
    public void writeData(final String key, final Advertisement data) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                AdCacheAsyn.super.writeData(key, data);
            }
        });
    }

    @Override
    public void clearCache(final String key) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                AdCacheAsyn.super.clearCache(key);
            }
        });
    }

    @Override
    public void clearAll() {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                AdCacheAsyn.super.clearAll();
            }
        });
    }
}

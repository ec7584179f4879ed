package com.dortefen.client.framework.utils;

import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 在页面间传递不便序列化的对象：put 得到一个键，把键放入 Intent，目标页用键取回。
 * 对象只被弱引用，没有其他引用时会被回收，取回时得到null。
 */
public class WeakCache {
    private static final Map<String, WeakReference<Object>> CACHE = new HashMap<>();

    public static synchronized String put(Object value) {
        String key = UUID.randomUUID().toString();
        CACHE.put(key, new WeakReference<>(value));
        return key;
    }

    public static synchronized Object get(String key) {
        if (key == null) {
            return null;
        }
        WeakReference<Object> ref = CACHE.get(key);
        Object value = ref == null ? null : ref.get();
        if (ref != null && value == null) {
            CACHE.remove(key);
        }
        return value;
    }

    /**
     * 取出 Intent 中 extraName 对应键的对象，并从缓存中移除
     */
    public static synchronized Object pop(Intent intent, String extraName) {
        if (intent == null) {
            return null;
        }
        String key = intent.getStringExtra(extraName);
        if (key == null) {
            return null;
        }
        WeakReference<Object> ref = CACHE.remove(key);
        return ref == null ? null : ref.get();
    }

    /**
     * 取出键对应的对象，并从缓存中移除
     */
    public static synchronized Object pop(String key) {
        if (key == null) {
            return null;
        }
        WeakReference<Object> ref = CACHE.remove(key);
        return ref == null ? null : ref.get();
    }
}

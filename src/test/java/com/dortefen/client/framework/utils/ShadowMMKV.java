package com.dortefen.client.framework.utils;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MMKV's store is native and does not load on the JVM: tests keep each store in memory.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final List<String> ids = new ArrayList<>();
    private static final Map<String, Map<String, Object>> stores = new HashMap<>();

    /** empties every store; the ids stay, as MMKV instances that classes hold in static fields keep their handles */
    public static void reset() {
        stores.clear();
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String initialize(android.content.Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (!ids.contains(mmapID)) {
            ids.add(mmapID);
        }
        return ReflectionHelpers.callConstructor(MMKV.class,
                ReflectionHelpers.ClassParameter.from(long.class, (long) ids.indexOf(mmapID)));
    }

    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(ids.get((int) handle), k -> new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(long handle, String key, Class<T> type, T defaultValue) {
        Object v = store(handle).get(key);
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    /* the native part that every public member (encode/decode*, the SharedPreferences ones, contains, remove) calls */
    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return read(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return read(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return read(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return read(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return read(handle, key, String.class, defaultValue);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        return read(handle, key, byte[].class, null);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }
}

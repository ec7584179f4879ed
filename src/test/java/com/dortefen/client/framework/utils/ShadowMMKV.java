package com.dortefen.client.framework.utils;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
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

    @RealObject
    private MMKV real;

    public static void reset() {
        ids.clear();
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

    private Map<String, Object> store() {
        long handle = ReflectionHelpers.getField(real, "nativeHandle");
        return stores.computeIfAbsent(ids.get((int) handle), k -> new HashMap<>());
    }

    @Implementation
    public boolean encode(String key, boolean value) {
        store().put(key, value);
        return true;
    }

    @Implementation
    public boolean encode(String key, int value) {
        store().put(key, value);
        return true;
    }

    @Implementation
    public boolean encode(String key, String value) {
        store().put(key, value);
        return true;
    }

    @Implementation
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = store().get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Implementation
    public int decodeInt(String key, int defaultValue) {
        Object v = store().get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    @Implementation
    public String decodeString(String key, String defaultValue) {
        Object v = store().get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** the one-argument reads go to the native store directly */
    @Implementation
    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    @Implementation
    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    @Implementation
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    @Implementation
    public boolean contains(String key) {
        return store().containsKey(key);
    }
}

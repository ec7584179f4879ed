package com.zenvelor.videocache.internalinterface.encryption;

import com.zenvelor.encryptscheme.EncrytionScheme;
import com.zenvelor.videocache.HttpProxyCacheServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per url: the caller's callback that yields the key data, what to pass when it yields none, and
 * the scheme that turns that data into the request extra.
 */
public class Encryption<T> {

    private final Map<String, HttpProxyCacheServer.EncrytionCallback<T>> callbackMap = new ConcurrentHashMap<>();
    private final Map<String, T> excludeMap = new ConcurrentHashMap<>();
    private final Map<String, EncrytionScheme<T>> schemeMap = new ConcurrentHashMap<>();

    public void putEncryptionCallbackToMap(String url, HttpProxyCacheServer.EncrytionCallback<T> callback, T exclude) {
        if (callback != null) {
            callbackMap.put(url, callback);
        }
        if (exclude != null) {
            excludeMap.put(url, exclude);
        }
    }

    public void putEncryptionSchemeToMap(String url, EncrytionScheme<T> scheme) {
        if (scheme != null) {
            schemeMap.put(url, scheme);
        }
    }

    public String getEncrytionExtra(String url, boolean isPreLoad) {
        EncrytionScheme<T> scheme = schemeMap.get(url);
        if (scheme == null) {
            return "";
        }
        HttpProxyCacheServer.EncrytionCallback<T> callback = callbackMap.get(url);
        T data = callback == null ? null : callback.obtionEncrytionData(url);
        if (data == null) {
            data = excludeMap.get(url);
        }
        String extra = scheme.getEncrytionExtra(url, data, isPreLoad);
        return extra == null ? "" : extra;
    }

    public void clear(String url) {
        callbackMap.remove(url);
        excludeMap.remove(url);
        schemeMap.remove(url);
    }

    public void clearAll() {
        callbackMap.clear();
        excludeMap.clear();
        schemeMap.clear();
    }
}

/*
 * Cache storage keyed by okhttp Request, read and written as CacheEntry objects.
 */
package com.dortefen.client.retrofit.cache.utils;

import com.dortefen.client.retrofit.cache.entry.CacheEntry;

import okhttp3.Request;

public interface IRxCache {

    public void addInCache(Request request, CacheEntry entry) ;

    /**
     * A null return is treated by JobCacheUtil as a cache miss.
     */
    public CacheEntry getFromCache(Request request);

}

/*
 * Integer constants naming the two modes a CacheInfo type can select.
 */
package com.dortefen.client.retrofit.cache.entry;

public class CacheType {

    /** 必须的有效期内的缓存*/
    public static final int VALID = 0;

    /** 先拿缓存，不管有效期，在拿网络，网络请求成功的话再覆盖缓存，网络失败的话，不管。*/
    public static final int CACHE_AND_WEB = 1;
}

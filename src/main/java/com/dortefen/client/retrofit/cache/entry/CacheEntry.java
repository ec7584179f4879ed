/*
 * Serializable record of one cached response: raw data string, stored lifetime, and write
 * timestamp used by JobCacheUtil's age check.
 */
package com.dortefen.client.retrofit.cache.entry;

import java.io.Serializable;

/**
 * 封装的缓存信息的信息
 */
public class CacheEntry implements Serializable{

    private static final long serialVersionUID = -4223969734068251057L;

    /** 缓存数据 */
    public String data;

    /** 缓存的时间 */
    public long cacheTime;

    /** 上次写的时间 */
    public long lastWriteTime;
}

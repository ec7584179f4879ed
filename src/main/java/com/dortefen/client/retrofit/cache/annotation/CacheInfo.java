/*
 * Method annotation kept at runtime, so JobCacheUtil.getCacheInfo can find it; value is handed on
 * as the cache time.
 */
package com.dortefen.client.retrofit.cache.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheInfo {

    /**
     * 表示缓存的时间
     */
    int value() default 0;

    /**
     * 表示从哪里拿数据，配合 {@link com.dortefen.client.retrofit.cache.entry.CacheType#VALID} {@link com.dortefen.client.retrofit.cache.entry.CacheType#CACHE_AND_WEB}使用
     */
    int type() default 0;
}

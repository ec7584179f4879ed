/*
 * Helpers that turn a stored CacheEntry back into a JobResultEntry and that locate a CacheInfo
 * annotation among a method's annotations. cacheToJobEntry filters by the declared response type
 * and reads through IRxCache. It then parses the stored JSON with Gson against the type argument,
 * optionally applies the age check, and marks any hit with isCache.
 */
package com.dortefen.client.retrofit.cache.utils;

import com.google.gson.Gson;
import com.dortefen.client.retrofit.cache.annotation.CacheInfo;
import com.dortefen.client.retrofit.cache.entry.CacheEntry;
import com.dortefen.client.retrofit.convert.JobJsonConverterUtil;
import com.dortefen.client.retrofit.entry.JobResultEntry;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

public class JobCacheUtil {

    /**
     * 从缓存中取出数据并解析成 JobResultEntry
     * @param timeVaild 是否需要有效时间
     */
    public static JobResultEntry cacheToJobEntry(Request request, IRxCache cacheSystem, Type responseType,boolean timeVaild) {


        JobResultEntry result = null;
        //不是JobResultEntry,格式是错误的，就不算缓存失败。
        if (responseType != null) {
            // Only a parameterized type whose raw type is JobResultEntry passes, e.g.
            // JobResultEntry<Foo>; a plain class or another wrapper returns null.
            if (!(responseType instanceof ParameterizedType))
                return result;
            Type outerType = ((ParameterizedType) responseType).getRawType();
            if (outerType != JobResultEntry.class)
                return result;
        }
        // 无缓存系统
        if (cacheSystem == null)
            return result;

        // 格式都是不对的，还参与解析啥。
        if (responseType == null)
            return result;

        // 从缓存拿 ,拿出来的是一个string
        CacheEntry cacheData = cacheSystem.getFromCache(request);
        if (cacheData == null) {
            return result;
        } else {
            JobResultEntry tempResult = null;
            Type parameterType = null;
            try {
                // The first type argument (Foo in JobResultEntry<Foo>) drives JSON parsing; if it
                // cannot be read, the exception is printed, parsing is skipped, and the result
                // stays null.
                parameterType = ((ParameterizedType) responseType).getActualTypeArguments()[0];
            } catch (Exception e) {
                System.out.println(e.toString());
            }

              if (parameterType != null) {
                  tempResult =   JobJsonConverterUtil.jsonResultOption(cacheData.data, parameterType, new Gson());
              }

            if (tempResult != null) {
                if (timeVaild) {
                    // Lifetime is compared with elapsed milliseconds: an entry written 5000 ms ago
                    // is returned with cacheTime 10000 and dropped with cacheTime 3000; a
                    // cacheTime of 0 fails for any non-negative elapsed time.
                    if (cacheData.cacheTime > System.currentTimeMillis() - cacheData.lastWriteTime) {
                        //有效期内，才拿
                        result = tempResult;
                    }
                } else {
                    result = tempResult;
                }
            }

        }

            if (result != null) {
                // Set only on entries that came from the cache, never on network results built
                // elsewhere.
                result.isCache = true;
            }

        return result;

    }

    /**
     * Returns the first CacheInfo found, or null for a null or empty array or when none is
     * present.
     */
    public static CacheInfo getCacheInfo(Annotation[] annotations) {
        CacheInfo result = null;
        if (annotations != null && annotations.length > 0) {
            for (int i=0 ; i < annotations.length;i++){
                Annotation tempAnnotation = annotations[i];
                if (tempAnnotation.annotationType() == CacheInfo.class) {
                    result = (CacheInfo) tempAnnotation;
                    return result;
                }
            }
        } else {
            return result;
        }
        return  result;
    }


}

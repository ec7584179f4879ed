package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths start with "/", so they resolve against the host root. A double ver is sent in its string
 * form, so 2.0 goes out as ver=2.0.
 */
@Host(isDebug = false, publish = "https://main.example", test =
        "https://web.example")
public interface BangDomainApi {
    /**
     * Path Url地址
     *
     * @param ver    参数.   版本信息
     * @param appver 参数.   版本信息
     * @param t      参数
     */
    @GET("/zp/android/report/ver.xml")
    Observable<String> getReportVerInfo(@Query("ver") double ver, @Query("appver") String appver,
                                        @Query("t") long t);

    /**
     * Path Url地址
     *
     * @param uid  参数
     * @param v    参数
     * @param city 参数
     */
    @GET("/zp/android/update.jsp")
    Observable<String> getUpdateInfo(@Query("uid") long uid, @Query("v") String v,
                                     @Query("city") String city);
}

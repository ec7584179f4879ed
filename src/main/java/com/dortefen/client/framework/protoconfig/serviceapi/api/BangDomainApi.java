/*
 * Retrofit interface whose GET endpoints return raw response bodies as String Observables; the
 * Host annotation supplies publish and test base addresses.
 */
package com.dortefen.client.framework.protoconfig.serviceapi.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Desc : 用于获取该域名下接口的 API
 */
@Host(
        publish = "https://service.example",
        test = "https://test.service.example",
        isDebug = false
)
public interface BangDomainApi {

    /**
     * 检查APP版本更新接口
     */
    @GET("/zp/android/update.jsp")
    Observable<String> getUpdateInfo(@Query("uid") long uid, @Query("v") String v, @Query("city") String city);

    /**
     * Sends ver as a double plus appver and t as query parameters; the body comes back as a string
     * without parsing.
     */
    @GET("/zp/android/report/ver.xml")
    Observable<String> getReportVerInfo(@Query("ver") double ver, @Query("appver") String appver, @Query("t") long t);
}

/*
 * Declares one Retrofit GET endpoint whose seven arguments each become a query parameter,
 * returning an Rx Observable of the raw Wrapper02 response. The Host annotation gives the same
 * base for test and publish with debug off, so both builds reach one server.
 */
package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

@Host(isDebug = false, test = "https://zpbb.58.com", publish = "https://zpbb.58.com")
public interface WuBa2GJApi {

    @GET("/zcm/v6/gjresume/gjbuy")
    Observable<Wrapper02> getGJOrderData582GJ(@Query("gjuid") String gjUid, @Query("sscode") String ssCode, @Query("selected_package") String selectPackageList,
                                               @Query("youhui_code") String youhuiCode, @Query("city_id") String cityId,
                                              @Query("source_type") String sourceType, @Query("back_url") String backUrl);

}

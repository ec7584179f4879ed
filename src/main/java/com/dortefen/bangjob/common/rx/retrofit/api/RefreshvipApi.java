/*
 * Retrofit interface with one GET that returns the raw response body of a job refresh-state query.
 */
package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The endpoint's absolute URL overrides Retrofit's base URL; path fills its last segment and the
 * other arguments become query parameters.
 */
@Host(isDebug = false, publish = "https://jobstate.example/", test = "")
public interface RefreshvipApi {


    /**
     * 获取职位刷新状态
     */
    @GET("https://jobstate.example/zhaocaimao/refreshstate/{path}")
    Call<ResponseBody> getJobRefreshState(@Path("path") String path,@Query("userid") long userid, @Query("fromcode")String fromcode,@Query("ip") String ip, @Query("imei") String imei);


}

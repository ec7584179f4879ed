/*
 * Declares the account host's Retrofit endpoints for binding a mobile number, fetching an image
 * code and requesting SMS codes. All of them are GETs that return Observables, so the Retrofit
 * instance needs an RxJava 1 call adapter plus converters for JSONObject and byte[]. The image
 * method returns raw bytes rather than JSON.
 */
package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getVrfCode and getVrfCodeByPic call the same /mobile/getcode path. The second adds validcode,
 * vcodekey and validcodetype, which are the same key names getPicVrfCode sends when it fetches the
 * image.
 */
@Host(isDebug = false, publish = "https://account.example", test =
        "")
public interface PassportApi {

    /**
     * RX 绑定手机号码
     */
    @GET("/mobile/bind")
    Observable<JSONObject> bindPhone(@Query("source") String source,
                                     @Query("mobile") String mobile,
                                     @Query("mobilecode") String mobilecode,
                                     @Query("tokencode") String token,
                                     @Query("rsakeyversion") String rsakv);

    /**
     * RX 获取图片验证码
     */
    @GET("/validcode/get")
    Observable<byte[]> getPicVrfCode(@Query("source") String source,
                                     @Query("vcodekey") String key,
                                     @Query("validcodetype") String type);

    /**
     * RX 获取验证码
     */
    @GET("/mobile/getcode")
    Observable<JSONObject> getVrfCode(@Query("source") String source,
                                      @Query("rsakeyversion") String rsa,
                                      @Query("mobile") String mobile,
                                      @Query("codetype") String type);

    /**
     * RX 通过图片获取验证码
     */
    @GET("/mobile/getcode")
    Observable<JSONObject> getVrfCodeByPic(@Query("source") String source,
                                           @Query("rsakeyversion") String rsa,
                                           @Query("mobile") String phone,
                                           @Query("codetype") String type,
                                           @Query("validcode") String validCode,
                                           @Query("vcodekey") String vCodeKey,
                                           @Query("validcodetype") String vCodeType);
}

/*
 * Retrofit service whose calls each take a full URL from the caller plus a parameter map, sent as
 * a query string for GET or as form fields for POST. Results arrive as RxJava Observables of raw
 * strings or of the Wrapper01/Wrapper02 envelopes, or as a Call of JSONObject. Two GET variants
 * add Cache-Control headers so responses may be served from the HTTP cache.
 */
package com.dortefen.client.framework.rx.retrofit;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 加密接口请求，url地址由调用方传入
 */
@Host(publish = "https://api.example")
public interface EncryptDomainApi {

    @GET
    Observable<String> getForStringObservable(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Map values of type Object are sent as text through Retrofit's string conversion.
     */
    @POST
    @FormUrlEncoded
    Observable<String> postForStringObservable(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 使用@FieldMap注解，以POST表单方式传递参数
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<Wrapper02> executeForObservable(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 使用@FieldMap注解，以POST表单方式传递参数
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<Wrapper02> encryptForObservable(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 返回Wrapper01格式的数据
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<Wrapper01> wrapper01EncrptyExeForObservable(@Url String url, @FieldMap Map<String, Object> params);


    /**
     * 返回JSONObject的Call
     * 使用@FieldMap注解，以POST表单方式传递参数
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<JSONObject> encryptWithString(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 本地缓存1天
     *
     * @param url
     * @param params
     * @return
     */
    @GET
    @Headers("Cache-Control: public, max-age=86400")
    Observable<Wrapper02> encryptCacheData(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 15552000 seconds is 180 days, against 86400 seconds, one day, for encryptCacheData.
     */
    @GET
    @Headers("Cache-Control: public, max-age=15552000")//本地缓存180 天
    Observable<Wrapper02> encryptMaxCacheData(@Url String url, @QueryMap Map<String, Object> params);

}

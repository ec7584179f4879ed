package com.dortefen.client.framework.protoconfig.serviceapi.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Desc : 调用方传入完整 URL 的接口
 */
@Host(
        publish = "https://service.example",
        test = "https://test.service.example",
        isDebug = false
)
public interface FreedomApi {

    @GET
    Call<ResponseBody> getLoadData(@Url String url);

    @GET
    Call<ResponseBody> getLoadData(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> jobProxy(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Wrapper02> jobProxyForObservable(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<Wrapper02> getData(@Url String url);

    @GET
    Observable<JSONObject> getJsonObject(@Url String url);

    @POST
    Observable<JSONObject> postJsonObject(@Url String url, @Body RequestBody body);

    @Multipart
    @POST
    Observable<JSONObject> postFormAndFileData(@Url String url, @Part List<MultipartBody.Part> parts);
}

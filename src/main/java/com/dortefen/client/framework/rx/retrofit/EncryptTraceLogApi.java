package com.dortefen.client.framework.rx.retrofit;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 加密的日志文件上传，url地址由调用方传入
 */
@Host(publish = "https://api.example")
public interface EncryptTraceLogApi {

    @Multipart
    @POST
    Observable<Wrapper02> encryptForUploadFile(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
}

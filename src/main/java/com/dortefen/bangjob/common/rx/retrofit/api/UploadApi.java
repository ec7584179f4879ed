package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;

import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 文件上传
 * 不需要传递Query
 */
@Host(publish = "https://pic.example/")
public interface UploadApi {
    /**
     * 上传(图片)
     */
    @Multipart
    @POST("/upload")
    Observable<String> upload(@PartMap Map<String, Object> params);
}

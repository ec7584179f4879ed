package com.dortefen.client.framework.upload;

import com.dortefen.client.framework.service.imageupload.CFUploadConfig;

import java.util.List;

import rx.Observable;

/**
 * 文件上传服务，通过ServiceProvider获取实现
 */
public interface CFUploadInterface {

    /**
     * 上传单个本地文件，发射服务端地址
     */
    Observable<String> execute(CFUploadConfig.UploadClientType type, String localPath);

    /**
     * 依次上传多个文件到serverPath，每成功一个发射一次服务端地址
     */
    Observable<String> execute1By1(CFUploadConfig.UploadClientType type, List<String> localPaths, String serverPath);

    /**
     * 返回图片按尺寸类型转换后的地址
     */
    String getNewIconUrl(String url, int type);

    void stopTask(String localPath);

    void stopAll();
}

package com.dortefen.zlog.abs;

import com.dortefen.zlog.entity.LogFileDesc;

/**
 * 上传一个日志文件
 */
public interface IZLogUploader {

    void doUpload(String filePath, UploadResult result, LogFileDesc fileDesc);

    interface UploadResult {

        void onSucceed(String filePath);

        void onFailure(String filePath, String msg);

        default void onFailure(String filePath) {
            onFailure(filePath, null);
        }
    }
}

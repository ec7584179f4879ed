package com.dortefen.wchat.api;

/**
 * 语音文件上传
 */
public interface AudioUploader {
    void uploadAudio(String path, Define.UploadListener listener);
}

package com.dortefen.bangjob.common.image;

/**
 * ImageDevice 按本地路径回调的上传进度。
 */
public interface OnUploadListener {

    void onStart(String path);

    void onFinished(String path, String response);

    void onCanceled(String path);

    void onProgressChanged(String path, int progress);
}

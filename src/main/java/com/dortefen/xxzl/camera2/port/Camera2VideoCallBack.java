package com.dortefen.xxzl.camera2.port;

/**
 * 录像结果回调
 */
public interface Camera2VideoCallBack {

    void startRecord();

    void success(String filePath);

    void failure(int code, String msg);
}

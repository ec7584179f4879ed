package com.dortefen.client.share.core;

/**
 * 拉起小程序结果回调
 */
public interface OnLaunchMiniProgramResponse {
    void onSending(Platform.MiniProgramType type);

    void onCompleted(Platform.MiniProgramType type, String extMsg);

    void onFailed(Platform.MiniProgramType type, String reason);
}

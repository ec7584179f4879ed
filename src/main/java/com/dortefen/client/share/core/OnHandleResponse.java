package com.dortefen.client.share.core;

/**
 * 分享结果回调，参数为分享平台（参见：Platform.SharePlatform）
 */
public interface OnHandleResponse {
    void onSharing(int platform);

    void onCompleted(int platform);

    void onCanceled(int platform);

    void onFailed(int platform, String reason);
}

package com.dortefen.client.framework.protoconfig.module.share.callback;

/**
 * 分享结果回调，参数为平台编号
 */
public interface OnShareListener {
    void onSharing(int platform);

    void onCompleted(int platform);

    void onCanceled(int platform);

    void onFailed(int platform, String message);
}

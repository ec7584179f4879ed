package com.dortefen.client.share.core;

import com.dortefen.client.share.core.info.OAuthInfo;

/**
 * 授权结果回调
 */
public interface OnOAuthResponse {
    void onSending(Platform.OAuthType type);

    void onCompleted(Platform.OAuthType type, OAuthInfo info);

    void onFailed(Platform.OAuthType type, String reason);

    void onCanceled(Platform.OAuthType type);

    void onNoInstall(Platform.OAuthType type);
}

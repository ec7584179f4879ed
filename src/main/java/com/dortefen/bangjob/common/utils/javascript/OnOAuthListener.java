package com.dortefen.bangjob.common.utils.javascript;

import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.info.OAuthInfo;

/**
 * 网页发起的第三方授权结果；完成时带上网页给的成功、失败跳转地址
 */
public interface OnOAuthListener {

    void onSending(Platform.OAuthType oAuthType);

    void onCompleted(Platform.OAuthType oAuthType, OAuthInfo oAuthInfo, String successUrl, String failedUrl);

    void onCanceled(Platform.OAuthType oAuthType);

    void onFailed(Platform.OAuthType oAuthType, String message);
}

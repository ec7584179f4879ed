package com.dortefen.client.framework.protoconfig.module.share.callback;

/**
 * 分享面板中点击某个平台、发起分享之前的回调，按需实现
 */
public interface OnPrefromClickListener {
    default void onPlatformClick(int platform) {
    }

    default void onClickPrefromToWeixin() {
    }

    default void onClickPrefromToWeixinGroup() {
    }

    default void onClickPrefromToQQ() {
    }

    default void onClickPrefromToQQZone() {
    }

    default void onClickPreformUrl() {
    }
}

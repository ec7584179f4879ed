package com.dortefen.client.module.video.live.listener;

/**
 * 直播中的操作：结束直播，以及镜头的翻转、滤镜、镜像
 */
public interface OnLiveInteractListener {

    void onStopLive();

    void onFlipClick();

    void onFilterClick();

    void onMirroringClick();
}

package com.dortefen.client.module.video.live.listener;

/**
 * 开播页的操作：开播、预约、关闭，以及镜头的翻转、滤镜、镜像
 */
public interface OnLiveCreateListener {

    void onStartLive();

    void onBookLive();

    void onStopCreateLive();

    void onFlipClick();

    void onFilterClick();

    void onMirroringClick();
}

package com.dortefen.client.module.video.live.listener;

/**
 * 直播中职位弹窗之间的跳转与切换讲解职位
 */
public interface OnLiveInteractJobListener {
    void openLivingJobDialog();

    void openAddJobDialog(int explainingSize);

    void switchJob(String infoId);
}

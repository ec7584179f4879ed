package com.dortefen.client.module.video.live.listener;

/**
 * 直播间长连接请求结果，type 为 RunnableManager 中的请求标识
 */
public interface OnSyncListener {
    void onSyncComplete(int type, Object vo);

    void onSyncError(int type, int error, String retMsg);
}

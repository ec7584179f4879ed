package com.dortefen.client.module.video.live.vo;

/**
 * 开播前检查：有预约或未结束的直播时带回直播 id 与直播信息
 */
public class LiveFrontCheckResultVo {

    public int status;
    public String msg;
    public long liveId;
    public LiveInfoVo liveInfo;
}

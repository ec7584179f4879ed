package com.dortefen.client.module.video.live.param;

/**
 * 直播间长连接请求的公共参数
 */
public class SyncBaseParameter {
    public String appID;
    public String channelID;
    public String ppu;
    public String userBiz;
    public String userID;
    public int userSource;

    public SyncBaseParameter(String appID, String channelID, String ppu, String userBiz, String userID, int userSource) {
        this.appID = appID;
        this.channelID = channelID;
        this.ppu = ppu;
        this.userBiz = userBiz;
        this.userID = userID;
        this.userSource = userSource;
    }

    @Override
    public String toString() {
        return "appID=" + appID + ",channelID=" + channelID + ",userBiz=" + userBiz + ",userID=" + userID + ",userSource=" + userSource;
    }
}

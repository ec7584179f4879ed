package com.dortefen.client.module.video.live.param;

/**
 * 获取直播间信息
 */
public class SyncGetRoomInfoParameter extends SyncBaseParameter {
    public int resource;
    public int role;
    public String lastPpu;
    public int commentDirection;

    public SyncGetRoomInfoParameter(String appID, String channelID, String ppu, String userBiz, String userID, int userSource,
                                    int resource, int role, String lastPpu, int commentDirection) {
        super(appID, channelID, ppu, userBiz, userID, userSource);
        this.resource = resource;
        this.role = role;
        this.lastPpu = lastPpu;
        this.commentDirection = commentDirection;
    }
}

package com.dortefen.client.module.video.live.param;

/**
 * 拉取评论列表
 */
public class SyncGetCommentParameter extends SyncBaseParameter {
    public int count;
    public String lastPpu;
    public int trailID;
    public int resource;

    public SyncGetCommentParameter(String appID, String channelID, String ppu, String userBiz, String userID, int userSource,
                                   int count, String lastPpu, int trailID, int resource) {
        super(appID, channelID, ppu, userBiz, userID, userSource);
        this.count = count;
        this.lastPpu = lastPpu;
        this.trailID = trailID;
        this.resource = resource;
    }
}

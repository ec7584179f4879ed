package com.dortefen.client.module.video.live.param;

import com.zenvelor.pushrequest.api.SendEntity;

/**
 * 发送评论
 */
public class SyncSendCommentParameter extends SyncBaseParameter {
    public SendEntity entity;

    public SyncSendCommentParameter(SendEntity entity, String appID, String channelID, String ppu, String userBiz, String userID, int userSource) {
        super(appID, channelID, ppu, userBiz, userID, userSource);
        this.entity = entity;
    }
}

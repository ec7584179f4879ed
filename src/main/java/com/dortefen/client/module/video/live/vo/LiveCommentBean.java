package com.dortefen.client.module.video.live.vo;

/**
 * 直播间的一条评论消息
 */
public class LiveCommentBean {

    public String messageID;

    @Override
    public String toString() {
        return "LiveCommentBean{messageID='" + messageID + "'}";
    }
}

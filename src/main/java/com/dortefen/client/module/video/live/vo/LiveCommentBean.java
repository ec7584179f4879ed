package com.dortefen.client.module.video.live.vo;

/**
 * 直播间的一条评论消息
 */
public class LiveCommentBean {
    public String messageID;
    public int messageType;
    public String nickname;
    public String content;

    @Override
    public String toString() {
        return "LiveCommentBean{messageID='" + messageID + "'}";
    }
}

package com.dortefen.client.module.video.live.vo;

/**
 * 直播间用户资料，随长连接透传（ext_json）
 */
public class Anchor {
    public String nickname;
    public String headPic;
}

package com.dortefen.client.module.video.live.vo;

/**
 * 直播间观众
 */
public class LiveWatcherBean {
    public String id;
    public Anchor mAnchor;
}

package com.dortefen.client.module.video.live.vo;

/**
 * 直播入口：是否展示礼物入口及礼物策略
 */
public class LiveEntranceVo {

    /** 1 展示礼物入口 */
    public int showLiveGift;
    public String giftStrategy;

    public int getShowLiveGift() {
        return showLiveGift;
    }

    public String getGiftStrategy() {
        return giftStrategy;
    }
}

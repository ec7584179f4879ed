package com.dortefen.client.module.job.detail.vo;

/**
 * 直播入口信息
 */
public class LiveEntranceVo {
    private int showLive;
    private int showLiveGift;
    private String giftStrategy;

    public int getShowLive() {
        return showLive;
    }

    public int getShowLiveGift() {
        return showLiveGift;
    }

    public String getGiftStrategy() {
        return giftStrategy;
    }

    @Override
    public String toString() {
        return "LiveEntranceVo{showLive=" + showLive + ", showLiveGift=" + showLiveGift
                + ", giftStrategy='" + giftStrategy + "'}";
    }
}

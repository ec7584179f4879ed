package com.dortefen.client.module.video.live.vo;

/**
 * 结束直播后的弹框：图片与点击后打开的地址
 */
public class LiveStopDialogInfoVo {

    public String url;
    public String picUrl;
}

package com.dortefen.client.module.video.live.vo;

/**
 * 直播预约信息
 */
public class LiveBookInfoVo {
}

package com.dortefen.client.module.video.live.vo;

/**
 * 直播城市数据
 */
public class CityInfoVo {
}

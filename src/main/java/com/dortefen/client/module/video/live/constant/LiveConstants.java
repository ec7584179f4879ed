package com.dortefen.client.module.video.live.constant;

/**
 * 直播配置，由开播页拉取的配置接口覆盖
 */
public class LiveConstants {
    // 直播可选职位数
    public static int maxPositionSelCount = 5;
    // 可预约的天数
    public static int dayInterval = 7;
    // 允许开播的时段
    public static String liveStartTime = "00:00";
    public static String liveEndTime = "23:59";
    // 可预约的时段
    public static String bookStartTime = "08:00";
    public static String bookEndTime = "22:00";
    public static String giftUrl;
    public static String tipInfo;
}

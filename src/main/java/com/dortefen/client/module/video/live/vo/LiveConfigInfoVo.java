/*
 * Holds live-streaming configuration parsed by Gson. Each field is filled from the JSON key named
 * in its SerializedName annotation. A key missing from the response leaves the field at its Java
 * default, so int fields read 0 and strings, objects and lists read null.
 */
package com.dortefen.client.module.video.live.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON key operationLocation2 fills the field operationLocationMore. The field can be renamed
 * freely, but changing the annotation value stops that key from being read. All four time fields
 * are plain strings, not parsed dates.
 */
public class LiveConfigInfoVo {

    /**
     * 	提示信息
     */
    @SerializedName("tipInfo")
    public String tipInfo;

    /**
     * 推荐直播间，最多可选职位数
     */
    @SerializedName("maxPositionSelCount")
    public int maxPositionSelCount;

    /**
     * 默认直播时长
     */
    @SerializedName("dayInterval")
    public int dayInterval;

    /**
     * 围观人数
     */
    @SerializedName("viewNums")
    public String viewNums;

    /**
     * 直播间头像定制信息
     */
    @SerializedName("viewIcons")
    public List<String> viewIcons;

    /**
     * 用户选择主播类型
     */
    @SerializedName("enterDialog")
    public EnterDialogVo enterDialog;

    /**
     * 正式开播弹框信息
     */
    @SerializedName("livingDialog")
    public LivingDialogVo livingDialog;

    /**
     * 开播页面更多信息
     */

    @SerializedName("operationLocation2")
    public OperationLocation2Vo operationLocationMore;
    /**
     * 礼物信息页面地址
     */
    @SerializedName("giftUrl")
    public String giftUrl;
    @SerializedName("liveBackgroundABTest")
    public String liveBackgroundABTest;

    /**
     * 直播预约开始时间
     */
    @SerializedName("bookStartTime")
    public String bookStartTime;

    /**
     * 直播预约结束时间
     */
    @SerializedName("bookEndTime")
    public String bookEndTime;

    /**
     * 直播开始时间
     */
    @SerializedName("liveStartTime")
    public String liveStartTime;

    /**
     * 直播结束时间
     */
    @SerializedName("liveEndTime")
    public String liveEndTime;
}

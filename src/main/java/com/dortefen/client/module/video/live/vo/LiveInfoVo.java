/*
 * Carries live-room data parsed by Gson from the keys named in its annotations: a status code with
 * a message, a push URL, channel and token fields, and display text. The class is Serializable, so
 * the whole object can go through Java serialization. isRealViewer turns the integer realViewer
 * flag into a boolean.
 */
package com.dortefen.client.module.video.live.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveInfoVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after fields are added.
     */
    private static final long serialVersionUID = -684201752907664711L;

    @SerializedName("status")
    public int status;//1开播成功2直播已结束-1token过期1002开播失败

    @SerializedName("msg")
    public String msg;

    @SerializedName("biz")
    public String biz;// 业务标识

    @SerializedName("source")
    public String source;// 来源

    @SerializedName("coverUrl")
    public String coverUrl;// 封面地址

    @SerializedName("liveId")
    public long liveId;// 直播间id

    @SerializedName("anchorName")
    public String anchorName;// 主播名称

    @SerializedName("anchorImage")
    public String anchorImage;// 主播头像

    @SerializedName("channelTitle")
    public String channelTitle;// 直播间名称(可修改)

    @SerializedName("deliverCount")
    public String deliverCount;// 投递简历数

    @SerializedName("pushUrl")
    public String pushUrl;// rtmp 推流地址

    @SerializedName("channelId")
    public String channelId;// channelId 融云

    @SerializedName("token")
    public String token;// token 融云 融云token 预留字段

    @SerializedName("appId")
    public String appId;// 融云appId 融云

    @SerializedName("notice")
    public String notice;// 公告

    @SerializedName("realViewer")
    public int realViewer;// 直播准入标识/（判断是否有进入直播的权限，0无权限，1有权限）

    @SerializedName("commentReminder")
    public String commentReminder;

    /**
     * Because this class is Serializable, a non-null liveGuide must be Serializable too, or
     * writing the object throws NotSerializableException.
     */
    @SerializedName("liveGuide")
    public LiveGuideVo liveGuide;


    /**
     * Only the value 1 grants entry. A value of 0, a missing key (which leaves the default 0) or
     * any other number returns false.
     */
    public boolean isRealViewer() {
        return realViewer == 1;
    }

}

/*
 * Describes one past live session in the "my live" list, parsed by Gson: duration text,
 * per-session counters, the positions, the live id and the anchor type. The JSON key positionList
 * fills the field jobList.
 */
package com.dortefen.client.module.video.live.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * @描述：我的直播 ，列表item vo
 *
 */

public class LiveResultDataVo {
    /**
     * Equals the anchorType value 0, which marks a session as the user's own.
     */
    public static final int ANCHORTYPE_SELF = 0;
    /**
     * 直播时长
     */
    @SerializedName("liveTime")
    public String liveTime;
    /**
     * 递简历次数
     */
    @SerializedName("resumeCount")
    public int resumeCount;
    /**
     * 聊天次数
     */
    @SerializedName("chatCount")
    public int chatCount;
    /**
     * 到访人数
     */
    @SerializedName("userCount")
    public int userCount;
    /**
     * 评论个数
     */
    @SerializedName("commentCount")
    public int commentCount;
    /**
     * 点赞个数
     */
    @SerializedName("praiseCount")
    public int praiseCount;

    /**
     * 职位列表
     */
    @SerializedName("positionList")
    public List<JobInfoVo> jobList;

    /**
     * 直播id
     */
    @SerializedName("liveId")
    public long liveId;


    /**
     * A value of 0 matches ANCHORTYPE_SELF. A response without this key also leaves 0, so it reads
     * as the user's own session.
     */
    @SerializedName("anchorType")
    public int anchorType;// '主播类型，0是本人，1非本人',

    @Override
    public String toString() {
        // Builds a log string by concatenation. jobList is printed through List.toString, which
        // calls toString on each JobInfoVo, and a null list prints as "null".
        return "LiveResultDataVo{" +
                "liveTime='" + liveTime + '\'' +
                ", resumeCount=" + resumeCount +
                ", chatCount=" + chatCount +
                ", userCount=" + userCount +
                ", commentCount=" + commentCount +
                ", praiseCount=" + praiseCount +
                ", jobList=" + jobList +
                ", liveId=" + liveId +
                '}';
    }
}

/*
 * Holds the data for the "my live" list page, parsed by Gson. It carries the anchor's name and
 * image, a subtitle, five total counters, a header text-and-link pair, the recent sessions as
 * LiveResultDataVo items, and the anchor type. Absent keys leave numbers at 0 and strings and
 * lists null.
 */
package com.dortefen.client.module.video.live.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @描述：我的直播列表页面 vo
 *
 */

public class MyLiveDataVo {

    /**
     * 主播姓名头像
     */
    @SerializedName("anchorName")
    public String anchorName;
    /**
     * Shares the name-and-avatar note above anchorName; it holds the image as a plain string.
     */
    @SerializedName("anchorImage")
    public String anchorImage;

    /**
     * 材料副标题  10000人围观 | xxx回放 | xx预览
     */
    @SerializedName("subtitle")
    public String subtitle;
    /**
     * 简历总数
     */
    @SerializedName("liveTotalResumeCount")
    public int liveTotalResumeCount;
    /**
     * 聊天总数
     */
    @SerializedName("liveTotalChatCount")
    public int liveTotalChatCount;

    /**
     * 到访人数
     */
    @SerializedName("liveTotalUserCount")
    public int liveTotalUserCount;

    /**
     * 点赞总数
     */
    @SerializedName("liveTotalPraiseCount")
    public int liveTotalPraiseCount;

    /**
     * 评论总数
     */
    @SerializedName("liveTotalCommentCount")
    public int liveTotalCommentCount;


    /**
     * 列表头部
     */
    @SerializedName("liveHeaderRightText")
    public String liveHeaderRightText;
    /**
     * Pairs with liveHeaderRightText. If the key is missing, the field stays null.
     */
    @SerializedName("liveHeaderRightUrl")
    public String liveHeaderRightUrl;

    /**
     * Each element is parsed as a LiveResultDataVo. A missing key leaves the list null, not empty.
     */
    @SerializedName("liveRecentInfoList")
    public List<LiveResultDataVo> liveRecentInfoList;


    /**
     * Uses the same codes as LiveResultDataVo.anchorType. A value of 0 means self, which is also
     * the result when the key is absent.
     */
    @SerializedName("anchorType")
    public int anchorType;// '主播类型，0是本人，1非本人

    @Override
    public String toString() {
        // Prints every field. The list part calls toString on each LiveResultDataVo in turn.
        return "MyLiveDataVo{" +
                "anchorName='" + anchorName + '\'' +
                ", anchorImage='" + anchorImage + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", liveTotalResumeCount=" + liveTotalResumeCount +
                ", liveTotalChatCount=" + liveTotalChatCount +
                ", liveTotalUserCount=" + liveTotalUserCount +
                ", liveTotalCommentCount=" + liveTotalCommentCount +
                ", liveTotalPraiseCount=" + liveTotalPraiseCount +
                ", liveHeaderRightText='" + liveHeaderRightText + '\'' +
                ", liveHeaderRightUrl='" + liveHeaderRightUrl + '\'' +
                ", liveRecentInfoList=" + liveRecentInfoList +
                ", anchorType=" + anchorType +
                '}';
    }
}

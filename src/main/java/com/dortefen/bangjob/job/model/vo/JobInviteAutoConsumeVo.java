/*
 * Carries the auto-invitation card to send: a content string plus a desc block with title, button
 * text and its own content.
 */
package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 发送自动邀约卡片
 */
public class JobInviteAutoConsumeVo {
    @SerializedName("desc")
    public AutoDescVo desc;

    @SerializedName("content")
    public String content;

    public static class AutoDescVo{
        @SerializedName("title")
        public String title;

        @SerializedName("btnContent")
        public String btnContent;

        @SerializedName("content")
        public String content;
    }
}

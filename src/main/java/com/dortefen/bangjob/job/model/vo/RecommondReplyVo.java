package com.dortefen.bangjob.job.model.vo;

/**
 * 聊天页猜你想回复：推荐回复文案与识别出的意图
 */
public class RecommondReplyVo {
    public String recommendReplyText;
    public String intention;

    @Override
    public String toString() {
        return "RecommondReplyVo{recommendReplyText='" + recommendReplyText + "', intention='" + intention + "'}";
    }
}

package com.dortefen.bangjob.common.im.msg.universalcard2;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 通用卡片2的内容。card_labels 为逗号分隔的标签；card_extend 为扩展 json 文本，
 * 其中 gj_post_zcm_info 解析到 info；带 aiVideoInfo 的是数字人视频面试卡片
 */
public class UniversalCard2Vo implements Serializable {

    public String card_title;
    public String card_price;
    public String card_labels;
    public String card_action_url;
    public String card_extend;
    public AiVideoInfo aiVideoInfo;
    public GjZcmInfo info;

    public static class AiVideoInfo implements Serializable {
        public String card_title;
    }

    /**
     * 职位卡片的福利行：标签以“ | ”相隔
     */
    public String getWelfare() {
        return TextUtils.isEmpty(card_labels) ? "" : TextUtils.join(" | ", card_labels.split(","));
    }

    /**
     * 数字人视频卡片的说明行：标签以“ · ”相隔
     */
    public String getAiVideoDesc() {
        return TextUtils.isEmpty(card_labels) ? "" : TextUtils.join(" · ", card_labels.split(","));
    }
}

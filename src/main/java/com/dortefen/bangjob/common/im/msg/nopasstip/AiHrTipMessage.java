package com.dortefen.bangjob.common.im.msg.nopasstip;

import org.json.JSONObject;

/**
 * 带 AI 招聘助手介绍卡片的系统提示
 */
public class AiHrTipMessage extends SDKTipMessage {

    private String icon;
    private String content;
    private String linktext;
    private String linkkey;

    /**
     * viewdata 里取图标、介绍、链接文字和链接地址，缺的字段为空串
     */
    public static AiHrTipMessage parse(JSONObject viewData) {
        AiHrTipMessage message = new AiHrTipMessage();
        message.icon = viewData.optString("icon");
        message.content = viewData.optString("content");
        message.linktext = viewData.optString("linktext");
        message.linkkey = viewData.optString("linkkey");
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getLinktext() {
        return linktext;
    }

    /**
     * 没有链接时为 null，点击不跳转
     */
    public String getLinkkey() {
        return linkkey == null || linkkey.isEmpty() ? null : linkkey;
    }
}

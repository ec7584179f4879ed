package com.dortefen.bangjob.common.im.vo;

import java.io.Serializable;

/**
 * 聊天页底部快捷问题（意向卡片）按钮
 */
public class QuestionVo implements Serializable {
    private int id;
    private String name;
    /**
     * 发选项时发送的文本
     */
    private String msg;
    /**
     * 点击动作：fxx 发选项，hwx 换微信，ddh 打电话等；其余走 actionURL
     */
    private String actiontype;
    private String actionURL;
    /**
     * "1"：点击后隐藏，同组的一起隐藏
     */
    private String clickHide;
    public String group;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }

    public String getActiontype() {
        return actiontype;
    }

    public String getActionURL() {
        return actionURL;
    }

    public String getClickHide() {
        return clickHide;
    }
}

package com.dortefen.bangjob.job.model.vo;

/**
 * 好友状态，code 为 "1" 时可以进入聊天
 */
public class CheckFriendResult {
    private String code;
    private String chatid;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getChatid() {
        return chatid;
    }

    public String getMsg() {
        return msg;
    }
}

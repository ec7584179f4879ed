package com.dortefen.client.module.boss.community.vo;

import com.dortefen.client.framework.user.UserHelper;

import java.io.Serializable;

/**
 * 评论下的一条回复
 */
public class Reply implements Serializable {

    public String uid;
    public String uname;
    public String uicon;
    /** 身份，如 "HR" */
    public String identify;
    public String company;
    public String content;
    /** 毫秒时间戳 */
    public long time;
    public String ipAddress;

    public boolean isMe() {
        return uid != null && uid.equals(String.valueOf(UserHelper.getUid()));
    }
}

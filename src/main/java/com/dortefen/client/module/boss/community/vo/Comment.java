package com.dortefen.client.module.boss.community.vo;

import com.dortefen.client.framework.user.UserHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 动态下的一条评论，带前几条回复
 */
public class Comment implements Serializable {

    public String infoid;
    public String comid;
    public String uid;
    public String uname;
    public String uicon;
    public String identify;
    public String company;
    public String content;
    /** 毫秒时间戳 */
    public long time;
    public String ipAddress;
    /** 1 已赞 */
    public int ispraise;
    public int praisenum;
    public List<Reply> replylist;
    /** 回复总数 */
    public int replycount;

    public boolean isPraise() {
        return ispraise == 1;
    }

    public boolean isMe() {
        return uid != null && uid.equals(String.valueOf(UserHelper.getUid()));
    }
}

package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 互动消息里的一条评论或回复
 */
public class InteractionComment implements Serializable {

    private String uid;
    private String uname;
    private String uicon;
    private String content;
    /** 毫秒时间戳 */
    private String time;
    /** "1" 回复了我的评论，其他为评论了我的动态 */
    private String comtype;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUicon() {
        return uicon;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getComtype() {
        return comtype;
    }
}

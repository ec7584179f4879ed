package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobConversation implements Serializable {
    private String title;
    private Long uid;
    private String content;
    private Long id;
    private String info;
    private int online;
    private Long time;
    private Integer type;
    private Integer unread;

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }
}

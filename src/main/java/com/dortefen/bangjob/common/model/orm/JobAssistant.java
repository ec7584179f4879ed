package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class JobAssistant {

    @Id
    private Long id;
    private Integer type;
    private String title;
    private String content;
    private Long time;
    private Integer unread;
    private String reserve1;

    public JobAssistant() {
    }

    public JobAssistant(Long id, Integer type, String title, String content, Long time, Integer unread, String reserve1) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.time = time;
        this.unread = unread;
        this.reserve1 = reserve1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getUnread() {
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

}

package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ZcmSystemMessage {

    @Id
    private Long id;
    private Integer tid;
    private String content;
    private Long addtime;

    public ZcmSystemMessage() {
    }

    public ZcmSystemMessage(Long id, Integer tid, String content, Long addtime) {
        this.id = id;
        this.tid = tid;
        this.content = content;
        this.addtime = addtime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getAddtime() {
        return addtime;
    }

    public void setAddtime(Long addtime) {
        this.addtime = addtime;
    }

}

package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SmartServiceMsg {

    @Id
    private Long id;
    private String fromuid;
    private String fromusername;
    private String touid;
    private String tousername;
    private Integer type;
    private String content;
    private Long time;

    public SmartServiceMsg() {
    }

    public SmartServiceMsg(Long id, String fromuid, String fromusername, String touid, String tousername, Integer type, String content, Long time) {
        this.id = id;
        this.fromuid = fromuid;
        this.fromusername = fromusername;
        this.touid = touid;
        this.tousername = tousername;
        this.type = type;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromuid() {
        return fromuid;
    }

    public void setFromuid(String fromuid) {
        this.fromuid = fromuid;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

}

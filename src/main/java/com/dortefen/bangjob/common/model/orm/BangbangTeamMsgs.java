package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BangbangTeamMsgs {

    @Id
    private Long id;
    private String message;
    private String checkdate;
    private Long datetime;
    private String resultmsg;
    private Integer state;
    private Integer type;

    public BangbangTeamMsgs() {
    }

    public BangbangTeamMsgs(Long id, String message, String checkdate, Long datetime, String resultmsg, Integer state, Integer type) {
        this.id = id;
        this.message = message;
        this.checkdate = checkdate;
        this.datetime = datetime;
        this.resultmsg = resultmsg;
        this.state = state;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public Long getDatetime() {
        return datetime;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}

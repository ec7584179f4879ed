package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 积分明细
 */
public class TaskIntegralData implements Serializable {
    private String id;
    private String des;
    private String changedValue;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getChangedValue() {
        return changedValue;
    }

    public void setChangedValue(String changedValue) {
        this.changedValue = changedValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

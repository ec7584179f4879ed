/*
 * Serializable value object that only stores a job's refresh outcome (a numeric state, several
 * message strings, the job id and a company name/contact object) and exposes each through a
 * getter/setter pair, with no logic of its own.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;

import java.io.Serializable;

public class JobRefreshStateVo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the field layout changes; alter it
     * only when old serialized forms should be rejected.
     */
    private static final long serialVersionUID = -1557270222722029034L;
    /**
     * Primitive, so an unset instance reads 0 here, while every other field reads null until set.
     */
    private int refreshstate;
    private String refreshmsg;
    private String jobId;
    private String tips;
    private String save;
    private String desc;
    private String buttonMsg;
    /**
     * Holds the reference as given; the setter does not copy it.
     */
    private JobComNameContactVo jobComNameContactVo;

    public int getRefreshstate() {
        return refreshstate;
    }

    public void setRefreshstate(int refreshstate) {
        this.refreshstate = refreshstate;
    }

    public String getRefreshmsg() {
        return refreshmsg;
    }

    public void setRefreshmsg(String refreshmsg) {
        this.refreshmsg = refreshmsg;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSave() {
        return save;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonMsg() {
        return buttonMsg;
    }

    public void setButtonMsg(String buttonMsg) {
        this.buttonMsg = buttonMsg;
    }

    public JobComNameContactVo getJobComNameContactVo() {
        return jobComNameContactVo;
    }

    public void setJobComNameContactVo(JobComNameContactVo jobComNameContactVo) {
        this.jobComNameContactVo = jobComNameContactVo;
    }
}

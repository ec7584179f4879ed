package com.dortefen.client.module.job.detail.vo;

/**
 * 昨日沟通数据
 */
public class YesterCommunicateVo {
    public int count;
    public int wubaCommunicate;
    public int ganjiCommunicate;
    public int percent;
    public int risestate;
    public String actionmsg;
    public int actionbtnstate;

    public String getPrecentStr() {
        return percent + "%";
    }
}

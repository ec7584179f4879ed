package com.dortefen.client.module.job.detail.vo;

/**
 * 昨日投递数据
 */
public class YesterDeliverVo {
    public int count;
    public int wubadeliver;
    public int ganjideliver;
    public int percent;
    public int risestate;
    public String actionmsg;
    public int actionbtnstate;

    public String getPercentStr() {
        return percent + "%";
    }
}

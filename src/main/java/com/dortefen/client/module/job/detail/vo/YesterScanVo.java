package com.dortefen.client.module.job.detail.vo;

/**
 * 昨日浏览数据；actionbtnstate 决定按钮去向
 */
public class YesterScanVo {
    public static final int STATE_GO_UP = 1;
    public static final int STATE_JOB_SHARE = 2;
    public static final int STATE_UP_GANJI = 3;

    public int count;
    public int wubascan;
    public int ganjiscan;
    public int percent;
    public int risestate;
    public String actionmsg;
    public String actionbtn;
    public int actionbtnstate;

    public String getPercentStr() {
        return percent + "%";
    }
}

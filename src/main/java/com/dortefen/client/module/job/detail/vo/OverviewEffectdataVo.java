/*
 * Holds a job's view, delivery and communication figures. Totals are ints; the other figures are
 * YesterScanVo, YesterDeliverVo and YesterCommunicateVo objects, plus a tips string. The
 * communication fields and tips are public with no accessors. The scan and delivery fields use
 * getters and setters that store and return values unchanged. Object fields stay null until set,
 * and int totals default to 0.
 */
package com.dortefen.client.module.job.detail.vo;

/**
 * 看简历 Overview-职位数据浏览量数、投递量数
 */

public class OverviewEffectdataVo {


    public YesterCommunicateVo yesCommunicate;
    public int totalCommunicate;
    public String tips;

    private YesterScanVo yesterscan;
    private int totalscan;
    private YesterDeliverVo yesterdeliver;
    private int totaldiliver;

    public YesterScanVo getYesterscan() {
        return yesterscan;
    }

    public void setYesterscan(YesterScanVo yesterscan) {
        this.yesterscan = yesterscan;
    }

    public int getTotalscan() {
        return totalscan;
    }

    public void setTotalscan(int totalscan) {
        this.totalscan = totalscan;
    }

    public YesterDeliverVo getYesterdeliver() {
        return yesterdeliver;
    }

    public void setYesterdeliver(YesterDeliverVo yesterdeliver) {
        this.yesterdeliver = yesterdeliver;
    }

    public int getTotaldiliver() {
        return totaldiliver;
    }

    public void setTotaldiliver(int totaldiliver) {
        this.totaldiliver = totaldiliver;
    }

}

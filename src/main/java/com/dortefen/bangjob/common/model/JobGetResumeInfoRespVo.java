/*
 * Plain data holder for a resume-info response. It has private fields with getters and setters and
 * no logic.
 */
package com.dortefen.bangjob.common.model;

/**
 * 获取简历基本信息返回的类
 */
public class JobGetResumeInfoRespVo {
    private String resumeid;//简历id
    private long addtime;//投递时间
    private int interval;//建立时间
    private String resumeurl;
    private int hasDeliverOrDownload;//是否投递过或者下载过
    private int phoneProtected; // 是否启用隐私号
    /**
     * Starts as an empty string, so getBizId returns non-null unless setBizId is called with null.
     * The other String fields start as null.
     */
    private String bizId = "";

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getPhoneProtected() {
        return phoneProtected;
    }

    public void setPhoneProtected(int phoneProtected) {
        this.phoneProtected = phoneProtected;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getResumeid() {
        return resumeid;
    }

    public void setResumeid(String resumeid) {
        this.resumeid = resumeid;
    }

    public String getResumeurl() {
        return resumeurl;
    }

    public void setResumeurl(String resumeurl) {
        this.resumeurl = resumeurl;
    }


    public int getHasDeliverOrDownload() {
        return hasDeliverOrDownload;
    }

    public void setHasDeliverOrDownload(int hasDeliverOrDownload) {
        this.hasDeliverOrDownload = hasDeliverOrDownload;
    }


}

package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 招聘套餐（权限）信息：状态、剩余次数、有效期和进度
 */
public class JobCateringInfoVO implements Serializable {
    @SerializedName("expiredate")
    private String expirydate;
    private int status;
    @SerializedName("package")
    private String setName;
    private int invitenum;
    private int publishnum;
    private int refreshnum;
    private String packageVersion;
    private int diffDay;
    private double progressRate;
    /**
     * 0 为营业执照未认证
     */
    private int authstate;
    private String servicetel;

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public int getInvitenum() {
        return invitenum;
    }

    public void setInvitenum(int invitenum) {
        this.invitenum = invitenum;
    }

    public int getPublishnum() {
        return publishnum;
    }

    public void setPublishnum(int publishnum) {
        this.publishnum = publishnum;
    }

    public int getRefreshnum() {
        return refreshnum;
    }

    public void setRefreshnum(int refreshnum) {
        this.refreshnum = refreshnum;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public int getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(int diffDay) {
        this.diffDay = diffDay;
    }

    public double getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(double progressRate) {
        this.progressRate = progressRate;
    }

    public int getAuthstate() {
        return authstate;
    }

    public void setAuthstate(int authstate) {
        this.authstate = authstate;
    }

    public String getServicetel() {
        return servicetel;
    }

    public void setServicetel(String servicetel) {
        this.servicetel = servicetel;
    }
}

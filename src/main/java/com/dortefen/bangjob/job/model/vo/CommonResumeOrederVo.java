package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class CommonResumeOrederVo implements Serializable {
    private String appid;
    private String buyAccountId;
    private String cookie;
    private String merid;
    private String notifyUrl;
    private float orderMoney;
    private String payFrom;
    private String platfrom;
    private String productDesc;
    private String productName;
    private String rechargeType;

    public String getAppid() {
        return appid;
    }

    public String getBuyAccountId() {
        return buyAccountId;
    }

    public String getCookie() {
        return cookie;
    }

    public String getMerid() {
        return merid;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setBuyAccountId(String buyAccountId) {
        this.buyAccountId = buyAccountId;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setOrderContent(String merid, String productName, String productDesc, float orderMoney) {
        this.merid = merid;
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderMoney = orderMoney;
    }
}

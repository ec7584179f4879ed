package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class ExchangeRecordData implements Serializable {
    private String address;
    private String chipher;
    private String contactNum;
    private String exchangeCode;
    private String icon;
    private String id;
    private String postNum;
    private String productName;
    private String time;
    private String type;
    private String validPeriod;
    private String worth;
    private boolean show;

    public String getAddress() {
        return address;
    }

    public String getChipher() {
        return chipher;
    }

    public String getContactNum() {
        return contactNum;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPostNum() {
        return postNum;
    }

    public String getProductName() {
        return productName;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getWorth() {
        return worth;
    }

    public boolean isShow() {
        return show;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChipher(String chipher) {
        this.chipher = chipher;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }
}

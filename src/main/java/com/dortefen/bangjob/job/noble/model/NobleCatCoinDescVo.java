/*
 * Plain holder for the cat-coin offer text: title, content, current and original price, package id
 * and gift type, all kept as strings. NobleUpLimitPackageVo carries one instance as catCoinDesc.
 * The setters store values without checks, and every field stays null until it is set.
 */
package com.dortefen.bangjob.job.noble.model;

public class NobleCatCoinDescVo {

    private String coinTitle;
    private String coinContent;
    /**
     * 现价
     */
    private String coinCurrentPrice;
    /**
     * 原价
     */
    private String coinPrice;
    /**
     * 大礼包id
     */
    private String packageId;
    /**
     * 礼物类型
     */
    private String giftType;

    public void setCoinTitle(String coinTitle) {
        this.coinTitle = coinTitle;
    }

    public String getCoinTitle() {
        return coinTitle;
    }

    public void setCoinContent(String coinContent) {
        this.coinContent = coinContent;
    }

    public String getCoinContent() {
        return coinContent;
    }

    /**
     * Prices are strings, so any currency sign or decimal formatting reaches the reader exactly as
     * it was sent.
     */
    public void setCoinCurrentPrice(String coinCurrentPrice) {
        this.coinCurrentPrice = coinCurrentPrice;
    }

    public String getCoinCurrentPrice() {
        return coinCurrentPrice;
    }

    public void setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getGiftType() {
        return giftType;
    }
}

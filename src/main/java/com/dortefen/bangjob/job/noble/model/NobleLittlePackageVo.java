/*
 * Describes the small package offer in the pop-up: heading texts, a price text with an original
 * price, a list of item rows, button and bottom texts, and a promotion id. NoblePopupInfoVo holds
 * it as littlePackage, and the getters and setters only store and return values, with no copying
 * or checks.
 */
package com.dortefen.bangjob.job.noble.model;

import java.util.List;

public class NobleLittlePackageVo {

    private String title;
    private String desc;
    private String priceText;
    /**
     * 原价
     */
    private String originPrice;
    /**
     * Item rows of the package. The list reference is kept as given, so later changes to that list
     * show through here, and it is null until set.
     */
    private List<NobleLittleItemVo> list;
    /**
     * 按钮描述
     */
    private String btnDesc;
    /**
     * 底部描述
     */
    private String bottomDesc;
    /**
     * 促销id
     */
    private String promotionId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setList(List<NobleLittleItemVo> list) {
        this.list = list;
    }

    public List<NobleLittleItemVo> getList() {
        return list;
    }

    public void setBtnDesc(String btnDesc) {
        this.btnDesc = btnDesc;
    }

    public String getBtnDesc() {
        return btnDesc;
    }

    public void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionId() {
        return promotionId;
    }
}

package com.dortefen.bangjob.job.noble.model;

/**
 * 小礼包中的一项：价格、名称、说明
 */
public class NobleLittleItemVo {
    private String money;
    private String value;
    private String desc;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

package com.telnetor.sdk.order;

import java.io.Serializable;

public class OfferInfo implements Serializable {
    private String data;
    private String giftMoney;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }
}

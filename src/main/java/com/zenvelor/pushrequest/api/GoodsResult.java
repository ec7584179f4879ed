/*
 * Holds one goods query reply: a result code, a total count, a message and a list of Goods, each
 * field read and written through a matching getter and setter.
 */
package com.zenvelor.pushrequest.api;

import java.util.List;

public class GoodsResult {
    int code;
    /**
     * Stored exactly as given; nothing here checks it against the size of goods.
     */
    int total;
    String message;
    List<Goods> goods;

    public int getCode() {
        return code;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

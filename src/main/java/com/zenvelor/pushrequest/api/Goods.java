package com.zenvelor.pushrequest.api;

/**
 * One entry of a goods query; fields stay 0 or null until the response sets them.
 */
public class Goods {
    String id;
    String title;
    String price;
    String pic_url;
    String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }
}

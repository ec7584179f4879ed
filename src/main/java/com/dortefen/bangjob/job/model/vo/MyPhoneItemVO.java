package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class MyPhoneItemVO implements Serializable {
    private long mid;
    private String name;
    private String phone;

    public long getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

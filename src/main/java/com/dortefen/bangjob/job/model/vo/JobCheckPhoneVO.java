package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobCheckPhoneVO implements Serializable {
    private String unreadNumber;

    public String getUnreadNumber() {
        return unreadNumber;
    }
}

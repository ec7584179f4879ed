package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobPersonalLetterVo implements Serializable {
    private String unreadNumber;
    public String fromUid;
    public String icon;

    public String getUnreadNumber() {
        return unreadNumber;
    }
}

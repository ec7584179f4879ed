package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobPersonInfoVo implements Serializable {
    private String contact;
    private String contactTel;
    private String email;
    private String emptyTips;
    private String iconScore;
    private String iconTips;
    private String identify;
    private String scoreBeyond;
    private String userUrl;
    private String wxId;

    public String getContact() {
        return contact;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getEmail() {
        return email;
    }

    public String getEmptyTips() {
        return emptyTips;
    }

    public String getIconScore() {
        return iconScore;
    }

    public String getIconTips() {
        return iconTips;
    }

    public String getIdentify() {
        return identify;
    }

    public String getScoreBeyond() {
        return scoreBeyond;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getWxId() {
        return wxId;
    }
}

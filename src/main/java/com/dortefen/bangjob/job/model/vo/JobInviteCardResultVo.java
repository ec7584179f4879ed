package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobInviteCardResultVo implements Serializable {
    private int source;
    private String userIcon;
    private JobInviteOrderVo userId;
    private String userName;

    public int getSource() {
        return source;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public JobInviteOrderVo getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 智能邀约入口项
 */
public class JobSmartInviteEnterVO implements Serializable {
    public String title;
    public String url;
}

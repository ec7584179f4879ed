package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 企业是否为贵族企业
 */
public class JobBgSurveyNobleAlertVo {
    /**
     * 贵族提示语
     */
    @SerializedName("alertmsg")
    public String alertMsg;
}

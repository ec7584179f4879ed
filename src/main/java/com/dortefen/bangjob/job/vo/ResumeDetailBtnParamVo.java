package com.dortefen.bangjob.job.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 简历详情底部按钮接口带回的简历参数，用来更新页面持有的简历
 */
public class ResumeDetailBtnParamVo implements Serializable {
    private String bizId;
    private String resumeId;
    private String rUserId;
    private int feedbackType;
    private String phone;
    private int phoneProtected;
    private String addtime;
    private String seriesId;
    private int resumeBrand;
    private String idsal;
    private List<String> desc;
    private String business;
    private int source;
    private String isShow;
    private String letter;
    private String resumeCateId;
    private String relateType;

    public String getBizId() {
        return bizId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public String getRUserId() {
        return rUserId;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneProtected() {
        return phoneProtected;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public int getResumeBrand() {
        return resumeBrand;
    }

    public String getIdsal() {
        return idsal;
    }

    public List<String> getDesc() {
        return desc;
    }

    public String getBusiness() {
        return business;
    }

    public int getSource() {
        return source;
    }

    public String isShow() {
        return isShow;
    }

    public String getLetter() {
        return letter;
    }

    public String getResumeCateId() {
        return resumeCateId;
    }

    public String getRelateType() {
        return relateType;
    }
}

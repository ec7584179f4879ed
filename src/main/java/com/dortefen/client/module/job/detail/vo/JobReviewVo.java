package com.dortefen.client.module.job.detail.vo;

/**
 * 职位审核信息
 */
public class JobReviewVo {
    public String reviewmsg;
    public String actiontitle;
    public String actionurl;
}

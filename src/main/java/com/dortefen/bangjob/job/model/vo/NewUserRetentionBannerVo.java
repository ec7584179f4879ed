package com.dortefen.bangjob.job.model.vo;


public class NewUserRetentionBannerVo extends JobMessageVO {
    public String bannerSource;
    public String jumpRoute;
    public String sourceImg;
}

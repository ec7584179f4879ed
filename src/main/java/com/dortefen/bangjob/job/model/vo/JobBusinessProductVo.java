package com.dortefen.bangjob.job.model.vo;


public class JobBusinessProductVo extends JobMessageVO {
    public String url;

}

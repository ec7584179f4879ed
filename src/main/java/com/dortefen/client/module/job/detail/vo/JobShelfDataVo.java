package com.dortefen.client.module.job.detail.vo;

/**
 * 概览页各平台上下架状态项
 */
public class JobShelfDataVo {
    public String platformId;
    public String jobshelfstate;
    public String jobstatedesc;
    public String jobshelfdesc;
    public String jobsuperpopdesc;
}

package com.dortefen.client.module.job.detail.vo;

/**
 * 概览页职位推荐开关取值
 */
public class JobOverviewVo {
    public static final int RECOMMENDS_YES = 1;
}

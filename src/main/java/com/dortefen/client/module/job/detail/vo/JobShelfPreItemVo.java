package com.dortefen.client.module.job.detail.vo;

/**
 * 上架预检选项：type 1/3 上架，2/4 下架，5 打开url
 */
public class JobShelfPreItemVo {
    public String type;
    public String title;
    public String icon;
    public String url;
    public String jobShelfState;
}

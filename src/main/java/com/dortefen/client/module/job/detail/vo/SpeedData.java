package com.dortefen.client.module.job.detail.vo;

/**
 * 加速招聘专区信息
 */
public class SpeedData {
    public String speeddays;
    public String infotext;
    public String dialogtext;
    public String highzoneurl;
}

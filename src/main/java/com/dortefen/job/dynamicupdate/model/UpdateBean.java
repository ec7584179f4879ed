package com.dortefen.job.dynamicupdate.model;

/**
 * js更新检查返回的版本、加密信息和下载地址
 */
public class UpdateBean {
    public String versionCode;
    public String updateInfo;
    public String updateUrl;
}

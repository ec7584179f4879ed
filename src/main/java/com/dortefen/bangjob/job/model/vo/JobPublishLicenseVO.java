/*
 * Plain holder of business licence details used in job publishing. Its strings start empty and
 * isLongTime starts at 1.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobPublishLicenseVO {
    public String regnum = "";
    public String company = "";
    public String otherName = "";
    public String legal = "";
    public String idcard = "";
    public String city = "";
    public String endtime = "";
    public int isLongTime = 1;
    public String images = "";

}

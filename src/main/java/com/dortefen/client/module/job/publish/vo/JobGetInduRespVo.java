package com.dortefen.client.module.job.publish.vo;

import java.io.Serializable;

/**
 * 发布选择行业：一级名称、说明与行业id
 */
public class JobGetInduRespVo implements Serializable {
    private String industryid;
    private String firstclass;
    private String secondclass;

    public String getIndustryid() {
        return industryid;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public String getFirstclass() {
        return firstclass;
    }

    public void setFirstclass(String firstclass) {
        this.firstclass = firstclass;
    }

    public String getSecondclass() {
        return secondclass;
    }

    public void setSecondclass(String secondclass) {
        this.secondclass = secondclass;
    }
}

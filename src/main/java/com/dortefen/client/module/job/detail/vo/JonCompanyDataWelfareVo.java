package com.dortefen.client.module.job.detail.vo;

/**
 * 职位福利标签
 */
public class JonCompanyDataWelfareVo {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 公司认证信息
 */
public class CompanyAuthInfoVo {
    private String info;
    private String name;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 引导公司完善信息：key 为待完善的模块，info 为提示文案
 */
public class CompanyGuideInfoVo {
    private String key;
    private String info;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

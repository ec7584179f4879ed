package com.dortefen.jobb.information.vo.protoconfig;

/**
 * 公司介绍：selected 为 common 时展示 common，否则展示 custom
 */
public class CompanySummaryInfoVo {
    private String selected;
    private String common;
    private String custom;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }
}

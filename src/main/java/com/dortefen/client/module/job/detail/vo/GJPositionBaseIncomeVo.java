package com.dortefen.client.module.job.detail.vo;

/**
 * 赶集职位基础信息项，moduleKeyName 为空时不可编辑
 */
public class GJPositionBaseIncomeVo {
    public String baseFormConfigName;
    public String baseFormConfigValue;
    public String moduleKeyName;
}

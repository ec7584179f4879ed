package com.dortefen.client.module.job.detail.vo;

/**
 * 赶集职位描述项，moduleKeyName 为空时不可编辑
 */
public class GJPositionDescVo {
    public String descFormConfigName;
    public String descFormConfigValue;
    public String moduleKeyName;
}

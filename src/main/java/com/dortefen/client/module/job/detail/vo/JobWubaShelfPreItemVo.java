package com.dortefen.client.module.job.detail.vo;

/**
 * 58新业务上架选项：typeCode 1 直接上架，2 消耗简历
 */
public class JobWubaShelfPreItemVo {
    public int typeCode;
    public String typeContent;
}

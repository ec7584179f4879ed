package com.dortefen.client.module.job.detail.vo;

/**
 * 引导层弹窗数据
 */
public class SuperTopPopInfo {

    /** 引导弹窗内容 **/
    public String guideDesc;

    /** 引导弹窗类型 **/
    public int guideType;
}

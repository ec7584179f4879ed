package com.dortefen.bangjob.job.model.vo;

/**
 * 管理tab引导气泡
 */
public class BusinessGuideVo {
    public String text;
    public String picture;
    /**
     * 每天最多展示次数
     */
    public int times;
    /**
     * 气泡展示时长（秒）
     */
    public int interval;
}

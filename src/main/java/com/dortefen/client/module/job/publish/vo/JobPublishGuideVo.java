package com.dortefen.client.module.job.publish.vo;

/**
 * 发布后的追加上架引导：type 1 弹确认框，否则 text 作为结果提示
 */
public class JobPublishGuideVo {
    public int type;
    public String text;
    public String cancelMsg;
}

package com.dortefen.bangjob.job.model;

/**
 * 超级智能投递提示，isShowGanJiArea 为 1 时展示赶集首页提示浮窗
 */
public class SelectSuperJobPromptVo {
    public int isShowGanJiArea;
}

package com.dortefen.client.module.job.detail.vo;

/**
 * 效果数据涨跌状态
 */
public class JobEffectVo {
    public static final int RISE_UP = 1;
    public static final int RISE_DOWN = 2;
}

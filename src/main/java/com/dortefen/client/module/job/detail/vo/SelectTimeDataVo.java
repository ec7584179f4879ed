package com.dortefen.client.module.job.detail.vo;

/**
 * 概览数据的统计时间段
 */
public class SelectTimeDataVo {
}

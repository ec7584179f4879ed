package com.dortefen.client.module.job.detail.vo;

/**
 * 概览页推广提示
 */
public class JobOverviewPromotionInfo {
    private boolean isshow;
    private String text;

    public boolean isIsshow() {
        return isshow;
    }

    public String getText() {
        return text;
    }
}

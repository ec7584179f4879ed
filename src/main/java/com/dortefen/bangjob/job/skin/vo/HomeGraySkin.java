package com.dortefen.bangjob.job.skin.vo;

import com.google.gson.annotations.Expose;

/**
 * 置灰配置
 */
public class HomeGraySkin {
    @Expose
    public boolean gray;
    @Expose
    public long startTime;
    @Expose
    public long endTime;

    @Override
    public String toString() {
        return "HomeGraySkin{" +
                "gray=" + gray +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}

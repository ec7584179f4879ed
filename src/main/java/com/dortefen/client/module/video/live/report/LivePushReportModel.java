package com.dortefen.client.module.video.live.report;

/**
 * 推流参数上报：帧率、码率（kbps）与画面尺寸
 */
public class LivePushReportModel extends LiveBaseReportModel {
    public String fps;
    public String kpbs;
    public String video_size;
}

package com.dortefen.client.module.video.live.param;

/**
 * 推流质量上报，report 为上报内容的json
 */
public class SyncReportMessageParameter extends SyncBaseParameter {
    public String report;

    public SyncReportMessageParameter(String ppu, String report) {
        super(null, null, ppu, null, null, 0);
        this.report = report;
    }
}

package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

/**
 * 企业视频列表的一项：视频地址、封面、宽高和企业名
 */
public class CompanyVideoListItemVo implements Serializable {

    private String videoId;
    private String videoUrl;
    private String preview;
    private int width;
    private int height;
    private String companyName;
    private String sourceTrace;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSourceTrace() {
        return sourceTrace;
    }

    public void setSourceTrace(String sourceTrace) {
        this.sourceTrace = sourceTrace;
    }
}

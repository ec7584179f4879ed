package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobMiscRecruitmentCreateVO implements Serializable {
    private String content;
    private String tip;
    private String title;
    private int unreadNumber;
    private String url;
    private String urlTitle;
    private Long time;

    public String getContent() {
        return content;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}

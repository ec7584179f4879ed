package com.dortefen.bangjob.job.vo;

import java.io.Serializable;

/**
 * 职位管理页商业提醒弹窗的内容
 */
public class JobBusinessRemindVo implements Serializable {
    private String jobId;
    private String title;
    private String content;
    private String highlightContent;
    private String btnName;
    private String jumpUrl;
    private int type;
    private int ganJiNewBusinessRight;

    public JobBusinessRemindVo(String jobId, String title, String content, String highlightContent,
                               String btnName, String jumpUrl, int type, int ganJiNewBusinessRight) {
        this.jobId = jobId;
        this.title = title;
        this.content = content;
        this.highlightContent = highlightContent;
        this.btnName = btnName;
        this.jumpUrl = jumpUrl;
        this.type = type;
        this.ganJiNewBusinessRight = ganJiNewBusinessRight;
    }

    public String getJobId() {
        return jobId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHighlightContent() {
        return highlightContent;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getType() {
        return type;
    }

    public int getGanJiNewBusinessRight() {
        return ganJiNewBusinessRight;
    }
}

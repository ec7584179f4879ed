package com.dortefen.jobb.information.view.activity.video.vo;

import java.util.List;

/**
 * AI视频面试简历列表的一页
 */
public class AIVideoListResultVo {
    private List<AIVideoResumeItemVo> list;
    private String fontKey;
    private String fontUrl;
    private int interviewstate;
    private String title;
    private String subtitle;
    private String btntext;

    public List<AIVideoResumeItemVo> getList() {
        return list;
    }

    public String getFontKey() {
        return fontKey;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public int getInterviewstate() {
        return interviewstate;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBtntext() {
        return btntext;
    }
}

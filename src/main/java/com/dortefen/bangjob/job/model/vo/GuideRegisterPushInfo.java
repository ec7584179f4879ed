package com.dortefen.bangjob.job.model.vo;

/**
 * 引导注册登录的本地推送：标题、内容、点击跳转地址
 */
public class GuideRegisterPushInfo {
    private String title;
    private String text;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

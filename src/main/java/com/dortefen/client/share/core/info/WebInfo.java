package com.dortefen.client.share.core.info;

/**
 * 网页分享：标题、描述、跳转地址、缩略图，可带微信小程序信息
 */
public class WebInfo extends ShareInfo {
    private static final long serialVersionUID = -2493717307416364916L;

    private String title;
    private String description;
    private String actionUrl;
    private String imageUrl;
    private WxMiniInfo wxMiniInfo;

    public WebInfo() {
        this.type = Type.WEB;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public WxMiniInfo getWxMiniInfo() {
        return wxMiniInfo;
    }

    public void setWxMiniInfo(WxMiniInfo wxMiniInfo) {
        this.wxMiniInfo = wxMiniInfo;
    }
}

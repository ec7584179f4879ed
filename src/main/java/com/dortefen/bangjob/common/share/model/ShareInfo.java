package com.dortefen.bangjob.common.share.model;

import java.io.Serializable;

/**
 * 分享面板的分享内容；shareType 为 1 时按图片分享，否则按网页分享。
 */
public class ShareInfo implements Serializable {

    private String title = "";
    private String text = "";
    private String imageUrl = "";
    private String url = "";
    private int shareType;
    private boolean notNeedTittlePrex;
    private SharePlatform sharePlatform;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isNotNeedTittlePrex() {
        return notNeedTittlePrex;
    }

    public void setNotNeedTittlePrex(boolean notNeedTittlePrex) {
        this.notNeedTittlePrex = notNeedTittlePrex;
    }

    public SharePlatform getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(SharePlatform sharePlatform) {
        this.sharePlatform = sharePlatform;
    }
}

package com.dortefen.client.share.core.info;

/**
 * 纯图片分享：图片地址可为网络地址、资源id、本地路径或Base64数据
 */
public class PicInfo extends ShareInfo {
    private static final long serialVersionUID = 4384914235315618120L;

    private String imageUrl;

    public PicInfo() {
        this.type = Type.PIC;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

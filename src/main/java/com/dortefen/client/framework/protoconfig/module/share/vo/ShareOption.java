package com.dortefen.client.framework.protoconfig.module.share.vo;

import java.io.Serializable;

/**
 * 分享面板中的一个平台：名称、图标及平台编号（0微信好友，1朋友圈，2QQ，3QQ空间）
 */
public class ShareOption implements Serializable {
    private String name;
    private int iconRes;
    private int platform;

    public ShareOption(int platform) {
        this.platform = platform;
    }

    public ShareOption(String name, int iconRes, int platform) {
        this.name = name;
        this.iconRes = iconRes;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getPlatform() {
        return platform;
    }
}

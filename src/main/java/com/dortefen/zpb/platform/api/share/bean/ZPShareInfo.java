package com.dortefen.zpb.platform.api.share.bean;

import java.io.Serializable;

public class ZPShareInfo implements Serializable {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_LINK = 2;
    public static final int TYPE_MINI_PROGRAM = 3;

    /**
     * TYPE_IMAGE, TYPE_LINK or TYPE_MINI_PROGRAM
     */
    public int shareType;
    public String wxAppId;
    public String title;
    public String content;
    public String thumbUrl;
    public String linkUrl;
    /**
     * 本地图片路径
     */
    public String localUrl;
    public String wxMiniProId;
    public String wxMiniProPath;
    public String wxMiniProPic;
    public String wxMiniProVersionType;
}

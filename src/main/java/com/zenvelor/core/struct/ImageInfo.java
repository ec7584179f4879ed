package com.zenvelor.core.struct;

/**
 * 图片素材信息
 */
public class ImageInfo {
    public String url;
    public int width;
    public int height;
    public int orient;
}

package com.dortefen.jobb.information.interview.utils.imageinfo;

/**
 * 图片服务返回的图片信息
 */
public class ImageMetaData {

    public int width;
    public int height;
    public String format;
    public long size;
}

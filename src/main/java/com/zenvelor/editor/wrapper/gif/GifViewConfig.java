package com.zenvelor.editor.wrapper.gif;

/**
 * 一个gif贴图的资源、位置、缩放、角度和时间段
 */
public class GifViewConfig {

    String id;
    String name;
    String path;
    float dx;
    float dy;
    float scaleWidth;
    float scaleHeight;
    float degree;
    long startAt;
    long endWhen;

    public GifViewConfig(String id, String name, String path, float dx, float dy, float scaleWidth,
                         float scaleHeight, float degree, long startAt, long endWhen) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.dx = dx;
        this.dy = dy;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        this.degree = degree;
        this.startAt = startAt;
        this.endWhen = endWhen;
    }
}

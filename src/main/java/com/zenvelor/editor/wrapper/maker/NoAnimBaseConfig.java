package com.zenvelor.editor.wrapper.maker;

/**
 * 无动画贴图（文字、图标）的位置、缩放和时间段
 */
public class NoAnimBaseConfig {

    String id;
    float x;
    float y;
    float scaleWidth;
    float scaleHeight;
    long startAt;
    long endWhen;

    public NoAnimBaseConfig(String id, float dx, float dy, float scaleWidth, float scaleHeight, long startAt, long endWhen) {
        this.id = id;
        this.x = dx;
        this.y = dy;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        this.startAt = startAt;
        this.endWhen = endWhen;
    }
}

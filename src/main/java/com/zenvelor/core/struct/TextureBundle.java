package com.zenvelor.core.struct;

/**
 * 一个纹理及其尺寸和方向
 */
public class TextureBundle {
    public int textureId;
    public int width;
    public int height;
    public int orientation;

    public TextureBundle(int textureId, int width, int height, int orientation) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}

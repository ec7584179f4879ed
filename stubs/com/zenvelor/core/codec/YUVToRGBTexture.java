// Stand-in for the video engine's GL renderer that converts a YUV frame into the stage's RGB
// texture: records sizes, draws nothing.
package com.zenvelor.core.codec;

import com.zenvelor.core.struct.TextureBundle;

public class YUVToRGBTexture {
    private int sourceWidth;
    private int sourceHeight;

    public YUVToRGBTexture(boolean flip, int orientation) {
    }

    public void onAdded(int outputWidth, int outputHeight) {
    }

    public void setSourceWidthAndHeight(int width, int height) {
        sourceWidth = width;
        sourceHeight = height;
    }

    public void setViewportWidthAndHeight(int width, int height) {
    }

    public void setPreviewDegree(int degree) {
    }

    public void setDisplayMode(int displayMode) {
    }

    public void setData(byte[] data) {
    }

    public void onRender(TextureBundle bundle, int outputWidth, int outputHeight) {
        if (bundle != null) {
            bundle.width = sourceWidth;
            bundle.height = sourceHeight;
        }
    }

    public void release() {
    }
}

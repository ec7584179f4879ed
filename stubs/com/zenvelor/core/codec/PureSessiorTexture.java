// Stand-in for the video engine's GL texture renderer that draws a decoded RGBA frame or an
// external texture into the stage texture: records sizes, draws nothing.
package com.zenvelor.core.codec;

import com.zenvelor.core.struct.TextureBundle;

public class PureSessiorTexture {
    private int sourceWidth;
    private int sourceHeight;

    public PureSessiorTexture(boolean flip) {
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

    public void onTextureInput(int textureId) {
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

/*
 * Draws the input texture off screen into a framebuffer-backed texture sized to the output, then
 * hands that framebuffer and texture to a listener on the render thread. Its only constructor
 * takes no surface, so EGLThread binds a dummy pbuffer. The FBO is created after the parent's
 * drawer in onSurfaceCreate and deleted after the drawer in onSurfaceDestroy, both while the
 * context is current.
 */
package com.zenvelor.pusherwrapper.sessionlive.renderer;

import android.opengl.GLES20;

import org.wrtc.EglBase;

/**
 * 纹理渲染器
 * 创建离屏渲染，获取FBO和FBO纹理
 * 提供渲染回调，输出FBO纹理
 */
public class TextureRenderer extends SurfaceRenderer {

    private final OnTextureAvailableListener onTextureAvailableListener;

    public TextureRenderer(OnTextureAvailableListener onTextureAvailableListener, EglBase.Context sharedContext) {
        super(sharedContext);
        this.onTextureAvailableListener = onTextureAvailableListener;
    }

    private int[] mFbo = new int[]{0};
    private int[] mFboTexture = new int[]{0};

    @Override
    public void onSurfaceCreate(EglBase.Context eglContext) {
        super.onSurfaceCreate(eglContext);
        initFbo(getOutWidth(), getOutHeight());
    }

    @Override
    public void onDrawFrame() {
        // Binding the FBO first sends the parent's clear and draw into mFboTexture instead of the
        // pbuffer. Unbinding afterwards restores the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        super.onDrawFrame();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (onTextureAvailableListener != null) {
            // The listener, which may be another SurfaceRenderer, receives the FBO id and texture
            // with the current output size.
            onTextureAvailableListener.onTextureAvailable(mFbo[0], mFboTexture[0], getOutWidth(), getOutHeight());
        }
    }

    @Override
    public void onSurfaceDestroy(EglBase.Context eglContext) {
        super.onSurfaceDestroy(eglContext);
        releaseFbo();
    }

    private void initFbo(int width, int height) {
        //创建空白纹理
        GLES20.glGenTextures(1, mFboTexture, 0);
        //绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Binds the new texture on unit 0 so that the following glTexImage2D, given null data,
        // allocates width×height RGBA storage without content, and so that the parameter calls
        // apply to it.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTexture[0]);
        //设置纹理格式
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        //设置纹理放大和缩小参数
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        //设置纹理环绕方向
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        // Clamp-to-edge wrapping on both axes is what OpenGL ES 2.0 needs for textures whose sizes
        // are not powers of two.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        //创建FrameBuffer
        GLES20.glGenFramebuffers(1, mFbo, 0);
        //绑定FrameBuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        //将纹理绑定为相应的framebuffer
        GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mFboTexture[0], 0);


        //解除 framebuffer 绑定
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void releaseFbo() {
        // The arrays are nulled after deletion, so a second call does nothing.
        if (mFbo != null) {
            GLES20.glDeleteFramebuffers(mFbo.length, mFbo, 0);
            mFbo = null;
        }

        if (mFboTexture != null) {
            GLES20.glDeleteTextures(mFboTexture.length, mFboTexture, 0);
            mFboTexture = null;
        }
    }
}

/*
 * Owns one EGLThread and picks its output target from the constructor used: a Surface, a
 * SurfaceTexture, or neither, in which case the thread draws off screen. Subclasses call startEGL
 * before asking for frames, then requestRender or queueEvent to post work to that thread, and
 * quitEGL to stop it. Both posting methods do nothing while no thread exists.
 */
package com.zenvelor.pusherwrapper.sessionlive.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import org.wrtc.EglBase;

/**
 * 提供EGL，并完成OpenGL渲染
 * 1. 创建渲染器，{@link #startEGL()}并{@link #quitEGL()}
 * 2. 请求渲染{@link #requestRender()}，调用EGLThread完成绘制
 */
public abstract class AbstractRenderer implements EGLThread.Renderer {

    private final Surface mSurface;
    private final SurfaceTexture mSurfaceTexture;
    private EGLThread mEGLThread;
    private final EglBase.Context sharedContext;

    /**
     * 自建渲染器
     */
    public AbstractRenderer(EglBase.Context sharedContext) {
        this(null, null, sharedContext);
    }

    public AbstractRenderer(SurfaceTexture surfaceTexture, EglBase.Context sharedContext) {
        this(null, surfaceTexture, sharedContext);
    }

    public AbstractRenderer(Surface surface, EglBase.Context sharedContext) {
        this(surface, null, sharedContext);
    }

    /**
     * The public constructors pass at most one of surface and surfaceTexture; startEGL checks
     * surface first.
     */
    private AbstractRenderer(Surface surface, SurfaceTexture surfaceTexture, EglBase.Context sharedContext) {
        this.mSurface = surface;
        this.mSurfaceTexture = surfaceTexture;
        this.sharedContext = sharedContext;
    }

    protected void startEGL() {
        if (mSurface != null) {
            mEGLThread = new EGLThread(this, mSurface, sharedContext);
        } else if (mSurfaceTexture != null) {
            mEGLThread = new EGLThread(this, mSurfaceTexture, sharedContext);
        } else {
            mEGLThread = new EGLThread(this, sharedContext);
        }
        // start runs EGL setup and onSurfaceCreate on the new thread before its loop begins. The
        // getLooper call below blocks until that loop exists, so setup is finished when startEGL
        // returns.
        mEGLThread.start();

        // 等待Looper初始化完成
        mEGLThread.getLooper();
    }

    protected void quitEGL() {
        if (mEGLThread != null) {
            // Ends the loop without waiting. EGL teardown and onSurfaceDestroy then run on the
            // render thread after this returns.
            mEGLThread.quit();
            mEGLThread = null;
        }
    }

    /**
     * 请求渲染事件
     */
    protected void requestRender() {
        if (mEGLThread != null) {
            mEGLThread.requestRender();
        }
    }

    /**
     * 在渲染线程执行任务，如重绘窗口大小事件
     */
    protected void queueEvent(Runnable r) {
        if (mEGLThread != null) {
            mEGLThread.runOnRendererThread(r);
        }
    }
}

/*
 * Runs a HandlerThread that owns an EGL context for its whole life. run creates the context,
 * sharing sharedContext when one is given, binds it to a Surface, a SurfaceTexture or a dummy
 * pbuffer, calls onSurfaceCreate, then loops on posted work. requestRender posts one reused
 * RendererRunnable that calls onDrawFrame and swaps buffers, and runOnRendererThread posts any
 * task to the same queue. After quit ends the loop, run marks the runnable quit, calls
 * onSurfaceDestroy and releases the context, all on this thread.
 */
package com.zenvelor.pusherwrapper.sessionlive.renderer;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Surface;

import org.wrtc.EglBase;

/**
 * OpenGL渲染线程，完成GLSurfaceView的功能
 */
public class EGLThread extends HandlerThread {

    /**
     * Callbacks that run on the render thread while the EGL context is current.
     */
    public interface Renderer {

        void onSurfaceCreate(EglBase.Context eglContext);
        void onDrawFrame();
        void onSurfaceDestroy(EglBase.Context eglContext);
    }

    private Renderer mSurfaceRendererCallback;

    private volatile Handler mHandler;
    private EglBase.Context sharedContext;
    private EglBase eglBase;
    private Surface surface;
    private SurfaceTexture mSurfaceTexture;

    private RendererRunnable rendererRunnable;

    // 无输出Surface时使用离屏Pbuffer
    public EGLThread(Renderer sf, EglBase.Context sharedContext) {
        super("RendererThread", Process.THREAD_PRIORITY_DISPLAY);
        this.mSurfaceRendererCallback = sf;
        this.sharedContext = sharedContext;
    }

    public EGLThread(Renderer sf, Surface surface, EglBase.Context sharedContext) {
        super("RendererThread", Process.THREAD_PRIORITY_DISPLAY);
        this.mSurfaceRendererCallback = sf;
        this.surface = surface;
        this.sharedContext = sharedContext;
    }

    public EGLThread(Renderer sf, SurfaceTexture surfaceTexture, EglBase.Context sharedContext) {
        super("RendererThread", Process.THREAD_PRIORITY_DISPLAY);
        this.mSurfaceRendererCallback = sf;
        this.mSurfaceTexture = surfaceTexture;
        this.sharedContext = sharedContext;
    }

    @Override
    public void run() {
        if (sharedContext != null) {
            eglBase = EglBase.create(sharedContext);
        } else {
            eglBase = EglBase.create();
        }

        // A Surface wins over a SurfaceTexture. With neither, a dummy pbuffer is created so the
        // context can still be made current.
        if (surface != null) {
            eglBase.createSurface(surface);
        } else if (mSurfaceTexture != null){
            eglBase.createSurface(mSurfaceTexture);
        } else {
            eglBase.createDummyPbufferSurface();
        }
        eglBase.makeCurrent();

        if (mSurfaceRendererCallback != null) {
            mSurfaceRendererCallback.onSurfaceCreate(eglBase.getEglBaseContext());
        }

        rendererRunnable = new RendererRunnable(eglBase, mSurfaceRendererCallback);
        // Runs the Looper until quit. Everything after this line is teardown, still on this thread
        // with the context current.
        super.run();

        // Marks the shared draw task quit so that any later run of it returns without drawing or
        // swapping.
        rendererRunnable.quit();
        if (mSurfaceRendererCallback != null) {
            mSurfaceRendererCallback.onSurfaceDestroy(eglBase.getEglBaseContext());
        }

        eglBase.detachCurrent();
        eglBase.release();
        eglBase = null;
    }

    public void requestRender() {
        runOnRendererThread(rendererRunnable);
    }

    public void runOnRendererThread(Runnable runnable) {
        // Double-checked lazy creation lets callers on any thread share one Handler. getLooper
        // waits until run has reached the loop.
        if (mHandler == null) {
            synchronized (this) {
                if (mHandler == null) {
                    mHandler = new Handler(getLooper());
                }
            }
        }
        // A null task, such as rendererRunnable before run assigns it, is not posted.
        if (runnable != null) {
            mHandler.post(runnable);
        }
    }

    static class RendererRunnable implements Runnable {

        private EglBase eglBase;
        private Renderer mSurfaceRendererCallback;

        private boolean quit;

        public RendererRunnable(EglBase eglBase, Renderer sf) {
            this.eglBase = eglBase;
            this.mSurfaceRendererCallback = sf;
        }

        public void quit() {
            quit = true;
        }

        @Override
        public void run() {
            if (quit) {
                return;
            }

            if (mSurfaceRendererCallback != null) {
                mSurfaceRendererCallback.onDrawFrame();
            }

            if (eglBase != null) {
                eglBase.swapBuffers();
            }
        }
    }
}

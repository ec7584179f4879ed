/*
 * Draws the latest input texture into the EGL target with a TextureDrawer, cropped to the output
 * size. Textures arrive through onTextureAvailable, which records them in one reused TextureFrame
 * and requests a render. onDrawFrame then runs on the render thread under the same lock. init
 * stores the sizes before starting EGL because onSurfaceCreate reads them on the render thread,
 * and size changes are queued so the drawer is touched only there.
 */
package com.zenvelor.pusherwrapper.sessionlive.renderer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import com.zenvelor.pusher.rtmp.util.LogUtils;
import com.zenvelor.pusherwrapper.sessionlive.renderer.opengl.TextureDrawer;
import com.zenvelor.pusherwrapper.sessionlive.renderer.opengl.TextureProgram;

import org.wrtc.EglBase;

/**
 * OpenGL渲染器。将输入纹理显示在Surface中(SurfaceView/TextureView)
 *
 * 提供EGL、纹理处理器等OpenGL功能
 */
public class SurfaceRenderer extends AbstractRenderer implements OnTextureAvailableListener {

    private static final String TAG = "SurfaceRenderer";

    private int inWidth;
    private int inHeight;
    private int outWidth;
    private int outHeight;

    private boolean isFBO;

    private TextureDrawer drawer;

    private volatile TextureFrame currentFrame;

    /**
     * 自建渲染器
     */
    public SurfaceRenderer(EglBase.Context sharedContext) {
        super(sharedContext);
    }

    /**
     * Surface渲染
     */
    public SurfaceRenderer(Surface surface, EglBase.Context sharedContext) {
        super(surface, sharedContext);
    }

    /**
     * 预览渲染
     */
    public SurfaceRenderer(SurfaceTexture surfaceTexture, EglBase.Context sharedContext) {
        super(surfaceTexture, sharedContext);
    }

    /**
     * @param isFBO 是否离屏渲染
     */
    public void init(int inWidth, int inHeight, int outWidth, int outHeight, boolean isFBO) {
        this.inWidth = inWidth;
        this.inHeight = inHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.isFBO = isFBO;

        // startEGL waits for the loop, so drawer exists once init returns.
        startEGL();

        LogUtils.d(TAG, "SurfaceRenderer init");
    }

    public void release() {
        LogUtils.d(TAG, "SurfaceRenderer release");
        quitEGL();
    }

    @Override
    public void onSurfaceCreate(EglBase.Context eglContext) {
        drawer = new TextureDrawer(TextureProgram.ProgramType.TEXTURE_2D);
        drawer.init(isFBO);
        drawer.centerCrop(inWidth, inHeight, outWidth, outHeight);
    }

    @Override
    public void onDrawFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The viewport uses the current output fields on every frame. The crop changes only when
        // its queued update runs, so a draw already in the queue can use the new viewport with the
        // old crop.
        GLES20.glViewport(0, 0, outWidth, outHeight);

        // Uses the same lock as onTextureAvailable, so the frame's texture is not replaced
        // mid-draw. With no input yet, only the cleared black reaches the target.
        synchronized (this) {
            TextureFrame frame = currentTextureFrame();
            if (frame != null) {
                drawer.drawSurface(frame.texture, null);
            } else {
                LogUtils.d(TAG, "currentTextureFrame is null");
            }
        }
    }

    @Override
    public void onSurfaceDestroy(EglBase.Context eglContext) {
        drawer.release();
    }

    /**
     * 输入的更新,相机预览尺寸不等于视图尺寸时必须手动调用
     */
    public void updatePreviewSize(final int inWidth, final int inHeight) {
        // Equal sizes return early so no redundant crop is queued. If EGL has not started,
        // queueEvent drops the update while the fields still change.
        if (this.inWidth == inWidth && this.inHeight == inHeight) {
            // 输入没变化
            return;
        }
        this.inWidth = inWidth;
        this.inHeight = inHeight;

        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Takes the new input size from the parameters but reads the output fields when
                // the task runs on the render thread.
                drawer.centerCrop(inWidth, inHeight, outWidth, outHeight);
            }
        });
    }

    public void updateOutputSize(final int outWidth, final int outHeight) {
        if (this.outWidth == outWidth && this.outHeight == outHeight) {
            // 输出没变化
            return;
        }
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Mirrors updatePreviewSize: the new output size comes from the parameters, and
                // the input size is read from the fields when the task runs.
                drawer.centerCrop(inWidth, inHeight, outWidth, outHeight);
            }
        });
    }

    @Override
    public void onTextureAvailable(int framebuffer, int texture, int width, int height) {
        synchronized (this) {
            // One TextureFrame is created and then overwritten by every later texture, so only the
            // latest one is drawn.
            if (currentFrame == null) {
                currentFrame = new TextureFrame();
            }
            currentFrame.resetTexture(framebuffer, texture, width, height);
        }
        // Called outside the lock; each incoming texture posts one draw.
        requestRender();
    }

    /**
     * 输入纹理帧信息
     */
    TextureFrame currentTextureFrame() {
        return currentFrame;
    }

    int getOutWidth() {
        return outWidth;
    }

    int getOutHeight() {
        return outHeight;
    }
}

/*
 * Turns camera frames that arrive in an external OES texture into a regular 2D texture in a
 * framebuffer, then hands the framebuffer and texture to an OnTextureAvailableListener. init
 * stores the input and output sizes and starts the EGL setup of AbstractRenderer. onSurfaceCreate
 * then creates the OES texture, the SurfaceTexture the camera writes into, and a converter cropped
 * from the input size to the output size. Each new frame calls requestRender, and onDrawFrame
 * latches the frame, converts it and notifies the listener.
 */
package com.zenvelor.pusherwrapper.sessionlive.capture.camera;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.zenvelor.pusherwrapper.sessionlive.renderer.AbstractRenderer;
import com.zenvelor.pusherwrapper.sessionlive.renderer.OnTextureAvailableListener;
import com.zenvelor.pusherwrapper.sessionlive.renderer.opengl.TextureConverter;
import com.zenvelor.pusherwrapper.sessionlive.renderer.opengl.TextureProgram;

import org.wrtc.EglBase;

import javax.microedition.khronos.opengles.GL10;

public class CameraRenderer extends AbstractRenderer implements
        SurfaceTexture.OnFrameAvailableListener {

    private TextureConverter oesConverter;
    private SurfaceTexture mSurfaceTexture;
    private OnTextureAvailableListener mOnTextureAvailableListener;
    private float[] transformMtx = new float[16];
    /**
     * The in values are the camera preview size. The out values are the size of the texture the
     * listener receives.
     */
    private int inWidth, inHeight, outWidth, outHeight;

    public CameraRenderer(OnTextureAvailableListener onTextureAvailableListener, EglBase.Context eglContext) {
        super(eglContext);
        this.mOnTextureAvailableListener = onTextureAvailableListener;
    }
	
    public void init(int inWidth, int inHeight, int outWidth, int outHeight) {
        this.inWidth = inWidth;
        this.inHeight = inHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        startEGL();
        
    }

    /**
     * Only stores the new size. The crop is computed from these fields in onSurfaceCreate, so this
     * call alone does not change the crop of a converter that already exists.
     */
    public void updatePreviewSize(final int inWidth, final int inHeight) {
        this.inWidth = inWidth;
        this.inHeight = inHeight;
    }

    public void release() {
        quitEGL();
    }

    private int textures[];
    @Override
    public void onSurfaceCreate(EglBase.Context eglContext) {
        textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);  //缩小过滤
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);  //放大过滤
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        mSurfaceTexture = new SurfaceTexture(textureId);
        // The buffer is sized to the output size, not the input size.
        mSurfaceTexture.setDefaultBufferSize(outWidth, outHeight);
        mSurfaceTexture.setOnFrameAvailableListener(CameraRenderer.this);

        oesConverter = new TextureConverter(TextureProgram.ProgramType.TEXTURE_EXT);
        oesConverter.init(outWidth, outHeight);
        oesConverter.centerCrop(inWidth, inHeight, outWidth, outHeight);
    }

    @Override
    public void onDrawFrame() {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Update the Surface.
        mSurfaceTexture.updateTexImage();

        // texture transform
        Matrix.setIdentityM(transformMtx, 0);
        // This is read after updateTexImage because the matrix describes the frame just latched.
        // It replaces the identity set just before it.
        mSurfaceTexture.getTransformMatrix(transformMtx);

        // convert oes 2 2d texture
        oesConverter.convertTo2D(textures[0], transformMtx);
        int fbo = oesConverter.getFbo();
        int texture = oesConverter.getTexture();

        if (mOnTextureAvailableListener != null) {
            // The listener receives the output size, not the camera size, along with the
            // converter's framebuffer and texture.
            mOnTextureAvailableListener.onTextureAvailable(fbo, texture, outWidth, outHeight);
        }
    }

    @Override
    public void onSurfaceDestroy(EglBase.Context eglContext) {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        // The SurfaceTexture is released before the OES texture it wraps is deleted.
        oesConverter.release();
        GLES20.glDeleteTextures(1, textures, 0);
        textures = null;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // SurfaceTexture calls this when the camera delivers a frame, possibly on another thread.
        // requestRender leaves all GL work to onDrawFrame.
        requestRender();
    }

    public SurfaceTexture getSurfaceTexture() {
        // Returns null before onSurfaceCreate has run and after onSurfaceDestroy.
        return mSurfaceTexture;
    }

}

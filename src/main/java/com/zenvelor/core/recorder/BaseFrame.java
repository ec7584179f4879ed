package com.zenvelor.core.recorder;

import android.graphics.Bitmap;

import java.nio.Buffer;

/**
 * 音视频帧的公共接口，由各编解码实现
 */
public abstract class BaseFrame {

    // 帧类型，2为音频帧
    private int type;
    private float volume = 1f;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public abstract void release();

    public abstract void setAbsoluteTimeStamp(long time);

    public abstract long getAbsoluteTimeStamp();

    public abstract Bitmap toBitmap(int reqWidth, int reqHeight);

    public abstract void copyAudio(short[] samples);

    public abstract short[] getAudioData();

    public abstract void copyFrame(BaseFrame other, boolean valid);

    public abstract int getSampleSize();

    public abstract byte[] copyDataToParam(byte[] param);

    public abstract void fromNioBufferSamples(Buffer[] audioData, int channels, int samples);

    public abstract boolean hasVideoFrame();

    public abstract boolean hasAudioFrame();

    public abstract long getTimeStamp();

    public abstract void setTimeStamp(long timeStamp);

    public abstract int getTextureId();

    public abstract void setTextureId(int textureId);

    public abstract int toTexture(int textureId);

    public abstract byte[] getYUVData();

    public abstract void copyYUVData(byte[] yuvBytes, int width, int height, int pixType, int degree, boolean isFront) throws Exception;

    public abstract void gatherFromGL(int textureId, int fbo, int width, int height) throws Exception;
}

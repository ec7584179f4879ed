package com.zenvelor.timeline;

import android.graphics.Bitmap;

import com.zenvelor.core.recorder.BaseFrame;

import java.nio.Buffer;

/**
 * 无音轨时补位的静音音频帧：1024个双声道采样（44100Hz下约23.22ms），全为0
 */
public class EmptyAudioFrame extends BaseFrame {

    private static final int SAMPLES = 1024 * 2;

    private short[] samples = new short[SAMPLES];
    private long timeStamp;
    private long absoluteTimeStamp;

    public EmptyAudioFrame() {
        setType(2);
    }

    @Override
    public void release() {
    }

    @Override
    public void setAbsoluteTimeStamp(long time) {
        absoluteTimeStamp = time;
    }

    @Override
    public long getAbsoluteTimeStamp() {
        return absoluteTimeStamp;
    }

    @Override
    public Bitmap toBitmap(int reqWidth, int reqHeight) {
        return null;
    }

    @Override
    public void copyAudio(short[] samples) {
        this.samples = samples == null ? new short[0] : samples.clone();
    }

    @Override
    public short[] getAudioData() {
        return samples;
    }

    @Override
    public void copyFrame(BaseFrame other, boolean valid) {
        if (other != null) {
            copyAudio(other.getAudioData());
            timeStamp = other.getTimeStamp();
            absoluteTimeStamp = other.getAbsoluteTimeStamp();
        }
    }

    @Override
    public int getSampleSize() {
        return samples.length;
    }

    @Override
    public byte[] copyDataToParam(byte[] param) {
        int size = samples.length * 2;
        byte[] out = param != null && param.length >= size ? param : new byte[size];
        for (int i = 0; i < samples.length; i++) {
            out[2 * i] = (byte) samples[i];
            out[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return out;
    }

    @Override
    public void fromNioBufferSamples(Buffer[] audioData, int channels, int samples) {
        this.samples = new short[channels * samples];
    }

    @Override
    public boolean hasVideoFrame() {
        return false;
    }

    @Override
    public boolean hasAudioFrame() {
        return true;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int getTextureId() {
        return -1;
    }

    @Override
    public void setTextureId(int textureId) {
    }

    @Override
    public int toTexture(int textureId) {
        return textureId;
    }

    @Override
    public byte[] getYUVData() {
        return null;
    }

    @Override
    public void copyYUVData(byte[] yuvBytes, int width, int height, int pixType, int degree, boolean isFront) {
    }

    @Override
    public void gatherFromGL(int textureId, int fbo, int width, int height) {
    }
}

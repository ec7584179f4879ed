/*
 * Contract for managing an ordered list of recorded clips. It covers configuring recorder settings
 * and the output path, and either attaching a camera or feeding frames directly. It starts, pauses
 * and stops recording segments and writes video and audio for a clip index. It also reorders,
 * selects and deletes clips and composes them into one file. Many operations declare Exception, so
 * callers must handle failures from reordering, deleting, composing and releasing.
 */
package com.zenvelor.recorder.video;

import android.hardware.Camera;

import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.recorder.RecorderParameters;

import java.util.Map;

public interface ClipManager {
    /**
     * 开始
     */
    public int startRecording(Map<String,Object> composeAttribute);
    /**
     * 结束
     */
    public void stopRecording() throws Exception ;
    /**
     * 最后一个分段录制结束
     */
    public void finishRecording();

    public void configure(RecorderParameters params, RecorderConfig config,int r_length);
    public void setMuted(boolean mute);
    public void release() throws Exception;

    void attachCamera(Camera camera, int fpsLevel, boolean facing);

    void drawTexture(int index, TextureBundle textureBundle);

    void writeVideoData(int index, byte[] yuvSrc);
    void writeAudioData(int index, short[] pcmSrc);

    void feedFrame(byte[] frame, int width, int height, int rotation, boolean mirrored);

    void setClipRange(int index, int speed) throws Exception;
    void selectClip(int index) throws Exception;
    void moveClip(int pos, int to);
    void swapClips(int first, int second) throws Exception;

    void deleteClip(int index) throws Exception;

    public int getClipCount();
    public float getTotalDuration();
    public boolean isDurationReached(float max);

    public Clip getClip(int index);
    public void setOutputPath(String path);
    public void composeFile(String path) throws Exception;

    ReadOnlyList getClipList();

    void deleteFile(String photoPath) throws Exception;

    void pauseRecording(boolean pause) throws Exception;
}

package com.zenvelor.core.struct;

import com.zenvelor.core.recorder.BaseFrame;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 一个stage一次渲染的产出：当前视频帧和待播放的音频帧
 */
public class FrameSegment {
    public String stageId;
    public String stageName;
    public BaseFrame videoFrame;
    public final ConcurrentLinkedQueue<BaseFrame> audioQueue = new ConcurrentLinkedQueue<>();
    public long lastVideoTimeStamp;
    public long lastAudioTimeStamp;
    public long lastGap;
    public long frameAbsoluteTimestamp;
    public long stageAbsoluteStartPoint;
    public long stageAbsoluteLength;

    public void reset() {
        videoFrame = null;
        audioQueue.clear();
        lastVideoTimeStamp = 0;
        lastAudioTimeStamp = 0;
        lastGap = 0;
        frameAbsoluteTimestamp = 0;
    }
}

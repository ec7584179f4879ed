package com.zenvelor.timeline;

import com.zenvelor.core.IGrabber;

/**
 * 向GrabberCache申请与视频grabber配对的音频grabber的参数
 */
public class AudioGrabberParams {
    public final String stageId;
    public final IGrabber videoGrabber;
    public final String path;
    public final boolean hasVideo;
    public final boolean hasAudio;
    public final long duration;
    public final int bitrate;

    public AudioGrabberParams(String stageId, IGrabber videoGrabber, String path, boolean hasVideo, boolean hasAudio,
                              long duration, int bitrate) {
        this.stageId = stageId;
        this.videoGrabber = videoGrabber;
        this.path = path;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.duration = duration;
        this.bitrate = bitrate;
    }
}

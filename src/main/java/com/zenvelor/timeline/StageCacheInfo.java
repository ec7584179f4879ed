/*
 * Holds the cached description of one stage's video: the stage and file it belongs to, the part of
 * the source video it uses, where that part sits on the timeline, and the video's size, duration
 * and bitrate. Only the four range bounds have setters. A clip or split can therefore move the
 * ranges, while the identity and media properties stay as they were given to the constructor.
 * Serializable lets instances go through standard Java serialization.
 */
package com.zenvelor.timeline;

import java.io.Serializable;

/**
 * Stage对应视频的缓存信息
 */
public class StageCacheInfo implements Serializable {


    private String stageId;
    private String videoPath;
    /**
     * videoStart and videoEnd bound the used part inside the source video, while timelineStart and
     * timelineEnd bound where that part is placed on the timeline; the two pairs are kept apart
     * because the used part need not begin at the start of the video.
     */
    private long videoStart;
    private long videoEnd;
    private long timelineStart;
    private long timelineEnd;
    private int videoWidth;
    private int videoHeight;
    private long videoDuration;
    private int bitrate;

    /**
     * Takes every field in one call; no check is made that start comes before end in either pair.
     */
    public StageCacheInfo(String stageId, String videoPath, long videoStart, long videoEnd, long timelineStart, long timelineEnd, int videoWidth, int videoHeight, long videoDuration, int bitrate) {
        this.stageId = stageId;
        this.videoPath = videoPath;
        this.videoStart = videoStart;
        this.videoEnd = videoEnd;
        this.timelineStart = timelineStart;
        this.timelineEnd = timelineEnd;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.bitrate = bitrate;
    }

    public String getStageId() {
        return stageId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getVideoStart() {
        return videoStart;
    }

    /**
     * Each setter replaces one bound only, so a caller moving a range sets both ends itself to
     * keep start not after end.
     */
    public void setVideoStart(long videoStart) {
        this.videoStart = videoStart;
    }

    public long getVideoEnd() {
        return videoEnd;
    }

    public void setVideoEnd(long videoEnd) {
        this.videoEnd = videoEnd;
    }

    public long getTimelineStart() {
        return timelineStart;
    }

    public void setTimelineStart(long timelineStart) {
        this.timelineStart = timelineStart;
    }

    public long getTimelineEnd() {
        return timelineEnd;
    }

    public void setTimelineEnd(long timelineEnd) {
        this.timelineEnd = timelineEnd;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int getBitrate() {
        return bitrate;
    }


    @Override
    public String toString() {
        return "GrabberCacheInfo{" +
                "videoPath='" + videoPath + '\'' +
                ", videoStart=" + videoStart +
                ", videoEnd=" + videoEnd +
                ", timelineStart=" + timelineStart +
                ", timelineEnd=" + timelineEnd +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", videoDuration=" + videoDuration +
                ", bitrateMMrt=" + bitrate +
                '}';
    }
}

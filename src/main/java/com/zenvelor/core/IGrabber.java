/*
 * Declares a media source that fills a caller-supplied BaseFrame through grabFrame, with lifecycle
 * calls (init, start, stop, release, restart on a new file), setters for output image and audio
 * format, and getters for stream properties such as duration, bitrates, mime types and key-frame
 * positions.
 */
package com.zenvelor.core;

import com.zenvelor.core.recorder.BaseFrame;

public interface IGrabber {

    void init() throws Exception;

    void start() throws Exception;

    void stop();

    void release(String reason);

    /**
     * Takes a time and a new file path, so the same grabber can be reused for another file.
     */
    void restart(long curTime, String newFilePath) throws Exception;

    /**
     * One overload chooses audio and/or video per call; the other takes a reason string instead.
     */
    boolean grabFrame(BaseFrame inter, boolean grabAudio, boolean grabVideo);

    boolean grabFrame(BaseFrame inter, String reason);

    void setAudioTimestamp(long realTimestamp) throws Exception;

    void setTimestamp(long timestamp) throws Exception;

    long getTimestamp();

    void setImageWidth(int newWidth);

    void setImageHeight(int newHeight);

    void setImageMode(int imageMode);

    void setFrameRate(double frameRate);

    void setSampleRate(int sampleRate);

    void setAudioChannels(int audioChannels);

    void setSampleFormat(int sampleFormat);

    void useTextureMode(boolean needOpenGl);

    boolean isReleased();

    void setOrientation(int orientation);

    void setGrabEnable(boolean needGrab, boolean lockCameraAudio);

    int getImageWidth();

    int getImageHeight();

    double getFrameRate();

    int getImageMode();

    int getPixelFormat();

    void exitGrabFrame(String what);

    String getFilePath();

    long getDuration();

    boolean hasVideoStream();

    boolean hasAudioStream();

    int getVideoBitrate();

    int getAudioBitrate();

    int getAudioChannels();

    long getKeyInterval();

    long getMaxFrameInterval();

    int getSampleRate();

    int getSampleFormat();

    String getVideoMime();

    String getAudioMime();

    int getOrientation();

    /**
     * Declared separately from getSampleRate; the two getters can report different rates.
     */
    int getSelfSampleRate();

    boolean isAlreadyAtEnd();

    void updateSeekToTime(long seekTime);

    long getLastKeyFrameAt();

    long getLastNormFrameAt();
}

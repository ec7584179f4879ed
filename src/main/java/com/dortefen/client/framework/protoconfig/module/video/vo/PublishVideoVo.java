package com.dortefen.client.framework.protoconfig.module.video.vo;

import java.io.Serializable;

/**
 * The fixed serialVersionUID keeps stored or passed instances readable after compatible field
 * changes.
 */
public class PublishVideoVo implements Serializable {

    private static final long serialVersionUID = 1389141788966668235L;

    private String videoName;
    private String exportConfig;
    private String editJsonString;

    private String videoPath;//合成后视频本地路径
    private long duration;//合成后视频时长
    private String videoUrl;// 合成视频上传后视频Url
    private String videoCoverPath;//合成视频的视频封面本地路径
    private String videoConverUrl;// 合成视频上传后视频封面Url
    private String videoTags;
    private int currentProgress;
    private STATE currentState;

    public enum STATE {
        UPLOADING,
        SUCCESS,
        WAITING, FAILURE
    }

    private String fromType;//视频来源

    private final int MAX_PROGRESS = 100;
    /**
     * -1 means unset; getMacProgress falls back to 100 for any value of zero or below.
     */
    private int maxProgress = -1;

    public PublishVideoVo() {
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getExportConfig() {
        return exportConfig;
    }

    public void setExportConfig(String exportConfig) {
        this.exportConfig = exportConfig;
    }

    public String getEditJsonString() {
        return editJsonString;
    }

    public void setEditJsonString(String editJsonString) {
        this.editJsonString = editJsonString;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoConverUrl() {
        return videoConverUrl;
    }

    public void setVideoConverUrl(String videoConverUrl) {
        this.videoConverUrl = videoConverUrl;
    }

    public String getVideoTags() {
        return videoTags;
    }

    public void setVideoTags(String videoTags) {
        this.videoTags = videoTags;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public STATE getCurrentState() {
        return currentState;
    }

    public void setCurrentState(STATE currentState) {
        this.currentState = currentState;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Never returns zero or less, so callers can divide by it.
     */
    public int getMacProgress() {
        return maxProgress <= 0 ? MAX_PROGRESS : maxProgress;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * Copies only when the names match and is a no-op otherwise. A null videoName on the argument
     * throws. duration, currentProgress, fromType and the name itself are not copied.
     */
    public void update(PublishVideoVo videoVo) {
        if (videoVo.getVideoName().equals(getVideoName())) {
            setCurrentState(videoVo.getCurrentState());

            setVideoPath(videoVo.getVideoPath());
            setVideoUrl(videoVo.getVideoUrl());
            setVideoCoverPath(videoVo.getVideoCoverPath());
            setVideoConverUrl(videoVo.getVideoConverUrl());
            setVideoTags(videoVo.getVideoTags());

            setExportConfig(videoVo.getExportConfig());
            setEditJsonString(videoVo.getEditJsonString());
            // Copies the effective value, so an argument whose maxProgress is unset leaves 100
            // here, not -1.
            setMaxProgress(videoVo.getMacProgress());
        }
    }
}

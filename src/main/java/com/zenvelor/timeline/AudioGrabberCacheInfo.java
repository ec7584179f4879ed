/*
 * Records one opened media source that is cached along with a stage: the grabber client, the
 * source path, which tracks it has, its duration and its bitrate. The constructor sets every
 * value, and no method changes them afterwards. The getters and toString only read them, and
 * toString prints the grabber under the label videoGrabber. Serializing an instance also requires
 * the grabber object to be serializable.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.IGrabber;

import java.io.Serializable;

public class AudioGrabberCacheInfo implements Serializable {
  private String stageId; // 缓存这个音频时候的 stage id
  private IGrabber grabber; // 音频 grabber 客户端
  private String videoPath; // 原始路径
  private boolean hasVideoTrack; // 是否有视频轨
  private boolean hasAudioTrack; // 是否有音频轨
  private long videoDuration; // 视频时长
  private int bitrate; // 视频码率

  /**
   * The first argument is stored as stageId, so the stage hash passed here is the value getStageId
   * later returns.
   */
  public AudioGrabberCacheInfo(String stageHash, IGrabber grabber, String videoPath,
      boolean hasVideoTrack, boolean hasAudioTrack, long videoDuration, int bitrate) {
    this.stageId = stageHash;
    this.grabber = grabber;
    this.videoPath = videoPath;
    this.hasVideoTrack = hasVideoTrack;
    this.hasAudioTrack = hasAudioTrack;
    this.videoDuration = videoDuration;
    this.bitrate = bitrate;
  }

  public String getStageId() {
    return stageId;
  }

  public IGrabber getGrabber() {
    return grabber;
  }

  public String getVideoPath() {
    return videoPath;
  }

  public boolean hasVideoTrack() {
    return hasVideoTrack;
  }

  public boolean hasAudioTrack() {
    return hasAudioTrack;
  }

  public long getVideoDuration() {
    return videoDuration;
  }

  public int getBitrate() {
    return bitrate;
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("AudioGrabberCacheInfo{");
    sb.append("stageId='").append(stageId).append('\'');
    sb.append(", videoGrabber=").append(grabber);
    sb.append(", videoPath='").append(videoPath).append('\'');
    sb.append(", hasVideoTrack=").append(hasVideoTrack);
    sb.append(", hasAudioTrack=").append(hasAudioTrack);
    sb.append(", videoDuration=").append(videoDuration);
    sb.append(", bitrateMMrt=").append(bitrate);
    sb.append('}');
    return sb.toString();
  }
}

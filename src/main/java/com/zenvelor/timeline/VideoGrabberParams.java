package com.zenvelor.timeline;

/**
 * 向GrabberCache申请视频grabber的参数：stage、源文件、素材内和时间线上的起止点、帧尺寸
 */
public class VideoGrabberParams {
    public final String stageId;
    public final String path;
    public final long videoStartPoint;
    public final long videoEndPoint;
    public final long startPoint;
    public final long endPoint;
    public final int width;
    public final int height;
    public final long duration;
    public final int bitrate;

    public VideoGrabberParams(String stageId, String path, long videoStartPoint, long videoEndPoint, long startPoint,
                              long endPoint, int width, int height, long duration, int bitrate) {
        this.stageId = stageId;
        this.path = path;
        this.videoStartPoint = videoStartPoint;
        this.videoEndPoint = videoEndPoint;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.bitrate = bitrate;
    }
}

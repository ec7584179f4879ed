/*
 * Holds process-wide static settings for video recording and photo capture, each starting at -1 to
 * mean choose automatically. The fields are public, so they can be written directly as well as
 * through the setters. Camera2VideoManager reads only the video size and lens direction, and only
 * in its constructor, so values changed later affect only managers created afterwards.
 */
package com.dortefen.xxzl.camera2;

public class Camera2Config {

    //视频录制的相关配置
    public static int VideoLensDirection = -1;//-1为自动 ，0前，1后
    /**
     * Width and height are used only as a pair: Camera2VideoManager ignores both unless neither is
     * -1.
     */
    public static int VideoWidth = -1; //-1为自动
    public static int VideoHeight = -1; //-1为自动
    /**
     * Bit rate, frame rate, output format and the picture settings are not read anywhere in
     * Camera2VideoManager.
     */
    public static int VideoEncodingBitRate = -1;
    public static int VideoFrameRate = -1;
    public static int VideoOutputFormat = -1;

    //照片拍摄配置
    public static int PictureFormat = -1;
    public static int PictureWidth = -1;
    public static int PictureHeight = -1;

    public static int getVideoLensDirection() {
        return VideoLensDirection;
    }

    /**
     * Camera2VideoManager acts only on 0 (front) and 1 (back); any other value leaves its
     * back-camera default.
     */
    public static void setVideoLensDirection(int videoLensDirection) {
        VideoLensDirection = videoLensDirection;
    }

    public static int getPictureWidth() {
        return PictureWidth;
    }

    public static void setPictureWidth(int pictureWidth) {
        PictureWidth = pictureWidth;
    }

    public static int getPictureHeight() {
        return PictureHeight;
    }

    public static void setPictureHeight(int pictureHeight) {
        PictureHeight = pictureHeight;
    }

    public static int getPictureFormat() {
        return PictureFormat;
    }

    public static void setPictureFormat(int pictureFormat) {
        PictureFormat = pictureFormat;
    }

    public static int getVideoWidth() {
        return VideoWidth;
    }

    public static void setVideoWidth(int videoWidth) {
        VideoWidth = videoWidth;
    }

    public static int getVideoHeight() {
        return VideoHeight;
    }

    public static void setVideoHeight(int videoHeight) {
        VideoHeight = videoHeight;
    }

    public static int getVideoOutputFormat() {
        return VideoOutputFormat;
    }

    public static void setVideoOutputFormat(int videoOutputFormat) {
        VideoOutputFormat = videoOutputFormat;
    }

    public static int getVideoEncodingBitRate() {
        return VideoEncodingBitRate;
    }

    public static void setVideoEncodingBitRate(int videoEncodingBitRate) {
        VideoEncodingBitRate = videoEncodingBitRate;
    }

    public static int getVideoFrameRate() {
        return VideoFrameRate;
    }

    public static void setVideoFrameRate(int videoFrameRate) {
        VideoFrameRate = videoFrameRate;
    }
}

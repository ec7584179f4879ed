/*
 * Holds the video encoding settings: frame size, bitrate, orientation, frame rate and mirror mode.
 * It provides five-argument and six-argument constructors, a no-argument constructor and setters
 * for each field. Nothing is checked, so any int or null enum value is stored as given.
 */
package com.zenvelor.wbrtckit.boot.params;

/**
 * 视频编码配置
 * */
public class WBRTCVideoEncodeParam {
    /**
     * Named bitrate values offered to callers. The constructors and setBitrate accept any int and
     * never compare it against these constants.
     */
    public static final int WBRTC_BITRATE_STANDARD = 0;
    public static final int WBRTC_BITRATE_COMPATIBLE = -1;

    private int width;
    private int height;

    private int bitrate;
    private OrientationMode orientation;
    private FrameRate fps;
    /**
     * Defaults to disabled, which the five-argument constructor keeps. This MIRRORMODE is a
     * separate type from ZenveLorCanvas.MIRRORMODE, whose default is VIDEO_MIRROR_AUTO, so values
     * do not convert between them.
     */
    private MIRRORMODE mirrormode = MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;


    public enum MIRRORMODE{
        VIDEO_MIRROR_MODE_AUTO,
        VIDEO_MIRROR_MODE_ENABLED,
        VIDEO_MIRROR_MODE_DISABLED,
    }

    public enum OrientationMode
    {
        ORIENTATION_MODE_ADAPTIVE,
        ORIENTATION_MODE_FIXED_LANDSCAPE,
        ORIENTATION_MODE_FIXED_PORTRAIT;
    }

    //fps
    public enum FrameRate
    {
        FRAME_RATE_FPS_1,
        FRAME_RATE_FPS_7,
        FRAME_RATE_FPS_10,
        FRAME_RATE_FPS_15,
        FRAME_RATE_FPS_24,
        FRAME_RATE_FPS_30;
    }

    public WBRTCVideoEncodeParam(int width, int height, WBRTCVideoEncodeParam.OrientationMode orientation, WBRTCVideoEncodeParam.FrameRate fps, int bitrate) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.fps = fps;
        this.bitrate = bitrate;
    }

    public WBRTCVideoEncodeParam(int width, int height, WBRTCVideoEncodeParam.OrientationMode orientation, WBRTCVideoEncodeParam.FrameRate fps, int bitrate , MIRRORMODE mirrormode) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.fps = fps;
        this.bitrate = bitrate;
        this.mirrormode = mirrormode;
    }

    /**
     * Leaves width, height and bitrate at 0 and orientation and fps null, while mirrormode keeps
     * its field default.
     */
    public WBRTCVideoEncodeParam() {
    }

    public int getBitrate() {
        return bitrate;
    }

    public WBRTCVideoEncodeParam.FrameRate getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public MIRRORMODE getMirrormode() {
        return mirrormode;
    }

    public WBRTCVideoEncodeParam.OrientationMode getOrientation() {
        return orientation;
    }

    public int getWidth() {
        return width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(WBRTCVideoEncodeParam.FrameRate fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMirrormode(MIRRORMODE mirrormode) {
        this.mirrormode = mirrormode;
    }

    public void setOrientation(WBRTCVideoEncodeParam.OrientationMode orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Leaves mirrormode out of the output, so two params that differ only in mirror mode print
     * identically.
     */
    @Override
    public String toString() {
        return "WBRTCVideoEncodeParam{" +
                "width=" + width +
                ", height=" + height +
                ", orientation=" + orientation +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                '}';
    }
}

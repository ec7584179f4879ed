/*
 * Holds the settings for one video export: the save path, frame size, bitrate, encoder format,
 * rotation, display mode, three volume levels and playback speed. The Builder fixes the path,
 * size, bitrate and encoder format when build is called, and rounds the size to multiples of 16.
 * The volumes and speed start from the DEFAULT_ constants, and the setters change them on the
 * built object. The constructor is private, so instances only come from Builder.build.
 */
package com.zenvelor.editor;

public class ExportConfig {
    /**
     * 保存视频路径等
     */
    private String videoSavePath;
    /**
     * 视频控制所需参数
     * 视频宽高
     */
    private int width;
    private int height;
    /**
     * Rotation stored through setVideoDegree; it is 0 until that setter is called.
     */
    private int degree;
    /**
     * 视频码率
     */
    private int bitRate;

    /**
     * 视频编码格式
     */
    private int encoderFormat;

    /**
     * 视频展示效果
     */
    private int displayMode;
    //-----------------默认值参数---------------------------//

    //视频音量默认值
    public static final float DEFAULT_VIDEO_VOLUME = 0.5f;
    //音乐音量默认值
    public static final float DEFAULT_MUSIC_VOLUME = 0.5f;
    //收音音量默认值
    public static final float DEFAULT_RECORD_VOLUME = 0.5f;
    //默认码率
    public static final Integer DEFAULT_BIT_RATE = 1200000;
    /**
     * Builder's size defaults; 540x960 becomes 544x960 after the rounding in build.
     */
    public static final int DEFAULT_WIDTH = 540;
    public static final int DEFAULT_HEIGHT = 960;
    public static final int DEFAULT_ENCODER_FORMAT = 1;
    public static final int DEFATULT_VIDEO_DEGREE = 0;
    public static final int DEFATULT_DISPLAY_MODE = 1;
    public static final float DEFAULT_VIDEO_SPEED = 1.0f;

    //-------------------------------------------------------//

    /**
     * 偏好参数
     */
    //视频音量
    private float videoVolume = DEFAULT_VIDEO_VOLUME;
    //音乐音量
    private float musicVolume = DEFAULT_MUSIC_VOLUME;
    //收音音量
    private float recordVolume = DEFAULT_RECORD_VOLUME;
    //是否自适应分辨率
    private boolean adaptiveResolution = true;

    //播放速度
    private float speed = DEFAULT_VIDEO_SPEED;

    private ExportConfig() {
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getDegree() {
        return degree;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getEncoderFormat() {
        return encoderFormat;
    }

    public int getHeight() {
        return height;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public float getRecordVolume() {
        return recordVolume;
    }

    public float getSpeed() {
        return speed;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public int getWidth() {
        return width;
    }

    /**
     * True only when the Builder's width and height were both 0; in that case getWidth and
     * getHeight return 0.
     */
    public boolean isAdaptiveResolution() {
        return adaptiveResolution;
    }

    /**
     * Nothing in build assigns displayMode, so it reads 0 until this setter is called.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setMusicVolume(float volume) {
        this.musicVolume = volume;
    }

    public void setRecordVolume(float volume) {
        this.recordVolume = volume;
    }

    public void setVideoDegree(int degree) {
        this.degree = degree;
    }

    public void setVideoSpeed(float videoSpeed) {
        this.speed = videoSpeed;
    }

    public void setVideoVolume(float volume) {
        this.videoVolume = volume;
    }

    /**
     * Collects the settings for build. Defaults are 540x960, 1,200,000 bit/s (DEFAULT_BIT_RATE is
     * unboxed from Integer) and encoder format 1; the path stays null unless set.
     */
    public static class Builder {
        private String videoSavePath;
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private int bitRate = DEFAULT_BIT_RATE;
        private int encoderFormat = DEFAULT_ENCODER_FORMAT;


        public ExportConfig build() {

            ExportConfig exportConfig = new ExportConfig();
            // 对分辨率都处理
            if (width != 0 || height != 0) {
                // Either side being nonzero switches to a fixed size, and each side is rounded up
                // using integer division. Examples: 540 → 555/16 = 34 → 544, and 960 → 975/16 = 60
                // → 960. A side set to 0 stays 0.
                exportConfig.adaptiveResolution = false;
                //宽高向上取整为16的整数倍
                exportConfig.width = (width + 15) / 16 * 16;
                exportConfig.height = (height + 15) / 16 * 16;
            }
            // These three values are copied regardless of the size branch.
            exportConfig.bitRate = bitRate;
            exportConfig.encoderFormat = encoderFormat;
            exportConfig.videoSavePath = videoSavePath;

            return exportConfig;
        }

        /**
         * @param bitRate 视频码率
         */
        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder setEncoderFormat(int encoderFormat) {
            this.encoderFormat = encoderFormat;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * @param filePath 视频导出路径
         */
        public Builder setVideoSavePath(String filePath) {
            this.videoSavePath = filePath;
            return this;
        }

        /**
         * @param width 视频宽
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }


}

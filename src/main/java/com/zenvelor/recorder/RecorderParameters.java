package com.zenvelor.recorder;

/**
 * Output settings of a recording.
 */
public class RecorderParameters {
    public static final int DEFAULT_BIT_RATE = 2000000;
    public static final int DEFAULT_FRAME_RATE = 30;

    private final int width;
    private final int height;
    private final int bitRate;
    private final int frameRate;
    private final boolean useEffect;
    private final boolean useSoundTouch;
    private final boolean disableAudio;

    private RecorderParameters(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.bitRate = builder.bitRate;
        this.frameRate = builder.frameRate;
        this.useEffect = builder.useEffect;
        this.useSoundTouch = builder.useSoundTouch;
        this.disableAudio = builder.disableAudio;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public boolean isUseEffect() {
        return useEffect;
    }

    public boolean isUseSoundTouch() {
        return useSoundTouch;
    }

    public boolean isDisableAudio() {
        return disableAudio;
    }

    public static class Builder {
        private int width = 540;
        private int height = 960;
        private int bitRate = DEFAULT_BIT_RATE;
        private int frameRate = DEFAULT_FRAME_RATE;
        private boolean useEffect;
        private boolean useSoundTouch;
        private boolean disableAudio;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setUseEffect(boolean useEffect) {
            this.useEffect = useEffect;
            return this;
        }

        public Builder setUseSoundTouch(boolean useSoundTouch) {
            this.useSoundTouch = useSoundTouch;
            return this;
        }

        public Builder setDisableAudio(boolean disableAudio) {
            this.disableAudio = disableAudio;
            return this;
        }

        public RecorderParameters build() {
            return new RecorderParameters(this);
        }
    }
}

// Stand-in for the live streaming SDK's pusher settings: holds what the builder is given.
package com.zenvelor.pusher;

public class PusherParameters {
    public int width;
    public int height;
    public int frameRate;
    public int bitRate;
    public int retryCount;
    public int retryInterval;
    public boolean useAdaptiveBitrate;
    public boolean useEffect;
    public int inputPixelFormat;

    public static class Builder {
        private final PusherParameters p = new PusherParameters();

        public Builder setWidth(int v) { p.width = v; return this; }

        public Builder setHeight(int v) { p.height = v; return this; }

        public Builder setFrameRate(int v) { p.frameRate = v; return this; }

        public Builder setBitRate(int v) { p.bitRate = v; return this; }

        public Builder setRetryCount(int v) { p.retryCount = v; return this; }

        public Builder setRetryInterval(int v) { p.retryInterval = v; return this; }

        public Builder setUseAdaptiveBitrate(boolean v) { p.useAdaptiveBitrate = v; return this; }

        public Builder setUseEffect(boolean v) { p.useEffect = v; return this; }

        public Builder setInputPixelFormat(int v) { p.inputPixelFormat = v; return this; }

        public PusherParameters build() { return p; }
    }
}

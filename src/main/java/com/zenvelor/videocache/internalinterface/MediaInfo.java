package com.zenvelor.videocache.internalinterface;

/**
 * Duration and bitrate read from an mp4's moov box; moovParseFailed when the box is there but
 * can't be read.
 */
public class MediaInfo {
    private final long durationMs;
    private final long videoBitrate;
    private final boolean moovParseFailed;

    public MediaInfo(long durationMs, long videoBitrate, boolean moovParseFailed) {
        this.durationMs = durationMs;
        this.videoBitrate = videoBitrate;
        this.moovParseFailed = moovParseFailed;
    }

    public long getDurationMs() {
        return durationMs;
    }

    /**
     * bits per second
     */
    public long getVideoBitrate() {
        return videoBitrate;
    }

    public boolean isMoovParseFailed() {
        return moovParseFailed;
    }

    public boolean isValid() {
        return !moovParseFailed && durationMs > 0 && videoBitrate > 0;
    }

    @Override
    public String toString() {
        return "MediaInfo{durationMs=" + durationMs + ", videoBitrate=" + videoBitrate + ", moovParseFailed=" + moovParseFailed + "}";
    }
}

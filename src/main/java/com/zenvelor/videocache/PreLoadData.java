package com.zenvelor.videocache;

import com.zenvelor.videocache.internalinterface.MediaInfo;
import com.zenvelor.videocache.internalinterface.MoovInfo;

/**
 * One queued preload: its url, its budget in seconds and bytes, and the byte range of its next
 * step.
 */
class PreLoadData {
    private final String url;
    private final float preloadSeconds;
    private final long preloadBytes;
    private long rangeOffset;
    private long rangeEndOffset;
    private MoovInfo moovInfo;
    private MediaInfo mediaInfo;

    PreLoadData(String url, float preloadSeconds, long preloadBytes, long rangeEndOffset) {
        this.url = url;
        this.preloadSeconds = preloadSeconds;
        this.preloadBytes = preloadBytes;
        this.rangeEndOffset = rangeEndOffset;
    }

    String getUrl() {
        return url;
    }

    float getPreloadSeconds() {
        return preloadSeconds;
    }

    long getPreloadBytes() {
        return preloadBytes;
    }

    long getRangeOffset() {
        return rangeOffset;
    }

    void setRangeOffset(long rangeOffset) {
        this.rangeOffset = rangeOffset;
    }

    long getRangeEndOffset() {
        return rangeEndOffset;
    }

    void setRangeEndOffset(long rangeEndOffset) {
        this.rangeEndOffset = rangeEndOffset;
    }

    MoovInfo getMoovInfo() {
        return moovInfo;
    }

    void setMoovInfo(MoovInfo moovInfo) {
        this.moovInfo = moovInfo;
    }

    MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public String toString() {
        return "PreLoadData{url='" + url + "', range=" + rangeOffset + "-" + rangeEndOffset + ", moovInfo=" + moovInfo + ", mediaInfo=" + mediaInfo + "}";
    }
}

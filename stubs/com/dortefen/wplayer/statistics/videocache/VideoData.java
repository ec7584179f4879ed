// Stand-in for the video player SDK (wplayer): one video's cache record for playback statistics.
package com.dortefen.wplayer.statistics.videocache;

public class VideoData {
    private boolean userCache;
    private String originalUrl;
    private String proxyUrl;
    private String filePath;
    private String fileUri;
    private boolean hasLocalCacheFlag;

    public void setUserCache(boolean userCache) {
        this.userCache = userCache;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setHasLocalCacheFlag(boolean hasLocalCacheFlag) {
        this.hasLocalCacheFlag = hasLocalCacheFlag;
    }
}

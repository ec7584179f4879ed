package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.downloadJson.ConfigElement;

import java.io.File;
import java.util.List;

/**
 * Progress of one load: the cache file, the cached ranges, the bytes cached in total and the
 * offset the current request has reached.
 */
public class DataLoadInfo {
    private final File cacheFile;
    private final long fileSize;
    private final long cachedSize;
    private final long cachedOffset;
    private final List<ConfigElement> elementList;

    public DataLoadInfo(File cacheFile, long fileSize, long cachedSize, long cachedOffset, List<ConfigElement> elementList) {
        this.cacheFile = cacheFile;
        this.fileSize = fileSize;
        this.cachedSize = cachedSize;
        this.cachedOffset = cachedOffset;
        this.elementList = elementList;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCachedSize() {
        return cachedSize;
    }

    public long getCachedOffset() {
        return cachedOffset;
    }

    public List<ConfigElement> getElementList() {
        return elementList;
    }

    @Override
    public String toString() {
        return "DataLoadInfo{fileSize=" + fileSize + ", cachedSize=" + cachedSize + ", cachedOffset=" + cachedOffset + ", elements=" + elementList + "}";
    }
}

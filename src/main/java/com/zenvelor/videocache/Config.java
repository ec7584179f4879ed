package com.zenvelor.videocache;

import com.zenvelor.videocache.file.DiskUsage;
import com.zenvelor.videocache.file.FileNameGenerator;
import com.zenvelor.videocache.headers.HeaderInjector;
import com.zenvelor.videocache.sourcestorage.SourceInfoStorage;

import java.io.File;

class Config {

    final File cacheRoot;
    final FileNameGenerator fileNameGenerator;
    final DiskUsage diskUsage;
    final SourceInfoStorage sourceInfoStorage;
    final HeaderInjector headerInjector;
    final long timeout;
    volatile boolean isCache;
    final boolean isLive;
    final boolean writeCacheFromOtherThread;

    Config(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage, SourceInfoStorage sourceInfoStorage,
           HeaderInjector headerInjector, long timeout, boolean isCache, boolean isLive, boolean writeCacheFromOtherThread) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
        this.timeout = timeout;
        this.isCache = isCache;
        this.isLive = isLive;
        this.writeCacheFromOtherThread = writeCacheFromOtherThread;
    }

    File generateCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    @Override
    public String toString() {
        return "Config{cacheRoot=" + cacheRoot + ", timeout=" + timeout + ", isCache=" + isCache + ", isLive=" + isLive + "}";
    }
}

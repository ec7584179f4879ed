package com.zenvelor.videocache.file;

import com.zenvelor.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {

    void touch(File file) throws IOException;

    void clearCache(File directory, HttpProxyCacheServer.ClearCacheCallback callback);
}

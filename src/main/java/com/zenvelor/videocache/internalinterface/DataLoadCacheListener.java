package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.CacheListener;

public interface DataLoadCacheListener extends CacheListener {

    void onCacheAvailable(DataLoadInfo info);
}

package com.zenvelor.videocache.internalinterface;

public interface DataRequestErrorListener {

    void throwExcepiton(Throwable throwable);
}

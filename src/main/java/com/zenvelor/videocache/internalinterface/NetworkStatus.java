package com.zenvelor.videocache.internalinterface;

public interface NetworkStatus {

    boolean isNetworkAvailable();
}

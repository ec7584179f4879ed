package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.internalinterface.encryption.EncryptionUrlInterface;

public class InternalConfig {
    private InternetSpeedCallback internetSpeedCallback;
    private NetworkStatus networkStatus;
    private EncryptionUrlInterface encryptionUrlInterface;
    private long retryTime;
    private boolean writeCacheFromOtherThread = true;
    private DataRequestErrorListener mDataRequestErrorListener;

    public InternetSpeedCallback getInternetSpeedCallback() {
        return internetSpeedCallback;
    }

    public void setInternetSpeedCallback(InternetSpeedCallback internetSpeedCallback) {
        this.internetSpeedCallback = internetSpeedCallback;
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    public EncryptionUrlInterface getEncryptionUrlInterface() {
        return encryptionUrlInterface;
    }

    public void setEncryptionUrlInterface(EncryptionUrlInterface encryptionUrlInterface) {
        this.encryptionUrlInterface = encryptionUrlInterface;
    }

    public long getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(long retryTime) {
        this.retryTime = retryTime;
    }

    public boolean isWriteCacheFromOtherThread() {
        return writeCacheFromOtherThread;
    }

    public void setWriteCacheFromOtherThread(boolean writeCacheFromOtherThread) {
        this.writeCacheFromOtherThread = writeCacheFromOtherThread;
    }

    public DataRequestErrorListener getmDataRequestErrorListener() {
        return mDataRequestErrorListener;
    }

    public void setmDataRequestErrorListener(DataRequestErrorListener dataRequestErrorListener) {
        this.mDataRequestErrorListener = dataRequestErrorListener;
    }
}

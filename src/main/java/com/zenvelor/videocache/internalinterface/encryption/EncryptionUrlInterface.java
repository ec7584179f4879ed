package com.zenvelor.videocache.internalinterface.encryption;

public interface EncryptionUrlInterface {

    String getEncrytionExtra(String url, boolean isPreLoad);
}

// Stand-in for the device-fingerprint SDK's service (com.dortefen.xxzl.sauron.model.IFingerprintService).
package com.dortefen.xxzl.sauron.model;

public interface IFingerprintService {
    String getBBid(String sourceId);

    String getXxid(String sourceId);

    /** Calls callback's onInitComplete(String) with the device id once the SDK is ready. */
    void subscribeInitComplete(Object callback, String requestId);

    void checkAll(String channelAccount, String type, int spmSwitch, String ruleBusiness);
}

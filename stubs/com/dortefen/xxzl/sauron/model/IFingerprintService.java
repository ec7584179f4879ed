// Stand-in for the device-fingerprint SDK's service (com.dortefen.xxzl.sauron.model.IFingerprintService).
package com.dortefen.xxzl.sauron.model;

public interface IFingerprintService {
    String getBBid(String sourceId);

    String getXxid(String sourceId);
}

// Stand-in for the device-fingerprint SDK (com.dortefen.xxzl.sauron.Sauron): no fingerprint is
// collected, so each service answers empty ids.
package com.dortefen.xxzl.sauron;

import com.dortefen.xxzl.sauron.model.IFingerprintService;

public class Sauron {
    private static final Sauron INSTANCE = new Sauron();

    public static Sauron getInstance() {
        return INSTANCE;
    }

    public IFingerprintService getFingerPrintSrv(String appId) throws ServiceDisabledException {
        if (appId == null) {
            throw new ServiceDisabledException("no app id");
        }
        return new IFingerprintService() {
            @Override
            public String getBBid(String sourceId) {
                return "";
            }

            @Override
            public String getXxid(String sourceId) {
                return "";
            }
        };
    }
}

// Stand-in for the device-fingerprint SDK (com.dortefen.xxzl.sauron.Sauron): no fingerprint is
// collected, so each service answers empty ids and init completes at once with that empty id.
package com.dortefen.xxzl.sauron;

import com.dortefen.xxzl.sauron.model.IFingerprintService;

public class Sauron {
    private static final Sauron INSTANCE = new Sauron();

    public static Sauron getInstance() {
        return INSTANCE;
    }

    public void init(String uid, String appId, String oaid, String channel) {
    }

    public void setUid(String uid) {
    }

    public void setOaid(String oaid) {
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

            @Override
            public void subscribeInitComplete(Object callback, String requestId) {
                try {
                    java.lang.reflect.Method method = callback.getClass().getMethod("onInitComplete", String.class);
                    method.setAccessible(true);
                    method.invoke(callback, getXxid(requestId));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public void checkAll(String channelAccount, String type, int spmSwitch, String ruleBusiness) {
            }
        };
    }
}

// Stand-in for the device-id SDK's service holder (com.dortefen.xxzl.deviceid.utils.ServiceRegistry).
package com.dortefen.xxzl.deviceid.utils;

import android.app.Service;

public final class ServiceRegistry {
    private static Service service;

    public static void register(Service svc) {
        service = svc;
    }
}

// Stand-in for the device-id SDK's start-up work (com.dortefen.xxzl.deviceid.utils.StartupTask),
// which loads its native library; there is none here, so it does nothing.
package com.dortefen.xxzl.deviceid.utils;

public final class StartupTask {
    public static void run() {
    }
}

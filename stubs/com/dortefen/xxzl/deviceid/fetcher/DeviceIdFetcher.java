// Stand-in for the device-id SDK's fetcher (com.dortefen.xxzl.deviceid.fetcher), which asks the
// device-id server for this device's id from native fingerprint code. Neither the server nor the
// native library is on this machine: start() fetches nothing and leaves the id unknown.
package com.dortefen.xxzl.deviceid.fetcher;

import android.content.Context;

public class DeviceIdFetcher {
    public DeviceIdFetcher(Context context, String uid, String appKey) {
    }

    public void start() {
    }
}

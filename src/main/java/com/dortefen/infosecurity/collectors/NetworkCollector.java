/*
 * Takes the network type, IP address and SSID from NetworkInfoDetector into a NetworkData, or
 * returns null when SecInfoMgr has no context yet; a new detector is made per call, so nothing
 * carries over between collections.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.NetworkData;
import com.dortefen.infosecurity.detector.NetworkInfoDetector;

public class NetworkCollector implements ICollector<NetworkData> {
    @Override
    public NetworkData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if(context == null) {
            return null;
        }

        NetworkInfoDetector detector = new NetworkInfoDetector(context);
        NetworkData data = new NetworkData();
        data.networkType = detector.getNetworkType();
        data.ipAddress = detector.getIPAddress();
        data.ssid = detector.getSSID();
        return data;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_NETWORK;
    }
}

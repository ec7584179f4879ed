// Stand-in for the Baidu location SDK (a device): no position can be had here, so every request answers a failed fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

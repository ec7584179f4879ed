// Stand-in for the Baidu location SDK (a device): no position can be had here, so every request answers a failed fix.
package com.baidu.location;

public class BDLocation {
    /** The SDK's code for "no fix could be made under the given criteria". */
    public static final int TypeCriteriaException = 62;
    /** The SDK's value for an unknown coordinate. */
    static final double UNKNOWN = 4.9E-324;

    public double getLatitude() {
        return UNKNOWN;
    }

    public double getLongitude() {
        return UNKNOWN;
    }

    public String getAddrStr() {
        return null;
    }

    public int getLocType() {
        return TypeCriteriaException;
    }

    public String getLocTypeDescription() {
        return "no location source available";
    }
}

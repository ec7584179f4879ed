/*
 * Plain holder for a latitude and longitude pair, set and read directly.
 */
package com.dortefen.zpb.platform.api.location;

public class ZPBSafetyLocation {

    public double lat;
    public double lon;
}

/*
 * Plain holder for a latitude and longitude pair stored as doubles.
 */
package com.dortefen.client.module.number.publish.bean.location;

public class ZPSafetyLocation {

    public double lat;
    public double lon;

}

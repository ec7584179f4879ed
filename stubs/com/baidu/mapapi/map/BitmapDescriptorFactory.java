// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; searches and geocoding answer "no result".
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

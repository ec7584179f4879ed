// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): the point to move the map to.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}

// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final MapStatus status;
    final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return current == null || status.target != null ? status : new MapStatus.Builder(status).target(current.target).build();
        }
        MapStatus.Builder builder = current == null ? new MapStatus.Builder() : new MapStatus.Builder(current);
        return builder.target(target).build();
    }
}

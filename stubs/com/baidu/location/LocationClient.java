// Stand-in for Baidu's location SDK client (com.baidu.location.LocationClient). Each request reports the
// device's last known location (android.location.LocationManager, GPS then network) to the listeners as
// a fix (GPS 61, network 161; coordinates as the device gives them, no address); with none known, or no
// location permission, a fix-less BDLocation (server error). The fix reaches the listeners later, on the
// main thread, as the SDK delivers it.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;
    private final Context context;

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        BDLocation location = new BDLocation();
        Location fix = lastKnown(LocationManager.GPS_PROVIDER);
        if (fix == null) fix = lastKnown(LocationManager.NETWORK_PROVIDER);
        if (fix != null) {
            location.setLatitude(fix.getLatitude());
            location.setLongitude(fix.getLongitude());
            location.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        } else {
            location.setLocType(BDLocation.TypeServerError);
            location.setLocTypeDescription("no location known");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
        return 0;
    }

    private Location lastKnown(String provider) {
        try {
            LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}

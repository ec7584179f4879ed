// Stand-in for the Baidu location SDK (a device): no position can be had here, so every request answers a failed fix.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode mode = LocationMode.Hight_Accuracy;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setProdName(String name) {
    }

    public void setCoorType(String type) {
    }

    public void setScanSpan(int millis) {
        this.scanSpan = millis;
    }
}

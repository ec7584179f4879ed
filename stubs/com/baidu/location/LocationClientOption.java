// Stand-in for Baidu's location SDK options (com.baidu.location.LocationClientOption): keeps the settings.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode locationMode = LocationMode.Battery_Saving;
    public boolean isNeedAddress;
    public boolean openGps;
    public boolean needDeviceDirect;
    public String prodName;
    public String coorType;
    public int scanSpan;

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setOpenGps(boolean open) { this.openGps = open; }
    public void setNeedDeviceDirect(boolean need) { this.needDeviceDirect = need; }
    public void setProdName(String name) { this.prodName = name; }
    public void setCoorType(String type) { this.coorType = type; }
    public void setScanSpan(int span) { this.scanSpan = span; }
}

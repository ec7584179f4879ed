/*
 * Holds hardware probe results whose names and types match what HardwareInfoDetector returns:
 * feature flags, sensor names, network interface names and CPU text. All of them stay at their
 * defaults until a caller assigns them.
 */
package com.dortefen.infosecurity.data;

import java.util.List;

public class HardwareData extends BaseSecInfoData {

    public boolean hasBlueTooth;
    public boolean isSupportTelephony;
    public boolean hasMultiTouch;
    public boolean hasGPSDevice;
    public boolean hasLightSensor;
    public List<String> sensorList;
    public List<String> wlanInfo;
    /**
     * In toString, cpuInfo is printed in single quotes, while the two lists print through
     * List.toString.
     */
    public String cpuInfo;

    @Override
    public String toString() {
        return "HardwareData{" +
                "t=" + t +
                "hasBlueTooth=" + hasBlueTooth +
                ", isSupportTelephony=" + isSupportTelephony +
                ", hasMultiTouch=" + hasMultiTouch +
                ", hasGPSDevice=" + hasGPSDevice +
                ", hasLightSensor=" + hasLightSensor +
                ", sensorList=" + sensorList +
                ", wlanInfo=" + wlanInfo +
                ", cpuInfo='" + cpuInfo + '\'' +
                '}';
    }
}

/*
 * Collects hardware capability flags, the sensor list, WLAN info and CPU info from
 * HardwareInfoDetector into a HardwareData, returning null when SecInfoMgr has no context yet.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.HardwareData;
import com.dortefen.infosecurity.detector.HardwareInfoDetector;

public class HardwareCollector implements ICollector<HardwareData> {
    @Override
    public HardwareData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if(context == null) {
            return null;
        }

        HardwareInfoDetector detector = new HardwareInfoDetector(context);
        HardwareData data = new HardwareData();
        // A new detector is made per call and all eight values are read in one pass; a throwing
        // getter aborts the whole record, and SecInfoWorker prints the exception.
        data.hasMultiTouch = detector.hasMultiTouch();
        data.hasGPSDevice = detector.hasGPSDevice();
        data.hasBlueTooth = detector.hasBlueTooth();
        data.hasLightSensor = detector.hasLightSensor();
        data.isSupportTelephony = detector.isSupportTelephony();
        data.sensorList = detector.getSensors();
        data.wlanInfo = detector.getWlanInfo();
        data.cpuInfo = detector.getCpuInfo();
        return data;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_HARDWARE;
    }
}

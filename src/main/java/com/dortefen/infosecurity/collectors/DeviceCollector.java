/*
 * Builds a DeviceData from DeviceInfoDetector's identity, carrier and system values, returning
 * null when SecInfoMgr has no context yet. A fresh detector is built on every call, so nothing is
 * cached between collections.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.DeviceData;
import com.dortefen.infosecurity.detector.DeviceInfoDetector;

public class DeviceCollector implements ICollector<DeviceData> {
    @Override
    public DeviceData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if(context == null) {
            return null;
        }

        DeviceInfoDetector detector = new DeviceInfoDetector(context);

        DeviceData data = new DeviceData();
        // Fields are filled in the detector's call order; any exception from a getter ends the
        // whole collection, since nothing here catches it, and SecInfoWorker prints it.
        data.deviceId = detector.getDeviceId();
        data.imsi = detector.getImsi();
        data.providersName = detector.getProvidersName();
        data.systemVersion = detector.getSystemVersion();
        data.model = detector.getModel();
        data.manufacturer = detector.getManufacturer();
        data.product = detector.getProduct();
        data.device = detector.getDevice();
        data.brand = detector.getBrand();
        data.hardware = detector.getHardware();
        data.fingerprint = detector.getFingerprint();
        data.tags = detector.getTags();
        data.abi = detector.getAbi();
        detector.getRom();
        data.osname = detector.getName();
        data.osversion = detector.getVersion();
        return data;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_DEVICE;
    }
}

/*
 * Reads battery details through BatteryInfoDetector and copies them from its key-value map into a
 * BatteryData, returning null when SecInfoMgr has no context yet or the detector yields a null or
 * empty map.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.BatteryData;
import com.dortefen.infosecurity.detector.BatteryInfoDetector;

import java.util.Map;

public class BatteryCollector implements ICollector<BatteryData> {

    @Override
    public BatteryData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if(context == null) {
            return null;
        }

        BatteryInfoDetector detector = new BatteryInfoDetector(context);
        Map<String, Object> rt = detector.getBatteryInfo();
        if(rt != null && rt.size() != 0) {
            BatteryData data = new BatteryData();
            // Each value is cast to the type its field expects; a value stored under one of these
            // keys with another type throws ClassCastException, which SecInfoWorker catches and
            // prints.
            data.batteryStatus = (Integer) rt.get("batteryStatus");
            data.batteryLevel = (Integer) rt.get("batteryLevel");
            data.batteryPlugged = (Integer) rt.get("batteryPlugged");
            data.batteryVoltage = (Integer) rt.get("batteryVoltage");
            data.batteryHealth = (Integer) rt.get("batteryHealth");
            data.batteryTechnology = (String) rt.get("batteryTechnology");
            data.batteryScale = (Integer) rt.get("batteryScale");
            data.batteryPresent = (Boolean) rt.get("batteryPresent");
            return data;
        }

        return null;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_BATTERY;
    }
}

package com.dortefen.infosecurity.detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 电池相关信息探测类
 */

public class BatteryInfoDetector {

    private Context mContext;

    public BatteryInfoDetector(Context context) {
        mContext = context;
    }

    /**
     * Reads the last sticky battery broadcast. Returns an empty map when there is none.
     */
    public Map<String, Object> getBatteryInfo() {
        Map<String, Object> info = new HashMap<>();
        Intent intent;
        try {
            intent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            return info;
        }
        if (intent == null) {
            return info;
        }
        info.put("batteryStatus", intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0));
        info.put("batteryLevel", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
        info.put("batteryPlugged", intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
        info.put("batteryVoltage", intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));
        info.put("batteryHealth", intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0));
        info.put("batteryTechnology", intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        info.put("batteryScale", intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
        info.put("batteryPresent", intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false));
        return info;
    }
}

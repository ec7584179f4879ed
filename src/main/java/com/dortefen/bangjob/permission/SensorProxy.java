package com.dortefen.bangjob.permission;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sensors are listed only after AgreePrivacyHelper.isAgreePrivacy() is true.
 */
public class SensorProxy {

    public static String TAG = "ASM:HOOK:SensorProxy";

    /**
     * An empty list, never null, before consent.
     */
    public static List<Sensor> getSensorList(SensorManager sensorManager, int type) {
        Logger.d(TAG, "getSensorList: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return sensorManager.getSensorList(type);
        } else {
            return new ArrayList<Sensor>();
        }
    }
}

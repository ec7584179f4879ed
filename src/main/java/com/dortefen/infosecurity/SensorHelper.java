package com.dortefen.infosecurity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dortefen.infosecurity.data.SensorData;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动传感器（加速度、陀螺仪）：每个传感器上报收到的第一次读数后即注销
 */
class SensorHelper {
    private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE};
    private final SensorManager mManager;
    private final List<SensorEventListener> mListeners = new ArrayList<>();

    SensorHelper(Context context) {
        mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    void startSensor(Config config, final IDataReport report) {
        stopAllSensor();
        if (mManager == null || config == null || !config.isSensorOn() || report == null) {
            return;
        }
        for (int type : TYPES) {
            Sensor sensor = mManager.getDefaultSensor(type);
            if (sensor == null) {
                continue;
            }
            SensorEventListener listener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    mManager.unregisterListener(this);
                    mListeners.remove(this);
                    SensorData data = new SensorData();
                    data.type = event.sensor.getType();
                    data.name = event.sensor.getName();
                    data.values = event.values.clone();
                    report.onReport(data);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            if (mManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                mListeners.add(listener);
            }
        }
    }

    void stopAllSensor() {
        if (mManager == null) {
            return;
        }
        for (SensorEventListener listener : mListeners) {
            mManager.unregisterListener(listener);
        }
        mListeners.clear();
    }
}

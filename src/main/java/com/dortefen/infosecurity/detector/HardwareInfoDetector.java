/*
 * Probes device hardware through the Context given to the constructor: system feature flags, the
 * Bluetooth adapter, a dial intent, the light sensor, the sensor list, network interface names and
 * the text of /proc/cpuinfo. Each public method runs on its own and keeps no state besides the
 * Context. Several of them turn failures into false or an empty value, while getSensors returns
 * null when there is no sensor service. The sensor and interface lists are read through
 * SensorProxy and NetworkInterfaceProxy.
 */
package com.dortefen.infosecurity.detector;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.NetworkInterfaceProxy;
import com.dortefen.bangjob.permission.SensorProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 硬件相关信息探测 类
 */

public class HardwareInfoDetector {

    private Context mContext;

    public HardwareInfoDetector(Context context) {
        mContext = context;
    }

    public boolean hasBlueTooth() {
        // No default adapter means no Bluetooth. An adapter whose name is null or empty is also
        // reported as absent.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            return false;
        else
            return !TextUtils.isEmpty(bluetoothAdapter.getName());
    }

    private boolean hasSystemTelephonyFeature() {
        return mContext.getPackageManager().hasSystemFeature("android.hardware.telephony");
    }

    /**
     * Builds a dial intent for a sample number and checks whether any activity resolves it.
     * isSupportTelephony needs this and the telephony feature to both hold.
     */
    private boolean isSupportResolve() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:123456"));
        intent.setAction(Intent.ACTION_DIAL);
        return intent.resolveActivity(mContext.getPackageManager()) != null;
    }

    public boolean isSupportTelephony() {
        return hasSystemTelephonyFeature() && isSupportResolve();
    }

    public boolean hasMultiTouch() {
        boolean hasMultiTouch;
        try {
            // The feature lookup is wrapped so that any exception counts as no multitouch.
            hasMultiTouch = mContext.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
        } catch (Exception e) {
            hasMultiTouch = false;
            e.printStackTrace();
        }
        return hasMultiTouch;
    }

    public boolean hasGPSDevice() {
        return false;
    }

    public boolean hasLightSensor() {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null)
            return false;

        // getDefaultSensor returns null when the device has no light sensor of this type.
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        return lightSensor != null;
    }

    public List<String> getSensors() {
        List<String> sensorNames = new ArrayList<>();
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service the method returns null rather than an empty list, so callers
        // must handle both cases.
        if (sensorManager == null)
            return null;
        List<Sensor> sensors = SensorProxy.getSensorList(sensorManager, Sensor.TYPE_ALL);
        for (Sensor sensor : sensors) {
            sensorNames.add(sensor.getName());
        }
        return sensorNames;
    }

    public List<String> getWlanInfo() {
        List<String> wlanInfo = new ArrayList<>();
        try {
            // Collects each interface name. A SocketException keeps whatever names were gathered
            // before it and returns that list, which may be empty.
            Enumeration<NetworkInterface> enumeration = NetworkInterfaceProxy.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                wlanInfo.add(enumeration.nextElement().getName());
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return wlanInfo;
    }

    public String getCpuInfo() {
        Process process = null;
        BufferedReader bufferedReader = null;
        String cpuInfo = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            process = new ProcessBuilder(args).start();

            StringBuilder builder = new StringBuilder();
            String infoLines;
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            // Lines are appended without separators and the whole text is lowercased at the end.
            // For example, 'Processor\t: X' followed by 'BogoMIPS\t: 1' becomes 'processor\t:
            // xbogomips\t: 1'.
            while ((infoLines = bufferedReader.readLine()) != null) {
                builder.append(infoLines);
            }
            cpuInfo = builder.toString().toLowerCase();
        } catch (Exception e) {
            // Any failure, such as cat not starting, yields an empty string rather than partial
            // text.
            cpuInfo = "";
            e.printStackTrace();
        } finally {
            if (null != process) {
                process.destroy();
            }
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cpuInfo;
    }
}

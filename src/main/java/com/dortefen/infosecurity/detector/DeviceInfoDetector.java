package com.dortefen.infosecurity.detector;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.TelephonyManagerProxy;

import java.lang.reflect.Method;

/**
 * 设备相关信息探测类
 */

public class DeviceInfoDetector {

    /**
     * ROM 名称与其版本属性, getRom 依次查找
     */
    private static final String[][] ROMS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"ColorOS", "ro.build.version.opporom"},
            {"FuntouchOS", "ro.vivo.os.version"},
            {"Flyme", "ro.build.display.id"},
    };

    private Context mContext;
    private String mName;
    private String mVersion;

    public DeviceInfoDetector(Context context) {
        mContext = context;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Without the phone permission or a phone service, this is null.
     */
    public String getDeviceId() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? null : TelephonyManagerProxy.getDeviceId(tm);
        } catch (Exception e) {
            return null;
        }
    }

    public String getImsi() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? null : TelephonyManagerProxy.getSubscriberId(tm);
        } catch (Exception e) {
            return null;
        }
    }

    public String getProvidersName() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? null : tm.getSimOperatorName();
        } catch (Exception e) {
            return null;
        }
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getHardware() {
        return Build.HARDWARE;
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public String getTags() {
        return Build.TAGS;
    }

    public String getAbi() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    /**
     * Finds the vendor ROM by its version property and keeps its name and version for getName and
     * getVersion. A stock ROM gives "Android" and the release version.
     */
    public String getRom() {
        for (String[] rom : ROMS) {
            String version = getSystemProperty(rom[1]);
            if (!TextUtils.isEmpty(version) && (!"Flyme".equals(rom[0]) || version.toLowerCase().contains("flyme"))) {
                mName = rom[0];
                mVersion = version;
                return mName;
            }
        }
        mName = "Android";
        mVersion = Build.VERSION.RELEASE;
        return mName;
    }

    public String getName() {
        return mName;
    }

    public String getVersion() {
        return mVersion;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}

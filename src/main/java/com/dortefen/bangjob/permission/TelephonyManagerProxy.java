/*
 * Static methods that take a TelephonyManager and answer in its place. The identifier lookups
 * (IMEI, device id, line number, subscriber id, network operator, SIM serial) only log and return
 * an empty string. The cell queries pass through only while HookManager.isLocationEnable() is true
 * and otherwise return null, so callers must handle null. SIM state and SIM operator are read from
 * the real manager once and cached in public static fields. getNetworkType returns the fixed value
 * 1.
 */
package com.dortefen.bangjob.permission;

import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import com.dortefen.bangjob.permission.control.HookManager;
import com.dortefen.client.core.logger.core.Logger;

import java.util.List;

public class TelephonyManagerProxy {

    public static String TAG = "ASM:HOOK:TelephonyManagerProxy";
    /**
     * null means not fetched yet; if the real getSimOperator returns null, nothing is cached and
     * the next call queries again. Setting the field back to null forces a fresh read.
     */
    public static String currentSimOperator = null;
    /**
     * -1 marks the value as not read yet; any other value stored here is returned from then on
     * without another query.
     */
    public static int currentSimState = -1;

    /**
     * 获取Imei
     * @param telephonyManager
     * @return
     */
    public static String getImei(TelephonyManager telephonyManager) {
        Logger.d(TAG, " getImei: ");
        return "";
    }

    /**
     * 获取devicesId
     * @param telephonyManager
     * @return
     */
    public static String getDeviceId(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getDeviceId: ");
        return "";
    }

    /**
     * 获取电话号码
     * @param telephonyManager
     * @return
     */
    public static String getLine1Number(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getLine1Number: ");
        return "";
    }

    /**
     * 获取电话号码
     * @param telephonyManager
     * @return
     */
    public static String getLine1Number(TelephonyManager telephonyManager,int subid) {
        Logger.d(TAG, "getLine1Number1: ");
        return "";
    }

    /**
     * 获取IMSI号
     * @param telephonyManager
     * @return
     */
    public static String getSubscriberId(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getSubscriberId: ");
        return "";
    }

    /**
     * Unlike the other methods, this one is an instance method, so it can only be called on a
     * TelephonyManagerProxy object; subid is only logged.
     */
    public  String getSubscriberId(TelephonyManager telephonyManager,int subid) {
        Logger.d(TAG, "getSubscriberId: "+subid);
        return "";
    }

    /**
     * 返回当前运营商号码
     * @param telephonyManager
     * @return
     */
    public static String getNetworkOperator(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getNetworkOperator: ");
        return "";
    }

    /**
     * 返回sim卡唯一标识
     * @param telephonyManager
     * @return
     */
    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getSimSerialNumber: ");
        return "";
    }

    /**
     * 返回当前位置信息
     * @param telephonyManager
     * @return
     */
    public static CellLocation getCellLocation(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getCellLocation: " + HookManager.isLocationEnable());
        // The location flag is read again here rather than reused from the log line, so the branch
        // reflects its value at this point.
        if (HookManager.isLocationEnable()) {
            return telephonyManager.getCellLocation();
        } else {
            return null;
        }
    }

    /**
     * 获取手机所有单元基站
     * @param telephonyManager
     * @return
     */
    public static List<CellInfo> getAllCellInfo(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getAllCellInfo: " + HookManager.isLocationEnable());
        if (HookManager.isLocationEnable()) {
            return telephonyManager.getAllCellInfo();
        } else {
            return null;
        }
    }

    /**
     * 获取sim状态
     * @param telephonyManager
     * @return
     */
    public static int getSimState(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getSimStateProxy:" + currentSimState);
        // For example, if the first call reads 5, that value is stored and every later call
        // returns 5 without asking the TelephonyManager, even if the card state changes.
        if (currentSimState == -1) {
            currentSimState = telephonyManager.getSimState();
            Logger.d(TAG, "real getSimState");
        }
        Logger.d(TAG, "getSimStateProxy return :" + currentSimState);
        return currentSimState;
    }

    /**
     * 获取运营商
     * @param telephonyManager
     * @return
     */
    public static String getSimOperator(TelephonyManager telephonyManager) {
        Logger.d(TAG, "getSimOperatorProxy: " + currentSimOperator);
        // A non-null operator, even an empty string, is kept and returned on every later call.
        if (currentSimOperator == null) {
            currentSimOperator = telephonyManager.getSimOperator();
            Logger.d(TAG, "real getSimOperator()");
        }
        Logger.d(TAG, "getSimOperatorProxy return :" + currentSimOperator);
        return currentSimOperator;
    }

    /**
     * 获取网络类型
     * @param telephonyManager
     * @return
     */
    public static int getNetworkType(TelephonyManager telephonyManager) {
        // The value logged is the cached SIM operator, which may still be null; the result is
        // always 1 and the TelephonyManager is never queried.
        Logger.d(TAG, "getNetworkType: " + currentSimOperator);
        return 1;
    }



}

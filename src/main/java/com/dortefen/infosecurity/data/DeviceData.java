/*
 * Gathers phone identity values (device id, subscriber id, phone number, carrier name, system
 * version) and a flag for whether reading the phone number was permitted. Alongside them sit
 * build-description strings and OS name and version strings, and the caller sets all of them
 * directly. Nothing in this class reads or checks these values. They only travel as public fields
 * and appear in toString.
 */
package com.dortefen.infosecurity.data;

public class DeviceData extends BaseSecInfoData {

    /**
     * IMEI/MEID 大多数正常情况下结果返回的是这两个之中一个
     */
    public String deviceId;
    /**
     * SIM卡的IMSI
     */
    public String imsi;
    /**
     * 手机号码
     */
    public String phoneNumber;
    /**
     * 是否有读取手机号的权限
     */
    public boolean readPhonePermission;
    /**
     * SIM卡运营商
     */
    public String providersName;
    /**
     * 系统版本返回内容
     */
    public String systemVersion;



    /**
     * These fields carry no notes of their own. Like every String field here, each stays null
     * until set.
     */
    public String model;
    public String manufacturer;
    public String product;
    public String device;
    public String brand;
    public String hardware;
    public String fingerprint;
    public String tags;
    public String abi;

    public String osname;
    public String osversion;

    @Override
    public String toString() {
        // Each string is printed inside single quotes, so an unset field shows as 'null' and an
        // empty one as ''.
        return "DeviceData{" +
                "t=" + t +
                "deviceId='" + deviceId + '\'' +
                ", imsi='" + imsi + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", readPhonePermission=" + readPhonePermission +
                ", providersName='" + providersName + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", model='" + model + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", product='" + product + '\'' +
                ", device='" + device + '\'' +
                ", brand='" + brand + '\'' +
                ", hardware='" + hardware + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", tags='" + tags + '\'' +
                ", abi='" + abi + '\'' +
                ", osname='" + osname + '\'' +
                ", osversion='" + osversion + '\'' +
                '}';
    }
}

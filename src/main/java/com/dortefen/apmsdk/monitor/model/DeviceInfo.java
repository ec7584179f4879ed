package com.dortefen.apmsdk.monitor.model;

import java.util.HashMap;

/**
 * 设备信息
 */
public class DeviceInfo {
    //设备厂商
    public String vendor;
    //机型
    public String model;
    //接口版本
    public int sdkInt;
    //接口名
    public String sdkName;
    //硬件信息，如wifi相关等
    public HashMap<String, String> hardwareInfos = new HashMap<>();
}

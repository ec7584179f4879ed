package com.dortefen.apmsdk.net.model;

import com.dortefen.apmsdk.database.annotation.PrimaryKey;

/**
 * 卡顿信息
 */
public class BlockInfoData {

    @PrimaryKey(isAutoGenerate = true)
    public Long id;
    public String deviceId;//device id
    public String model; //device model 生产设备
    public String apiLevel; //device api version
    public String versionName; //app version name
    public int versionCode; //app version code
    public String sdkVersion;
    /**
     * Only time is a number; the start and end of the block are kept as strings in whatever format
     * the filling code uses.
     */
    public Long time;
    public String timeStart; //卡顿开始时间
    public String network;
    /**
     * Memory and CPU rate are strings too, so units and formatting come from the caller.
     */
    public String freeMemory;
    public String totalMemory;
    public String timeEnd; //卡顿结束时间
    public String cpuRate;
    public String buildTime; //app 构建打包时间
    public int cpuCore;
    public int cpuBusy;
    public String stack; //stack
    public String process;
    public String imei;
}

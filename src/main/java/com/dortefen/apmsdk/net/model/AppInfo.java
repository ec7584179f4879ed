package com.dortefen.apmsdk.net.model;

/**
 * Device and app details in plain public fields; no value is checked or filled in here.
 */
public class AppInfo {

    public String deviceId;//device id
    public String model; //device model 生产设备
    public String brand; //device brand  品牌
    public String buildPkgTime;
    public String appVersion; //app version name
    public int versionCode; //app version code.
    public String pkgName; //app package.
    public String apiLevel; //device api version
    public long appStartTime; //start app time

    @Override
    public String toString() {
        // versionCode and apiLevel are not part of this string, so log output alone won't show
        // them.
        return "AppInfo{" +
                ", deviceId='" + deviceId + '\'' +
                ", model='" + model + '\'' +
                ", brand='" + brand + '\'' +
                ", buildPkgTime='" + buildPkgTime + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", appStartTime=" + appStartTime +
                '}';
    }
}

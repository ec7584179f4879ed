/*
 * Plain data holder for the monitored app's package, name, version and test start details.
 */
package com.dortefen.apmsdk.monitor.model;

/**
 * 应用info
 **/
public class AppInfo {

    //包名
    public String packageName;
    //应用名
    public String appName;
    //版本名
    public String versionName;
    //版本号
    public int versionCode;
    public int gtrVersionCode;
    public int mainThreadId;
    public long startTestTime;
}

package com.dortefen.apmsdk.net.model;

import com.dortefen.apmsdk.database.annotation.PrimaryKey;

/**
 * activity lifetime info
 */
public class ActivityMonitorData {

    @PrimaryKey(isAutoGenerate = true)
    public Long id;

    public String deviceId;//device id
    public String brand; //device brand  品牌
    public String deviceVersion; //Device version
    public String appVersion; //app version name
    public int versionCode; //app version code.
    public String buildPkgTime;
    public long appStartTime; //start app time
    public String pkgName; //app package.
    public String apiLevel; //device api version

    public String activityClassName = "";
    public long activityStartTime;
    public long activityEndTime;
    public long activityLifeTime;
}

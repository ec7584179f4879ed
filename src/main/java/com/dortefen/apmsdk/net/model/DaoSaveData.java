package com.dortefen.apmsdk.net.model;

import com.dortefen.apmsdk.database.annotation.PrimaryKey;

/**
 * One captured network session, with the page it happened on
 */
public class DaoSaveData {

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

    public String className; //activity class name
    public long onActivityStartTime;
    public long onActivityStopTime;

    public String url;
    public String methord;
    public String reqContentType;
    public String reqContentLength;
    public String requestBody;
    public String resContentType;
    public String resContentLength;
    public int code;
    public long sendTime;
    public long receiveTime;
    public int imageWidth;
    public int imageHeight;
    public int viewWith;
    public int viewHeight;
    public int type; //1 image, 0 other
}

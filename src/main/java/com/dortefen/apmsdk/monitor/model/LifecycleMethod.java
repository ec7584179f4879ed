/*
 * Records one lifecycle callback's name with its start and end times; the string constants give
 * callback names such as onCreate and execStart.
 */
package com.dortefen.apmsdk.monitor.model;

/**
 * 生命周期方法
 */
public class LifecycleMethod {

    public long methodStartTime;
    public long methodEndTime;
    public String methodName;

    public static final String ONCREATE = "onCreate";
    public static final String ONSTART = "onStart";
    public static final String ONRESUME = "onResume";
    public static final String ONPAUSE = "onPause";
    public static final String ONSTOP = "onStop";
    public static final String EXECSTART = "execStart";
}

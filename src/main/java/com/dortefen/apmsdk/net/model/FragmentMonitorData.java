/*
 * Record of one fragment's lifetime inside an activity, along with the device and app details it
 * was captured under. It carries the project's primary-key annotation so it can be stored as a
 * row. Public fields are mirrored by plain getters and setters that do no checks. versionCode and
 * apiLevel have no accessors and are reached only as fields.
 */
package com.dortefen.apmsdk.net.model;

import com.dortefen.apmsdk.database.annotation.PrimaryKey;

/**
 * fragment lifetime info
 */
public class FragmentMonitorData {

    @PrimaryKey(isAutoGenerate = true)
    public Long id;

    public String deviceId;//device id
    public String brand; //device brand  品牌
    public String deviceVersion; //Device version
    public String appVersion; //app version name
    public int versionCode; //app version code.
    public String buildPkgTime;
    /**
     * appStartTime is a primitive long and reads 0 when never set, while device and app String
     * fields default to null.
     */
    public long appStartTime; //start app time
    public String pkgName; //app package.

    public String apiLevel; //device api version
    /**
     * The activity and fragment identity strings start as empty strings rather than null, so a
     * record that never sets them still carries non-null values there.
     */
    public String activityHashCode = ""; //activity hashcode
    public String activityClassName = ""; //activity class name.

    public String fragmentHashCode = ""; //fragment hash code
    public String fragmentClassName = "";
    /**
     * The three timings are independent: setting start or end does not update fragmentLifeTime, so
     * whoever fills the record must store the lifetime itself, in the same unit as the two
     * timestamps.
     */
    public long fragmentStartTime;
    public long fragmentEndTime;
    public long fragmentLifeTime;

    public long getFragmentLifeTime() {
        return fragmentLifeTime;
    }

    public void setFragmentLifeTime(long fragmentLifeTime) {
        this.fragmentLifeTime = fragmentLifeTime;
    }

    public long getFragmentEndTime() {
        return fragmentEndTime;
    }

    public void setFragmentEndTime(long fragmentEndTime) {
        this.fragmentEndTime = fragmentEndTime;
    }

    public long getFragmentStartTime() {
        return fragmentStartTime;
    }

    public void setFragmentStartTime(long fragmentStartTime) {
        this.fragmentStartTime = fragmentStartTime;
    }

    public String getFragmentHashCode() {
        return fragmentHashCode;
    }

    public void setFragmentHashCode(String fragmentHashCode) {
        this.fragmentHashCode = fragmentHashCode;
    }

    public String getFragmentClassName() {
        return fragmentClassName;
    }

    public void setFragmentClassName(String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }


    public String getActivityHashCode() {
        return activityHashCode;
    }

    public void setActivityHashCode(String activityHashCode) {
        this.activityHashCode = activityHashCode;
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    public void setActivityClassName(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(long appStartTime) {
        this.appStartTime = appStartTime;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuildPkgTime() {
        return buildPkgTime;
    }

    public void setBuildPkgTime(String buildPkgTime) {
        this.buildPkgTime = buildPkgTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

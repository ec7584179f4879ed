/*
 * Record of one timed draw of a view object within an activity, along with the device and app
 * details it was captured under. It carries the project's primary-key annotation so it can be
 * stored as a row. Public fields are mirrored by plain getters and setters that do no checks.
 * versionCode and apiLevel have no accessors and are reached only as fields.
 */
package com.dortefen.apmsdk.net.model;

import com.dortefen.apmsdk.database.annotation.PrimaryKey;

/**
 * view draw timing data
 */
public class ViewDrawMonitorData {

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

    /**
     * Unlike the fragment record, these identity strings have no empty-string default, so they
     * stay null until set.
     */
    public String activityDHashCode; //Activity hashcode
    public String activityDClassName; //Activity className

    public String objectHashCode; //object hash code
    public String drawClassName;
    /**
     * No duration is stored; it has to be taken as drawEnd minus drawBegin, both in whatever unit
     * the writer used, and means something only once both are set.
     */
    public long drawBegin;
    public long drawEnd;
    /**
     * drawDeep, drawOrderId and drawPath are plain values with no bounds enforced here; an unset
     * int reads 0, which cannot be told apart from a stored 0.
     */
    public int drawDeep;
    public int drawOrderId;
    public String drawPath;

    public int getDrawOrderId() {
        return drawOrderId;
    }

    public void setDrawOrderId(int drawOrderId) {
        this.drawOrderId = drawOrderId;
    }

    public String getDrawPath() {
        return drawPath;
    }

    public void setDrawPath(String drawPath) {
        this.drawPath = drawPath;
    }

    public int getDrawDeep() {
        return drawDeep;
    }

    public void setDrawDeep(int drawDeep) {
        this.drawDeep = drawDeep;
    }

    public long getDrawEnd() {
        return drawEnd;
    }

    public void setDrawEnd(long drawEnd) {
        this.drawEnd = drawEnd;
    }

    public long getDrawBegin() {
        return drawBegin;
    }

    public void setDrawBegin(long drawBegin) {
        this.drawBegin = drawBegin;
    }


    public String getObjectHashCode() {
        return objectHashCode;
    }

    public void setObjectHashCode(String objectHashCode) {
        this.objectHashCode = objectHashCode;
    }

    public String getDrawClassName() {
        return drawClassName;
    }

    public void setDrawClassName(String drawClassName) {
        this.drawClassName = drawClassName;
    }

    public String getActivityDHashCode() {
        return activityDHashCode;
    }

    public void setActivityDHashCode(String activityDHashCode) {
        this.activityDHashCode = activityDHashCode;
    }

    public String getActivityDClassName() {
        return activityDClassName;
    }

    public void setActivityDClassName(String activityDClassName) {
        this.activityDClassName = activityDClassName;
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

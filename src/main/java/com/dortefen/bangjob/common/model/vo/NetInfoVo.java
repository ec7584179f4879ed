/*
 * Plain holder for four network description strings (mobile, wifi, host, port) with getters and
 * setters; no field is validated or defaulted, so unset values stay null.
 */
package com.dortefen.bangjob.common.model.vo;

public class NetInfoVo {
    private String mobileInfo;
    private String wifiInfo;
    private String hostInfo;
    private String portInfo;

    public String getMobileInfo() {
        return mobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(String hostInfo) {
        this.hostInfo = hostInfo;
    }

    public String getPortInfo() {
        return portInfo;
    }

    public void setPortInfo(String portInfo) {
        this.portInfo = portInfo;
    }

    /**
     * Prints every field in single quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "NetInfoVo{" +
                "mobileInfo:'" + mobileInfo + '\'' +
                ", wifiInfo:'" + wifiInfo + '\'' +
                ", hostInfo:'" + hostInfo + '\'' +
                ", portInfo:'" + portInfo + '\'' +
                '}';
    }
}

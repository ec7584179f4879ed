/*
 * Holds the network type, IP address and wireless network name of one snapshot as strings. All
 * three stay null until set, and toString shows them quoted after the timestamp.
 */
package com.dortefen.infosecurity.data;

public class NetworkData extends BaseSecInfoData {

    public String networkType;
    public String ipAddress;
    public String ssid;


    @Override
    public String toString() {
        return "NetworkData{" +
                "t=" + t +
                "networkType='" + networkType + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", ssid='" + ssid + '\'' +
                '}';
    }
}

package com.dortefen.bangjob.common.im.msg.location;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 聊天页中的位置消息：经纬度和地址文字
 */
public class LocationMessage extends AbstractMessage {

    private double latitude;
    private double longitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

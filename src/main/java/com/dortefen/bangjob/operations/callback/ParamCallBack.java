package com.dortefen.bangjob.operations.callback;

/**
 * 宿主提供的请求参数：用户、设备、位置与渠道
 */
public interface ParamCallBack {

    String IsVip();

    String getChannel();

    String getCityName();

    String getCookie();

    String getDeviceId();

    String getImei();

    double getLat();

    double getLon();

    String getSource();

    long getUid();

    String getZcmType();
}

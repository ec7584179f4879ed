package com.dortefen.zpb.settle.in.userguide.editaddress.bean.location;

/**
 * 定位结果：纬度与经度
 */
public class ZPSafetyLocation {
    public double lat;
    public double lon;
}

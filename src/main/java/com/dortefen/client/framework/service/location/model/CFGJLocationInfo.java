package com.dortefen.client.framework.service.location.model;

import java.io.Serializable;

/**
 * 赶集定位信息：城市id、城市名与经纬度
 */
public class CFGJLocationInfo implements Serializable {
    public String cityId;
    public String cityName;
    public double latitude;
    public double longitude;
}

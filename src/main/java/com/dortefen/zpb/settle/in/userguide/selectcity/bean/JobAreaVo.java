package com.dortefen.zpb.settle.in.userguide.selectcity.bean;

import java.io.Serializable;

/**
 * 入驻引导选择的工作区域
 */
public class JobAreaVo implements Serializable {
    private static final long serialVersionUID = 1L;
    // 城市
    public int cityId;
    public String cityName = "";
    // 工作地
    public int dispLocalId = -1;
    public String dispLocalName = "";
    // 商圈
    public int bussId;
    public String bussName;
    // 经纬度
    public String latitude;
    public String longitude;
    // 详细地址
    public String address = "";
}

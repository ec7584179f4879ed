/*
 * Carries a city message and a list of City entries, with no parsing or other logic.
 */
package com.dortefen.client.framework.protoconfig.module.locationmap.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 登陆Vip后获取的地区城市数据
 */
public class VipCitiesVo implements Serializable {
    public String cityMsg;
    public List<City> cities;     // 地区城市    

}

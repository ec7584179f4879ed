package com.dortefen.client.module.number.publish.bean.address;

import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

/**
 * 发布定位结果：城市、区域、商圈与经纬度，字段同定位服务的结果
 */
public class JobWubaLocationBaseModel extends CFWubaLocationBaseModel {
}

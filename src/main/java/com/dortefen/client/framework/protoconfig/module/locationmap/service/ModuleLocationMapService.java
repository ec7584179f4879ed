package com.dortefen.client.framework.protoconfig.module.locationmap.service;

import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;

import rx.Observable;

/**
 * 地图选点模块对外的接口，由该模块实现并注册到 Docker
 */
public interface ModuleLocationMapService {

    /**
     * 保存为工作地址，返回新地址的id
     */
    Observable<Long> addJobWorkress(JobAreaVo areaVo);
}

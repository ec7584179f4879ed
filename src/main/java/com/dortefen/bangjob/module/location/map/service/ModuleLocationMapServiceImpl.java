package com.dortefen.bangjob.module.location.map.service;

import com.dortefen.bangjob.job.task.JobWorkAddressAddTask;
import com.dortefen.client.framework.protoconfig.module.locationmap.service.ModuleLocationMapService;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;

import rx.Observable;

/**
 * 地图选点模块的服务：把选好的地址存为工作地址（job.addworkaddress），返回新地址的id
 */
public class ModuleLocationMapServiceImpl implements ModuleLocationMapService {

    @Override
    public Observable<Long> addJobWorkress(JobAreaVo areaVo) {
        return new JobWorkAddressAddTask(areaVo).exeForObservable();
    }
}

package com.dortefen.zpb.settle.in.userguide.editaddress.task;

import com.dortefen.zpb.settle.in.common.constant.SettleInDomain;
import com.dortefen.zpb.settle.in.common.constant.SettleInUrlPath;
import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.JobAreaVo;

/**
 * 按经纬度取城市、区域、商圈信息。
 */
public class GetLocationCityInfoTask extends SettleInBaseTask<JobAreaVo> {

    public GetLocationCityInfoTask(double latitude, double longitude) {
        setUrl(SettleInDomain.ZCMUSER_DOMAIN + SettleInUrlPath.JOB_LOCATION_CITY_INFO);
        addParam("latitude", latitude);
        addParam("longitude", longitude);
    }
}

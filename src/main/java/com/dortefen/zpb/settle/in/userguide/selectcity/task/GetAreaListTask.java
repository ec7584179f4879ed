/*
 * Requests the district list for one city id from a fixed endpoint, sending the id as the cid
 * parameter after passing it through StringUtil.getSafeStr.
 */
package com.dortefen.zpb.settle.in.userguide.selectcity.task;

import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.JobDistrictVo;
import com.dortefen.zpb.settle.in.util.StringUtil;

import java.util.List;

public class GetAreaListTask extends SettleInBaseTask<List<JobDistrictVo>> {

    public GetAreaListTask(String cid) {
        setUrl("https://api.settlein.example/address/district/list");
        addParam("cid", StringUtil.getSafeStr(cid));
    }
}

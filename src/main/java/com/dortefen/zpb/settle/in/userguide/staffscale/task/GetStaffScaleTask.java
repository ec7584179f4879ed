package com.dortefen.zpb.settle.in.userguide.staffscale.task;

import com.dortefen.zpb.settle.in.common.constant.SettleInDomain;
import com.dortefen.zpb.settle.in.common.constant.SettleInUrlPath;
import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.userguide.staffscale.bean.JobStaffScaleItemVo;

import java.util.List;

/**
 * 获取公司人员规模选项。
 */
public class GetStaffScaleTask extends SettleInBaseTask<List<JobStaffScaleItemVo>> {

    public GetStaffScaleTask() {
        setUrl(SettleInDomain.ZCMUSER_DOMAIN + SettleInUrlPath.JOB_USER_API_SECURITY);
        addParam("cmd", SettleInUrlPath.JOB_SECURITY_COMPANY_CMD);
    }
}

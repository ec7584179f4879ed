package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;

import java.util.ArrayList;

/**
 * 公司规模类选项列表
 */
public class CompanyGetScaleTask extends ZpBaseTask<ArrayList<JobCompanyItemDataVo>> {

    private final String mCmd;

    /**
     * cmd 为选项列表接口，如 ent.getcomscale(企业规模)、ent.getcompanysize(人员规模)
     */
    public CompanyGetScaleTask(String cmd) {
        mCmd = cmd;
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return mCmd;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;
import com.dortefen.jobb.information.vo.protoconfig.CompanyMainInfoVo;

/**
 * 企业主页信息
 */
public class CompanyGetMainInfoTask extends ZpBaseTask<CompanyMainInfoVo> {

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.COMPANY_PAGE_MAIN_NEW;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

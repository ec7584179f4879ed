package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;
import com.dortefen.jobb.information.vo.CompTagRespVo;

/**
 * 公司特色(1)或福利(2)标签
 */
public class CompanyGetFeatureTask extends ZpBaseTask<CompTagRespVo> {

    public static final int TYPE_FEATURE = 1;
    public static final int TYPE_WELFARE = 2;

    public CompanyGetFeatureTask(int type) {
        addParam("type", type);
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.COMPANY_PAGE_FEATURE;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

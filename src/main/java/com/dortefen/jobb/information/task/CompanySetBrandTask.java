package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;

/**
 * 设置公司品牌，当前用于删除一个品牌(operate=delete)
 */
public class CompanySetBrandTask extends ZpBaseTask<String> {

    public static final String OPERATE_DELETE = "delete";

    public CompanySetBrandTask(long brandId, String operate) {
        addParam("brandId", brandId);
        addParam("operate", operate);
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.GET_SET_BRAND;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;
import com.dortefen.jobb.information.vo.GjCateingTypeVo;

/**
 * 餐饮公司类型选项
 */
public class GjCateingTypeDataTask extends ZpBaseTask<GjCateingTypeVo> {

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.GJ_CATEING_TYPE;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;
import com.dortefen.jobb.information.vo.GjCateingStoreScaleVo;

/**
 * 餐饮公司门店规模选项
 */
public class GjCateingStoreScaleTask extends ZpBaseTask<GjCateingStoreScaleVo> {

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.GJ_STORE_SCALE;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

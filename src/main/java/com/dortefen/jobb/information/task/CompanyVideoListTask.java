package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListVo;

/**
 * 企业视频列表
 */
public class CompanyVideoListTask extends ZpBaseTask<CompanyVideoListVo> {

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.VIDEO_GET_LIST;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

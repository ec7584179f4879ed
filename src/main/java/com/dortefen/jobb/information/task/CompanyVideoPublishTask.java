package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;

import java.util.HashMap;

/**
 * 发布一个已上传的企业视频（视频地址与封面地址）
 */
public class CompanyVideoPublishTask extends ZpBaseTask<String> {
    private final HashMap<String, Object> mParam = new HashMap<>();

    public CompanyVideoPublishTask(String videoUrl, String preview) {
        mParam.put("videoUrl", videoUrl);
        mParam.put("preview", preview);
    }

    @Override
    protected void processParams() {
        addParams(mParam);
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return UrlConfig.VIDEO_PUBLISH;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

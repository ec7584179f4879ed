package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.config.UrlConfig;

import java.util.HashMap;

/**
 * 删除一个企业视频
 */
public class CompanyVideoDeleteTask extends ZpBaseTask<String> {
    private final HashMap<String, Object> mParam = new HashMap<>();

    public CompanyVideoDeleteTask(String videoId) {
        mParam.put("video_id", videoId);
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
        return UrlConfig.VIDEO_DELETE_ITEM;
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}

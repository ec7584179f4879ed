package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.view.activity.video.WOSUtils;

/**
 * 取云存储上传凭证，返回的data为json：code为0时data字段即token
 */
public class GetTokenTask extends ZpBaseTask<String> {

    public GetTokenTask(WOSUtils.UploadRequest request) {
        addParam("appid", request.appId);
        addParam("bucket", request.bucket);
        addParam("filename", request.fileName);
        addParam("expire", String.valueOf(request.expire));
    }

    @Override
    public String getUrl() {
        return "https://multimedia.example/multimedia/app/getWosToken";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}

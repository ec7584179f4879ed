package com.dortefen.client.framework.wos;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

/**
 * 取文件上传凭证：结果 data 为json串 {"code":0,"data":"凭证"}
 */
class WosTokenTask extends ZpBaseTask<String> {

    WosTokenTask(String appId, String bucket, String fileId, long expire) {
        addParam("appid", appId);
        addParam("bucket", bucket);
        addParam("filename", fileId);
        addParam("expire", String.valueOf(expire));
        method("POST");
    }

    @Override
    public String getUrl() {
        return "https://wos-token.example/wos/token";
    }
}

package com.dortefen.hrg.surveycamera;

import android.text.TextUtils;

import com.dortefen.wos.WFilePathInfo;

/**
 * 认证接口下发的 WOS 上传信息
 */
public class WosUploadInfo extends WFilePathInfo {

    private final String wosHost;
    private final String bucket;
    private final String appId;

    public WosUploadInfo(String wosHost, String filePath, String token, String fileName, String bucket, String appId, long expire) {
        super(filePath, token, fileName, expire);
        this.wosHost = wosHost;
        this.bucket = bucket;
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getBucket() {
        return bucket;
    }

    @Override
    public String getApiHost() {
        if (TextUtils.isEmpty(wosHost) || wosHost.startsWith("http://") || wosHost.startsWith("https://")) {
            return wosHost == null ? "" : wosHost;
        }
        return "https://" + wosHost;
    }
}

/*
 * Gives the upload library the host, bucket and app id that came with a fetched upload token,
 * alongside the path, code, sign and modify time kept by the base class.
 */
package com.dortefen.jobb.information.utils.wos;

import android.text.TextUtils;

import com.dortefen.wos.WFilePathInfo;

/**
 * @Description: 自定义mapi获取的token实例
 */
public class ZpbInfoWFilePathInfo extends WFilePathInfo {

    private final String wosHost;
    private String mBucket;
    private String mAppId;

    public ZpbInfoWFilePathInfo(String wosHost, String filePath, String code, String sign, String bucket, String appId, long modifyTime) {
        super(filePath, code, sign, modifyTime);
        this.wosHost = wosHost;
        mBucket = bucket;
        mAppId = appId;
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public String getBucket() {
        return mBucket;
    }

    @Override
    public String getApiHost() {
        if (TextUtils.isEmpty(wosHost)) {
            return "";
        }

        if (wosHost.startsWith("http://") || wosHost.startsWith("https://")) {
            return wosHost;
        }
        return "https://" + wosHost;
    }
}

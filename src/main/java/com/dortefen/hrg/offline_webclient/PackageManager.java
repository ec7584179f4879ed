package com.dortefen.hrg.offline_webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dortefen.hrg.offline_webclient.core.IResContext;

/**
 * 离线包入口：web页的资源请求先经它查本地离线包，未命中（返回null）时走网络。
 * 离线包的下载、安装与资源匹配（ResourceManagerImpl2）尚未接入，此时没有已安装的包，请求都走网络。
 */
public class PackageManager {

    private static volatile PackageManager sInstance;

    public static PackageManager getInstance() {
        if (sInstance == null) {
            synchronized (PackageManager.class) {
                if (sInstance == null) {
                    sInstance = new PackageManager();
                }
            }
        }
        return sInstance;
    }

    public WebResourceResponse getResource(IResContext resContext, WebResourceRequest request) {
        return null;
    }

    public void release(IResContext resContext) {
    }
}

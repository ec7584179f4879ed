package com.dortefen.client.framework.service.zenvelor;

import android.text.TextUtils;

import com.dortefen.client.framework.docker.BaseService;
import com.zenvelor.videocache.HttpProxyCacheServer;

/**
 * 视频播放地址经本地缓存代理转换，代理不可用时返回原地址
 */
public class CFZenveLorService extends BaseService<CFZenveLorConfig> {
    private CFZenveLorConfig mConfig;
    private HttpProxyCacheServer mProxy;

    @Override
    protected void init(CFZenveLorConfig config) {
        mConfig = config;
    }

    @Override
    protected void destory() {
        if (mProxy != null) {
            mProxy.shutdown();
            mProxy = null;
        }
    }

    private synchronized HttpProxyCacheServer getProxy() {
        if (mProxy == null && mConfig != null) {
            mProxy = new HttpProxyCacheServer.Builder(mConfig.getContext())
                    .cacheDirectory(mConfig.getCacheDir())
                    .maxCacheSize(mConfig.getMaxCacheSize())
                    .build();
        }
        return mProxy;
    }

    public String getVideoUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        try {
            HttpProxyCacheServer proxy = getProxy();
            return proxy == null ? url : proxy.getProxyUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
}

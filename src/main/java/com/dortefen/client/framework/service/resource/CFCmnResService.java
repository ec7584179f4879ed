package com.dortefen.client.framework.service.resource;

import android.util.SparseIntArray;

import com.dortefen.client.framework.docker.BaseService;

/**
 * 模块间共享的资源id：认证图标与按key登记的分享资源
 */
public class CFCmnResService extends BaseService<CFCmnResConfig> {
    private CFCmnResConfig mConfig;
    private final SparseIntArray shareRes = new SparseIntArray();

    @Override
    protected void init(CFCmnResConfig config) {
        mConfig = config != null ? config : new CFCmnResConfig();
    }

    @Override
    protected void destory() {
        shareRes.clear();
    }

    public void addShareRes(int key, int resId) {
        shareRes.put(key, resId);
    }

    /**
     * 未登记的key返回0
     */
    public int getShareRes(int key) {
        return shareRes.get(key, 0);
    }

    public int[] getEnableCertifyIcons() {
        return mConfig.getEnableCertifyIcons();
    }

    public int[] getDisableCertifyIcons() {
        return mConfig.getDisableCertifyIcons();
    }
}

package com.dortefen.hrg.offline_webclient.core;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dortefen.hrg.offline_webclient.core.model.PackageEntityModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoModel;

/**
 * 离线包资源管理类
 */
public interface ResourceManager {
    /**
     * 更新离线包超时实效
     */
    void setRemotePackagesInfoMap(PackageEntityModel packagesInfoMap);

    /**
     * 更新资源
     *
     * @param packageInfoModel
     */
    boolean updateResource(PackageInfoModel packageInfoModel);

    /**
     * 移除资源
     *
     * @param packageInfoId
     */
    boolean removeResource(PackageInfoModel packageInfoId);

    /**
     * 清理资源
     */
    boolean clearResources();

    /**
     * 获取离线包资源 webViewClient.shouldInterceptRequest 调用
     *
     * @param resId
     * @param request
     * @param mimeType
     */
    WebResourceResponse getResource(IResContext resId, WebResourceRequest request, String mimeType);

    /**
     * WebViewClient.onPageFinished调用，在该方法中实现离线包资源同步
     */
    void release(IResContext resId);
}

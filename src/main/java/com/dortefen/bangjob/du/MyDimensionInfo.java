package com.dortefen.bangjob.du;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.job.dynamicupdate.utils.jsupdate.DimensionInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态更新请求带上的维度：应用版本和系统版本，服务端按此下发对应的资源
 */
public class MyDimensionInfo implements DimensionInfo {

    @Override
    public Map<String, String> init() {
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", AndroidUtil.getAppVersionName(ServiceProvider.getApplication()));
        params.put("osVersion", AndroidUtil.getSystemVersion());
        return params;
    }
}

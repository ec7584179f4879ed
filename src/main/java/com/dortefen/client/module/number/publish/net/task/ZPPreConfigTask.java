/*
 * Fetches the JD pre-configuration. The URL and map are given at construction, and processParams
 * adds the map as the whole parameter set, or nothing if it is null. The reply is typed as
 * JdPreConfigVo.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.ai.vo.JdPreConfigVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 获取JD预配置
 */
public class ZPPreConfigTask extends ZpPublishBaseTask<JdPreConfigVo> {

    private Map<String, Object> mParam;
    public ZPPreConfigTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    @Override
    protected void processParams() {
        if(null != mParam) {
            addParams(mParam);
        }

    }
}

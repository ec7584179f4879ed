/*
 * Requests JD generation with only the caller's map as parameters. The URL is set at construction,
 * processParams copies the map in and skips it when null, and the reply is typed as JdGenerateVo.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.ai.vo.JdGenerateVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 生成JD
 */
public class ZPGenerageTask extends ZpPublishBaseTask<JdGenerateVo> {

    private Map<String, Object> mParam;

    public ZPGenerageTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    @Override
    protected void processParams() {
        if (null != mParam) {
            addParams(mParam);
        }

    }

}

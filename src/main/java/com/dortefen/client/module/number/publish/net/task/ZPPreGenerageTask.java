/*
 * Requests JD pre-generation. The request parameters are exactly the constructor's map, skipped
 * when null, and the URL is fixed at construction. The reply is typed as JdPreGenerateVo, the same
 * type the pre-recognize task uses.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.ai.vo.JdPreGenerateVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 预先生成JD
 */
public class ZPPreGenerageTask extends ZpPublishBaseTask<JdPreGenerateVo> {

    private Map<String, Object> mParam;
    public ZPPreGenerageTask(String url, Map<String, Object> hashMap) {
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

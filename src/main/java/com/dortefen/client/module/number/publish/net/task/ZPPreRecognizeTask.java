/*
 * Runs JD pre-recognition and parses the reply as JdPreGenerateVo, the same type as the
 * pre-generate task. processParams sends only the constructor's map, and nothing when that map is
 * null.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.ai.vo.JdPreGenerateVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 预识别JD
 */
public class ZPPreRecognizeTask extends ZpPublishBaseTask<JdPreGenerateVo> {
    private Map<String, Object> mParam;
    public ZPPreRecognizeTask(String url, Map<String, Object> hashMap) {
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

/*
 * Runs JD recognition. The URL and parameter map are fixed at construction, and processParams adds
 * the map when it is non-null. The reply is typed as RecognizeVo.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.ai.vo.RecognizeVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 识别JD
 */
public class ZPRecognizeTask extends ZpPublishBaseTask<RecognizeVo> {
    private Map<String, Object> mParam;
    public ZPRecognizeTask(String url, Map<String, Object> hashMap) {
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

/*
 * Sends the JD description poll request. The constructor stores the URL and the caller map, and
 * processParams forwards that map unchanged, adding nothing when it is null. The reply is typed as
 * JdDescPollVo.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.ai.vo.JdDescPollVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 查询JD描述任务
 */
public class ZPDescPollTask extends ZpPublishBaseTask<JdDescPollVo> {

    private Map<String, Object> mParam;

    public ZPDescPollTask(String url, Map<String, Object> hashMap) {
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

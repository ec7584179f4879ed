package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.jobDetail.PublishDescConfigVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpDescConfigTask extends ZpPublishBaseTask<PublishDescConfigVo> {

    private Map<String, Object> mParam;

    /**
     * This task sends just this map, and adds nothing when the map is null.
     */
    public ZpDescConfigTask(String url, Map<String, Object> hashMap) {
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

package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.carmode.PublishResCarModeVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 车型获取
 */
public class ZpCarModeTask extends ZpPublishBaseTask<PublishResCarModeVo> {
    private Map<String, Object> mParam;

    /**
     * This task sends only this map; when the map is null, no params come from here.
     */
    public ZpCarModeTask(String url, Map<String, Object> hashMap) {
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

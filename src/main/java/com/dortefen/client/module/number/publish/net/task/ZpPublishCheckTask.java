/*
 * Sends a publish check whose reply is a JobWarningVo. It merges the constructor map, the map from
 * setParam and a fixed scene value, in that order.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.check.JobWarningVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpPublishCheckTask extends ZpPublishBaseTask<JobWarningVo> {

    private Map<String, Object> mParam;

    private Map<String, Object> publishParam;


    public ZpPublishCheckTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    public void setParam(Map<String, Object> publishParam) {
        this.publishParam = publishParam;
    }

    @Override
    protected void processParams() {
        if (null != mParam) {
            addParams(mParam);
        }
        if (null != publishParam) {
            addParams(publishParam);
        }

        // The scene value is added last and does not depend on any input.
        addParam("scene", "lbsAddressAlert");//固定的场景值
    }
}

/*
 * Builds a request typed as JobShowDeleteVo. It carries the constructor map and then the job ID
 * under infoid.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.jobDetail.JobShowDeleteVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpGetInfoDeleteTask extends ZpPublishBaseTask<JobShowDeleteVo> {

    private String mJobId;

    private Map<String, Object> mParam;

    public ZpGetInfoDeleteTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    public void setJobId(String mJobId) {
        this.mJobId = mJobId;
    }

    @Override
    protected void processParams() {
        if(null != mParam) {
            addParams(mParam);
        }
        // An empty or never-set job ID leaves infoid out of the request.
        if (!TextUtils.isEmpty(mJobId)) {
            addParam("infoid", mJobId);
        }
    }
}

/*
 * Builds a request typed as JobEditDeleteVo. It carries the constructor map followed by the job ID
 * under infoid.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.jobDetail.JobEditDeleteVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpInfoDeleteTask extends ZpPublishBaseTask<JobEditDeleteVo> {
    private String mJobId;

    private Map<String, Object> mParam;
    public ZpInfoDeleteTask(String url, Map<String, Object> hashMap) {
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
        // Uses the same infoid key as the show-delete task, and it is skipped when the ID is null
        // or empty.
        if (!TextUtils.isEmpty(mJobId)) {
            addParam("infoid", mJobId);
        }
    }
}

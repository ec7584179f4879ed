/*
 * Requests agent-company data for a job. The caller map is added first, then the job ID under
 * REQUEST_JOB_KEY if one was given.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.agentCompany.AgentCompanyVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpAgentCompanyTask extends ZpPublishBaseTask<AgentCompanyVo> {

    /**
     * Starts empty, so jobid is omitted unless setJobId supplies non-empty text. A null value is
     * omitted as well.
     */
    private String mJobid = "";

    public static final String REQUEST_JOB_KEY = "jobid";

    private Map<String, Object> mParam;

    public ZpAgentCompanyTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ZpAgentCompanyTask setJobId(String jobid) {
        mJobid = jobid;
        return this;
    }

    @Override
    protected void processParams() {
        if(null != mParam) {
            addParams(mParam);
        }
        if (!TextUtils.isEmpty(mJobid)) {
            addParam(REQUEST_JOB_KEY, mJobid);
        }
    }


}

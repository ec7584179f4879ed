/*
 * Fetches the expected-match page data for one job. The job id is sent as "infoid" and is also
 * handed to JobMatchTimeVo.parseJson with the result object, so the parsed value stays tied to the
 * job it was requested for.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobMatchTimeVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class JobSelectMatchTask extends AbsEncryptTask<JobMatchTimeVo> {

    public String jobId;

    public JobSelectMatchTask(String jobId) {
        super("https://zpbb.58.com", "/zcm/v6/bussiness/expectmatchpage");
        this.jobId = jobId;
    }

    @Override
    protected void processParams() {
        addParams("infoid", jobId);
    }

    @Override
    public JobMatchTimeVo deserializeByGenericType(Wrapper02 wrapper, String data) {
        // Only code 0 reaches parsing; any other code becomes an ErrorResult carrying the server
        // message.
        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }
        return new JobMatchTimeVo().parseJson((JSONObject) wrapper.result, jobId);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}

/*
 * Loads the guide shown on a job's detail page and parses it into a JobDetailGuideVo. On success
 * the same infoId is passed to the parser along with the JSON.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.vo.JobDetailGuideVo;

import org.json.JSONObject;

/**
 * Description:    职位详情引导
 */

public class JobDetailGuideTask extends AbsEncryptTask<JobDetailGuideVo> {
    public String infoId;

    public JobDetailGuideTask(String infoId) {
        super("https://zpbb.58.com", "/zcm/v4/detailspageguide/getDetailsPageGuide");
        this.infoId = infoId;
    }

    @Override
    protected void processParams () {
        addParams("infoId", this.infoId);
    }


    @Override
    public JobDetailGuideVo deserializeByGenericType(Wrapper02 messageResult, String cacheKey) {
        if (messageResult.resultcode == 0) {
            JSONObject json = (JSONObject) messageResult.result;
            // There is no try here, so parse exceptions, including a ClassCastException for a
            // non-object result, reach the subscriber unwrapped.
            return JobDetailGuideVo.parseJsonObject(json, this.infoId);
        }
        throw new ErrorResult(messageResult.resultcode, messageResult.resultmsg);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

}

/*
 * Checks whether a job is a precise-recommendation point and parses the reply into a
 * JobPrecisePointVo. A reply counts as successful only when both the outer resultcode and the
 * inner "code" field equal 0.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.vo.JobPrecisePointVo;

import org.json.JSONObject;

/**
 * Description:    职位是否精准推荐
 */

public class GetPrecisePointTask extends AbsEncryptTask<JobPrecisePointVo> {
    public String infoId;

    /**
     * The inner "code" is compared with this value. It is public static and not final, so
     * assigning to it changes the check for every instance.
     */
    public static int SUCCESS_CODE = 0;

    public GetPrecisePointTask(String infoId) {
        super("https://zpbb.58.com", "/zcm/v4/commerce/isPrecisePoint");
        this.infoId = infoId;
    }

    @Override
    protected void processParams () {
        addParams("infoId", this.infoId);
    }

    @Override
    public JobPrecisePointVo deserializeByGenericType(Wrapper02 messageResult, String cacheKey) {
        if (messageResult.resultcode == 0) {
            JSONObject json = (JSONObject) messageResult.result;
            // optInt falls back to -1, so a missing "code" is treated as failure.
            if ((SUCCESS_CODE == json.optInt("code", -1))) {
                return JobPrecisePointVo.parseJsonObject(json);
            }
        }
        // When the outer resultcode is 0 but the inner code is not, the ErrorResult still carries
        // resultcode 0 and the outer resultmsg.
        throw new ErrorResult(messageResult.resultcode, messageResult.resultmsg);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}

/*
 * Asks the zpbb service for the enterprise-binding check, sending no parameters of its own, and
 * parses a code-0 reply into a ShowBindCheckVo.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.ShowBindCheckVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class ShowBindEnterPriseCheckTask extends AbsEncryptTask<ShowBindCheckVo> {

    public ShowBindEnterPriseCheckTask() {
        super("https://zpbb.example", "/zcm/api/v2/enterprise/showbindenterprisecheck");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public ShowBindCheckVo deserializeByGenericType(Wrapper02 wrapper, String modeltype) {
        if (wrapper.resultcode == 0) {
            JSONObject result = (JSONObject) wrapper.result;
            return ShowBindCheckVo.parse(result);
        }
        // Any non-zero code fails with an ErrorResult holding the server's code and message
        // instead of a parsed value.
        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
    }

}

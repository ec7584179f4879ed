/*
 * Encrypted request task that calls the smart-invite prejudgement endpoint and turns the reply
 * into a JobInvalidPostionVO. A non-zero result code becomes an ErrorResult that carries the
 * server's code and message. Only a zero code reaches JobInvalidPostionVO.parse.
 */
package com.dortefen.bangjob.job.smartinvite.task;

import com.dortefen.bangjob.job.model.vo.JobInvalidPostionVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class GetSmartInviteJudgementTask extends AbsEncryptTask<JobInvalidPostionVO> {

    public GetSmartInviteJudgementTask() {
        super("https://zpbb.example", "/zcm/v3/smartinvite/prejudgement");
    }

    @Override
    public JobInvalidPostionVO deserializeByGenericType(Wrapper02 wrapper, String s) {
        // Any code other than 0 counts as a failure, so the body is never parsed in that case.
        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }
        // On success the result must be a JSONObject; any other type fails this cast with
        // ClassCastException.
        return JobInvalidPostionVO.parse((JSONObject) wrapper.result);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}

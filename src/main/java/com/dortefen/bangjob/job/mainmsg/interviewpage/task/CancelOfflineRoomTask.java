/*
 * Sends an encrypted request that cancels one interview. A response counts as success only when
 * the wrapper resultcode is 0 and the result JSON's code is 1; every other outcome throws.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class CancelOfflineRoomTask extends AbsEncryptTask<Wrapper02> {

    private String interviewId;


    public CancelOfflineRoomTask(String interviewId) {

        super("https://api.example", "/zcm/interview/cancel");
        this.interviewId = interviewId;

    }

    @Override
    protected void processParams() {


        // A null or empty id is not sent at all, rather than sent as an empty value.
        if(!StringUtils.isEmpty(interviewId)){
            addParams("interviewId", interviewId);
        }

    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper, String s) {

        // An outer failure carries the server's own code and message.
        if (wrapper.resultcode != 0) throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);

        try {
            JSONObject jsonObject = ((JSONObject) wrapper.result);
            // A missing code defaults to -1, which is treated as a failure.
            int code = jsonObject.optInt("code", -1);
            // At this point resultcode is 0, so the thrown ErrorResult has code 0 and the inner
            // codeMsg.
            if (code != 1)
                throw new ErrorResult(wrapper.resultcode, jsonObject.optString("codeMsg", ""));
        } catch (ErrorResult e) {
            throw e;
        } catch (Exception e) {
            // Other failures, such as a result that is not a JSONObject, are wrapped unchecked.
            throw new RuntimeException(e);
        }

        return wrapper;
    }


    @Override
    public String getCmd() {
        return "interview.cancel";
    }

}

/*
 * Sends an anti-cheat validation check as an encrypted request built from a Model's five fields,
 * then turns the nested result into a fresh Wrapper02. The outer resultcode must be 0, or the
 * stream fails with ErrorResult. Otherwise the inner code and msg become the returned resultcode
 * and resultmsg, delivered on the Android main thread.
 */
package com.dortefen.client.framework.rx.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.io.Serializable;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 反作弊校验结果检查
 */
public class AntiCheatValidateCheckTask extends AbstractEncrptyRetrofitTask<Wrapper02> {


    public AntiCheatValidateCheckTask(Model model) {
        // Each field goes through addParams, so a null field of the model is left out of the
        // request body.
        super(JobRetrofitEncrptyInterfaceConfig.ANTI_CHEAT_VALIDATE_CHECK);

        addParams("sessionId", model.getSessionId());
        addParams("successToken", model.getSuccessToken());

        addParams("responseId", model.getResponseId());
        addParams("requesturl", model.getRequesturl());
        addParams("hostname", model.getHostname());
    }

    public static class Model implements Serializable {

        private static final long serialVersionUID = -6150744002266052807L;
        private String sessionId;
        private String successToken;
        private String responseId;
        private String requesturl;
        private String hostname;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSuccessToken() {
            return successToken;
        }

        public void setSuccessToken(String successToken) {
            this.successToken = successToken;
        }

        public String getResponseId() {
            return responseId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getRequesturl() {
            return requesturl;
        }

        public void setRequesturl(String requesturl) {
            this.requesturl = requesturl;
        }

        public String getHostname() {
            return hostname;
        }

        public void setHostname(String hostname) {
            this.hostname = hostname;
        }

    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Non-negative, so it passes the base class check and selects the domain through
        // DomainConfig.
        return 1;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .map(wrapper -> {
                    if (wrapper.resultcode != 0) {
                        // A nonzero outer code fails the stream here, before the inner result is
                        // read.
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    // The result is expected to be a JSONObject; any other type makes this cast
                    // throw, which ends the stream with an error.
                    JSONObject rblock = (JSONObject) wrapper.result;
                    Wrapper02 wrapper1 = new Wrapper02();
                    // Missing fields fall back to defaults: an inner object {"code":0} yields
                    // resultcode 0 with resultmsg 校验失败, and an empty object yields -1.
                    wrapper1.resultcode = rblock.optInt("code", -1);
                    wrapper1.resultmsg = rblock.optString("msg", "校验失败");

                    return wrapper1;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

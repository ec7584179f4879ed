/*
 * Requests credentials for joining an interview room from "multiinter.auth" and parses the JSON
 * reply into the video kit's AuthBean. The reply is logged before parsing.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.android.wmrtckit.bean.AuthBean;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONObject;

/**
 * 多人面谈鉴权
 */
public class MultiInterviewAuthTask extends BaseEncryptTask<AuthBean> {

    public MultiInterviewAuthTask(String roomId) {
        super("multiinter.auth");
        addParams("roomId", roomId);
        // The source type is fixed to "zcm" for every auth request.
        addParams("sourceType", "zcm");
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, AuthBean>() {
            @Override
            public AuthBean transform(Object o) {
                // The cast fails if the payload is not a JSONObject; a null payload causes a
                // NullPointerException at toString on the next line.
                JSONObject jsonObject = (JSONObject) o;
                Logger.dn("MultiInterviewAuthTask",jsonObject.toString());
                return JsonUtils.getDataFromJson(jsonObject.toString(), AuthBean.class);
            }
        };
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

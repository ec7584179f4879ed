/*
 * Encrypted request for the command aihr.getbasicinfo that adds no parameters of its own. Its
 * mapping function turns the response payload into an AiHrBasicInfo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.AiHrBasicInfo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONObject;

public class AiHrBasicInfoTask extends BaseEncryptTask<AiHrBasicInfo> {
    public AiHrBasicInfoTask() {
        super("aihr.getbasicinfo");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, AiHrBasicInfo>() {
            @Override
            public AiHrBasicInfo transform(Object wrapper) {
                // The payload is cast to JSONObject and re-serialised so JsonUtils can bind it, so
                // a payload of any other type fails the cast here.
                return JsonUtils.getDataFromJson(((JSONObject) wrapper).toString(), AiHrBasicInfo.class);
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

/*
 * Encrypted request for the command aihr.getentranceinfo that sends no extra parameters. Its
 * mapping function turns the response payload into an AiHrEntranceInfoVo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.AiHrEntranceInfoVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONObject;

public class AiHrEntranceInfoTask extends BaseEncryptTask<AiHrEntranceInfoVo> {
    public AiHrEntranceInfoTask() {
        super("aihr.getentranceinfo");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, AiHrEntranceInfoVo>() {
            @Override
            public AiHrEntranceInfoVo transform(Object wrapper) {
                // Round-trips the JSONObject through its string form so JsonUtils can bind it to
                // AiHrEntranceInfoVo; a payload that is not a JSONObject fails the cast.
                return JsonUtils.getDataFromJson(((JSONObject) wrapper).toString(), AiHrEntranceInfoVo.class);
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

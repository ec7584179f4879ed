/*
 * Sends the proposed start and end times to "multiinter.prenewroom" to check whether an interview
 * can be scheduled in that slot. The JSON reply is logged and parsed into a JobCheckTime.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobCheckTime;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONObject;

/**
 * 检测时间是否可以面谈
 */
public class JobCheckTimeTask extends BaseEncryptTask<JobCheckTime> {
    /**
     * Both times are sent as raw long values, with no conversion here.
     */
    public JobCheckTimeTask(long startTime, long endTime) {
        super("multiinter.prenewroom");
        addParams("startTime", startTime);
        addParams("endTime", endTime);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, JobCheckTime>() {
            @Override
            public JobCheckTime transform(Object o) {
                // The cast fails with ClassCastException if the result is not a JSONObject.
                JSONObject jsonObject = (JSONObject) o;
                Logger.dn("JobCheckTimeTask",jsonObject.toString());
                return JsonUtils.getDataFromJson(jsonObject.toString(), JobCheckTime.class);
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

/*
 * Fetches a page of the AI refresh job list and converts the result to JobAIRefreshListVo with
 * JsonUtils instead of the default mapping.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.JobAIRefreshListVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import rx.functions.Func1;

public class GetAIRefreshJobListTask extends BaseEncryptTask<JobAIRefreshListVo> {
    public GetAIRefreshJobListTask() {
        // Passes 1 and 20 to the base class. processParams sends the inherited pageIndex and
        // pageSize under the keys page and pagesize, with a lowercase s.
        super("job.getairefreshjoblist", 1, 20);
    }

    @Override
    public Func1<Wrapper02, JobAIRefreshListVo> getMapFunc() {
        return new MapFunc2<Wrapper02, JobAIRefreshListVo>() {
            @Override
            public JobAIRefreshListVo transform(Object o) {
                // The result object is turned back into text with toString and then parsed again
                // into the VO class.
                return JsonUtils.getDataFromJson(o.toString(), JobAIRefreshListVo.class);
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("page", pageIndex);
        addParams("pagesize", pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

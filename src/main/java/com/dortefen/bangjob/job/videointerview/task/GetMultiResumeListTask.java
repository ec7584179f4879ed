/*
 * Loads one page of users in an interview room by sending room id, page number and page size in an
 * encrypted "multiinter.roomusers" request. The result object is turned into a string and parsed
 * into a JobMultiResumeListVo.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeListVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class GetMultiResumeListTask extends BaseEncryptTask<JobMultiResumeListVo> {
    public GetMultiResumeListTask(String roomId) {
        super("multiinter.roomusers");
        // Paging starts at page 1 with 10 entries per page.
        pageIndex = 1;
        pageSize = 10;
        addParams("roomId", roomId);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, JobMultiResumeListVo>() {
            @Override
            public JobMultiResumeListVo transform(Object o) {
                return JsonUtils.getDataFromJson(o.toString(), JobMultiResumeListVo.class);
            }
        };
    }

    @Override
    protected void processParams() {
        // The page index goes out under the key "pageNum".
        addParams("pageNum", getPageIndex());
        addParams("pageSize", pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

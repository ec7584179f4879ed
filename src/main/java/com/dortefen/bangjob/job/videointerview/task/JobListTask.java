/*
 * Requests a page of positions from "multiinter.joblist" and relies on the base class's default
 * mapping to produce a JobPositionResponse.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobPositionResponse;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class JobListTask extends BaseEncryptTask<JobPositionResponse> {

    public JobListTask() {
        super("multiinter.joblist");
    }

    @Override
    protected void processParams() {
        // Unlike the room tasks, the page number goes out under the key "page", and the size is
        // read through getPageSize().
        addParams("page", getPageIndex());
        addParams("pageSize", getPageSize());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

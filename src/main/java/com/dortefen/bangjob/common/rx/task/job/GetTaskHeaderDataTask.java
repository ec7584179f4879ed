/*
 * Fetches the task-center header into a JobTaskHeaderData, with isZpbb set and no request
 * parameters.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobTaskHeaderData;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 任务中心头信息
 */
public class GetTaskHeaderDataTask extends AbsEncryptTask<JobTaskHeaderData> {
    public GetTaskHeaderDataTask() {
        super("https://recruit.example", "/zcm/v6/mission/header");
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    /**
     * This override is empty and does not call super, so no parameters are added.
     */
    @Override
    protected void processParams() {

    }
}

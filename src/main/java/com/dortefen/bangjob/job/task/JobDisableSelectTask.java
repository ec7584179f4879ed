/*
 * Requests the selectable types from the resume.deformedselecttype command as JobDisableSelectVo;
 * processParams is empty, so the request carries only what the base class adds.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobDisableSelectVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class JobDisableSelectTask extends BaseEncryptTask<JobDisableSelectVo> {

    public JobDisableSelectTask() {
        super("resume.deformedselecttype");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    protected void processParams() {

    }
}

/*
 * Submits a wxId value through the MES_SET_WX interface and reads the reply as JobAddWXVo;
 * processParams reads the field when it builds the request, so setWxId must be called before the
 * task runs.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobAddWXVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

public class JobAddWXTask extends NewBaseEncryptTask<JobAddWXVo> {

    /**
     * Starts as an empty string, so processParams has a non-null value when setWxId is never
     * called.
     */
    private String wxId = "";

    public JobAddWXTask() {
        super(JobRetrofitEncrptyInterfaceConfig.MES_SET_WX);
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

    @Override
    protected void processParams() {
        addParams("wxId", wxId);
    }
}

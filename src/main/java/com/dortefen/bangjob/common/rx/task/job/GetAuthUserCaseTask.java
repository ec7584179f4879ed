/*
 * Requests the AUTH_USER_CASE data with no parameters, since processParams is left empty, and
 * relies on the base encrypted task to map the reply into JobUserCaseListVo.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobUserCaseListVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class GetAuthUserCaseTask extends BaseEncryptTask<JobUserCaseListVo> {

    public GetAuthUserCaseTask() {
        super(JobRetrofitEncrptyInterfaceConfig.AUTH_USER_CASE);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    protected void processParams() {

    }
}

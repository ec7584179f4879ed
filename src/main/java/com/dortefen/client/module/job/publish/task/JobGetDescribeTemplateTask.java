/*
 * Fetches a sample job description for a category id under "job.getjobmodel". The id is added in
 * processParams, and mapping into JobPublishTemplateRespVo is left to the parent.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateRespVo;

// 获取岗位描述示例
public class JobGetDescribeTemplateTask extends BaseEncryptTask<JobPublishTemplateRespVo> {

    private String cid;

    public JobGetDescribeTemplateTask(String cid) {
        super("job.getjobmodel");
        this.cid = cid;
    }

    @Override
    protected void processParams() {
        addParams("cid", cid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

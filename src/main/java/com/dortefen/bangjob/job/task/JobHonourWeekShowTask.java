package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobHonorWeekVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

/**
 * 获取上周荣誉榜单的成就，用于消息页的周榜弹窗
 */
public class JobHonourWeekShowTask extends BaseEncryptTask<JobHonorWeekVo> {

    public JobHonourWeekShowTask() {
        super(JobRetrofitEncrptyInterfaceConfig.MESSAGE_HONOUR_WEEK_USER);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    protected void processParams() {
    }
}

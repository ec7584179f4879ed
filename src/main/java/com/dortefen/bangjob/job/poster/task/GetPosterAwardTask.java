/*
 * Requests poster award info, parsed as an AwardVo, through the encrypted task base.
 */
package com.dortefen.bangjob.job.poster.task;

import com.dortefen.bangjob.job.poster.vo.AwardVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class GetPosterAwardTask extends BaseEncryptTask<AwardVo> {

    public GetPosterAwardTask() {
        super("jobposter.getawardinfo");
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }
}

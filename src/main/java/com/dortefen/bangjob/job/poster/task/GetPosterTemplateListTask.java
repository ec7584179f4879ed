/*
 * Fetches the poster template list, parsed as a ListResponse of PosterTemplateVo.
 */
package com.dortefen.bangjob.job.poster.task;

import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class GetPosterTemplateListTask extends BaseEncryptTask<ListResponse<PosterTemplateVo>> {

    public GetPosterTemplateListTask() {
        super("jobposter.getmodelinfo");
    }


    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }
}

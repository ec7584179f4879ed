/*
 * Fetches one page of poster jobs, parsed as a ListResponse of PosterJobVo, optionally narrowed by
 * an info id.
 */
package com.dortefen.bangjob.job.poster.task;

import android.text.TextUtils;

import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.bangjob.job.poster.vo.PosterJobVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class GetPosterJobListTask extends BaseEncryptTask<ListResponse<PosterJobVo>> {

    private final String infoId;

    public GetPosterJobListTask(String infoId) {
        // Passes 1 and 15 to the base class; processParams sends its pageIndex and pageSize as
        // page and pagesize.
        super("jobposter.getjoblist", 1, 15);
        this.infoId = infoId;
    }

    @Override
    protected void processParams() {
        addParams("page", pageIndex);
        addParams("pagesize", pageSize);
        // infoid is sent only when non-empty; a null or empty infoId leaves it out.
        if (!TextUtils.isEmpty(infoId)) {
            addParams("infoid", infoId);
        }
    }


    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }
}

package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeListVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

/**
 * The people a recruiter may invite to a multi-person interview, by where they came from
 * (JobMultiResumeItemVo.InviteSource: talked to, downloaded, delivered), from page 1.
 */
public class GetMemberListTask extends BaseEncryptTask<JobMultiResumeListVo> {

    public GetMemberListTask(String sourceType) {
        super(JobRetrofitEncrptyInterfaceConfig.VIDEO_INTERVIEW_RESUME_LIST, 1, 20);
        addParams("sourceType", sourceType);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, JobMultiResumeListVo>() {
            @Override
            public JobMultiResumeListVo transform(Object o) {
                return JsonUtils.getDataFromJson(o.toString(), JobMultiResumeListVo.class);
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("pageNum", getPageIndex());
        addParams("pageSize", pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}

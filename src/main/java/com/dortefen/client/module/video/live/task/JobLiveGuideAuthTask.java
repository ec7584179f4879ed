package com.dortefen.client.module.video.live.task;

import com.dortefen.bangjob.job.proxy.JobGuideAuthTask;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthData;

/**
 * 开播前的认证引导：按直播推流的操作类型请求认证引导信息
 */
public class JobLiveGuideAuthTask extends JobGuideAuthTask {

    public JobLiveGuideAuthTask() {
        super(JobGuideAuthData.JobGuideAuthOperate.GUIDE_FOR_AUTH_LIVE_PUSHER);
    }
}

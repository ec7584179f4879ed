/*
 * Sends liveId, channelId and jobList to /zplive/addjoblist and reads a ResultStatusVo back;
 * processParams adds each value from the constructor, in that order.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.ResultStatusVo;

import java.util.List;

/**
 * 添加直播职位
 */
public class LiveAddJobListTask extends LiveBaseEncryptTask<ResultStatusVo>{

    private long liveId;
    private String channelId;
    /**
     * Kept by reference, not copied, so edits the caller makes before processParams runs are what
     * addParams receives; there is no null or empty check here.
     */
    private List<String> jobList;

    public LiveAddJobListTask(long liveId, String channelId, List<String> jobList) {
        super("/zplive/addjoblist");
        this.liveId = liveId;
        this.channelId = channelId;
        this.jobList = jobList;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);
        addParams("channelId", channelId);
        addParams("jobList", jobList);
    }
}

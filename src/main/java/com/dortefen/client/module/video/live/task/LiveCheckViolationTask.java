/*
 * Sends liveId and channelId to /zplive/checkviolation and reads a ResultStatusVo back; both
 * values are fixed at construction and added unchanged in processParams.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.ResultStatusVo;

public class LiveCheckViolationTask extends LiveBaseEncryptTask<ResultStatusVo>{


    private long liveId;
    private String channelId;

    public LiveCheckViolationTask(long liveId, String channelId) {
        super("/zplive/checkviolation");
        this.liveId = liveId;
        this.channelId = channelId;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);
        addParams("channelId", channelId);

    }
}

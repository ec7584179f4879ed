/*
 * Requests /zplive/checkbooking for the live id given at construction, sent as liveId, and reads
 * the answer as a LiveFrontCheckResultVo.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveFrontCheckResultVo;

public class LiveCheckBookTask extends LiveBaseEncryptTask<LiveFrontCheckResultVo>{

    private long liveId;

    public LiveCheckBookTask(long liveId){
        super("/zplive/checkbooking");
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);

    }
}

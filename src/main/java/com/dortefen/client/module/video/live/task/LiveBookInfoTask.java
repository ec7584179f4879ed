/*
 * Requests /zplive/bookinginfo for the live id given at construction, which processParams adds
 * under the key liveId.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveBookInfoVo;

public class LiveBookInfoTask extends LiveBaseEncryptTask<LiveBookInfoVo> {

    private long liveId;

    public LiveBookInfoTask(long liveId){
        super("/zplive/bookinginfo");
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);

    }
}

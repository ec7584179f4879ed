/*
 * Asks the /zplive/bookingstatus path of LiveBaseEncryptTask for the booking status of one live
 * session and reads the reply as CheckLiveBookStatusVo; liveId is the only parameter.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.CheckLiveBookStatusVo;
import com.dortefen.client.module.video.live.task.LiveBaseEncryptTask;

public class LiveCheckBookingStatusTask extends LiveBaseEncryptTask<CheckLiveBookStatusVo> {

    private long liveId;

    public LiveCheckBookingStatusTask(long liveId) {
        super("/zplive/bookingstatus");
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {
        addParams("liveId", liveId);
    }
}

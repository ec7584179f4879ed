/*
 * Requests /newConnection/homePage, outside the /zplive paths the other tasks here use, adds no
 * parameters, and overrides getRetrofitBaseUrl to return 5.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveStopDialogInfoVo;

public class GetLiveStopDialogInfoTask extends LiveBaseEncryptTask<LiveStopDialogInfoVo> {
    public GetLiveStopDialogInfoTask() {
        super("/newConnection/homePage");
    }

    /**
     * Fixed at 5, while StartLiveTask returns 24 and the other tasks here keep whatever the
     * superclass returns.
     */
    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }

    @Override
    protected void processParams() {

    }

}

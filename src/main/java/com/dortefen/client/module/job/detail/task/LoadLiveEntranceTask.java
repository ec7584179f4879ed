/*
 * Loads live-entrance data into a LiveEntranceVo by sending enType to the path "/zplive/entrance".
 * The host is chosen by the getRetrofitBaseUrl index instead of a URL string.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;
import com.dortefen.client.module.job.detail.vo.LiveEntranceVo;

/**
 * 直播入口接口
 */
public class LoadLiveEntranceTask extends DemotionNewBaseEncryptTask<LiveEntranceVo> {

    private String enType;

    public LoadLiveEntranceTask(String enType) {
        super("/zplive/entrance");
        this.enType = enType;
    }

    @Override
    protected void processParams() {
        // enType is sent exactly as the caller passed it.
        addParams("enType", enType);
    }
     
    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}

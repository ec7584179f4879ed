/*
 * Requests /zplive/entrance with the entrance type given at construction, sent as enType, and
 * reads the result as a LiveEntranceVo.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveEntranceVo;

/**
 * 加载直播入口
 */
public class LoadLiveEntranceTask extends LiveBaseEncryptTask<LiveEntranceVo> {

    private String enType;

    public LoadLiveEntranceTask(String enType){
        super("/zplive/entrance");
        this.enType = enType;
    }

    @Override
    protected void processParams() {

        addParams("enType", enType);
    }

}

/*
 * Requests /zplive/stopdata for one live session, passing the id given at construction to
 * addParams under the key liveId.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveResultDataVo;

/**
 * 获取直播结束数据
 */
public class GetLiveEndDataTask extends LiveBaseEncryptTask<LiveResultDataVo>{

    private long liveId;


    public GetLiveEndDataTask(long liveId) {
        super("/zplive/stopdata");
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);
    }

}

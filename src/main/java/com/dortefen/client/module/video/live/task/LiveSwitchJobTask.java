/*
 * Switches the job shown in a live session through /zplive/joblaunch, sending infoId, liveId and
 * channelId from the constructor.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.ResultStatusVo;

/**
 * 直播切换职位
 */
public class LiveSwitchJobTask extends LiveBaseEncryptTask<ResultStatusVo>{

    private String infoId;
    private long liveId;
    private String channelId;

    /**
     * Takes its arguments as liveId, infoId, channelId, while processParams adds infoId first;
     * call sites must follow the constructor order.
     */
    public LiveSwitchJobTask(long liveId, String infoId,String channelId){
        super("/zplive/joblaunch");
        this.liveId = liveId;
        this.infoId = infoId;
        this.channelId = channelId;
    }

    @Override
    protected void processParams() {

        addParams("infoId", infoId);
        addParams("liveId", liveId);
        addParams("channelId", channelId);
    }
}

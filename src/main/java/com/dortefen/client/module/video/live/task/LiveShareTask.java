/*
 * Requests /zplive/share for the live id given at construction and reads the result as a ShareInfo
 * from the shared share module.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;

/**
 * 直播分享
 */
public class LiveShareTask extends LiveBaseEncryptTask<ShareInfo>{

    private long liveId;

    public LiveShareTask(long liveId) {
        super("/zplive/share");
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);
    }
}

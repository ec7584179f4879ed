package com.dortefen.client.framework.protoconfig.module.live;

import android.content.Context;

/**
 * 直播入口
 */
public interface ILiveManager {
    /**
     * @param liveId 0 表示新开直播
     */
    void toPusherActivity(Context context, long liveId);
}

package com.dortefen.jobb.information.view.activity.video.config;

import android.content.Context;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.zenvelor.CFZenveLorService;

/**
 * 视频播放地址经视频缓存服务(CFZenveLorService)转换，服务不可用时用原地址
 */
public class CFZenveLorConfig {
    private final Context mContext;

    public CFZenveLorConfig(Context context) {
        mContext = context;
    }

    public String getVideoUrl(String url) {
        CFZenveLorService service = Docker.getService(CFZenveLorService.class);
        return service == null ? url : service.getVideoUrl(url);
    }
}

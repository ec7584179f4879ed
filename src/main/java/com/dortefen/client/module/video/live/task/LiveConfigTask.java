/*
 * Requests /zplive/config with no parameters of its own and reads the result as a
 * LiveConfigInfoVo.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveConfigInfoVo;

/**
 * 直播配置
 */
public class LiveConfigTask extends LiveBaseEncryptTask<LiveConfigInfoVo> {


    public LiveConfigTask() {
        super("/zplive/config");
    }

    @Override
    protected void processParams() {

    }

}

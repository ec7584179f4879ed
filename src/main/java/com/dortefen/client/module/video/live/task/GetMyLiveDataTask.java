/*
 * Requests /zplive/mydata with no parameters of its own and reads the result as a MyLiveDataVo.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.MyLiveDataVo;

/**
 * 获取直播数据
 */
public class GetMyLiveDataTask extends LiveBaseEncryptTask<MyLiveDataVo> {

    public GetMyLiveDataTask() {
        super("/zplive/mydata");
    }

    @Override
    protected void processParams() {

    }

}

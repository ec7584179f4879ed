/*
 * Requests the /zplive/getcity path with no parameters of its own and reads the result as a
 * CityInfoVo.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.CityInfoVo;

/**
 * 获取直播城市数据
 */
public class GetLiveCityDataTask extends LiveBaseEncryptTask<CityInfoVo> {
    public GetLiveCityDataTask() {
        super("/zplive/getcity");
    }

    @Override
    protected void processParams() {

    }

}

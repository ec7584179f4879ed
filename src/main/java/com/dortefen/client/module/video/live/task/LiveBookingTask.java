/*
 * Books a live session through /zplive/booking: the constructor stores the start time, title, city
 * id, image URL and job list, and processParams adds all five under matching keys.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.ResultStatusVo;

import java.util.List;

/**
 * 预约直播
 */
public class LiveBookingTask extends LiveBaseEncryptTask<ResultStatusVo>{

    /**
     * Sent exactly as given, with no check or unit conversion here; StartLiveTask takes a liveId
     * in this place.
     */
    private long startTime;
    private String title;
    private String cityId;
    private String imgUrl;
    private List<String> jobList;

    public LiveBookingTask(long startTime, String title, String cityId, String imgUrl, List<String> jobList){
        super("/zplive/booking");
        this.startTime = startTime;
        this.title = title;
        this.cityId = cityId;
        this.imgUrl = imgUrl;
        this.jobList = jobList;
    }

    @Override
    protected void processParams() {

        addParams("startTime", startTime);
        addParams("title", title);
        addParams("cityId", cityId);
        addParams("imgUrl", imgUrl);
        addParams("jobList", jobList);
    }
}

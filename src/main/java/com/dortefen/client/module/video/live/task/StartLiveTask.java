/*
 * Opens a live session through /zplive/openlive, sending the same title, city, image and job list
 * fields as LiveBookingTask, but keyed by liveId instead of startTime.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.LiveInfoVo;

import java.util.List;

/**
 * 开播
 */
public class StartLiveTask extends LiveBaseEncryptTask<LiveInfoVo>{

    private long liveId;
    private String title;
    private String cityId;
    private String imgUrl;
    private List<String> jobList;

    public StartLiveTask(long liveId, String title, String cityId, String imgUrl, List<String> jobList){
        super("/zplive/openlive");
        this.liveId = liveId;
        this.title = title;
        this.cityId = cityId;
        this.imgUrl = imgUrl;
        this.jobList = jobList;
    }

    @Override
    protected void processParams() {

        addParams("liveId", liveId);
        addParams("title", title);
        addParams("cityId", cityId);
        addParams("imgUrl", imgUrl);
        addParams("jobList", jobList);
    }

    /**
     * Returns a fixed 24 instead of the superclass value, so this request differs in that setting
     * from the /zplive tasks that do not override it.
     */
    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}

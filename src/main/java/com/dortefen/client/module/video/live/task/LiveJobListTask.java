/*
 * Requests a page of jobs from /zplive/joblist: processParams sends the list type, the paging
 * values read from the superclass, and the live id.
 */
package com.dortefen.client.module.video.live.task;

import com.dortefen.client.module.video.live.vo.JobListInfoVo;

/**
 * 直播职位列表
 */
public class LiveJobListTask extends LiveBaseEncryptTask<JobListInfoVo>{

    public static final int TYPE_ALL = 1;
    public static final int TYPE_LIVING = 2;
    public static final int TYPE_ADD = 3;
    /**
     * Meant to hold one of TYPE_ALL, TYPE_LIVING or TYPE_ADD, but the constructor accepts any int
     * and sends it unchanged.
     */
    private int type;
    private long liveId;

    public LiveJobListTask(int type, long liveId){
        super("/zplive/joblist");
        this.type = type;
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("type", type);
        // Page size and index come from getPageSize and getPageIndex, which are read each time
        // processParams runs.
        addParams("pageSize", getPageSize());
        addParams("pageIndex", getPageIndex());
        addParams("liveId", liveId);
    }
}

/*
 * Loads the details of a single interview from /interview/detail into JobInterDetailVo.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.task;

import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterDetailVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class InterviewDetailTask extends DemotionNewBaseEncryptTask<JobInterDetailVo> {

    /**
     * Stays null until setInterviewParams is called, and processParams sends whatever value is
     * stored.
     */
    private String interviewId;

    public InterviewDetailTask() {
        super("/interview/detail");
    }

    public void setInterviewParams(String id) {
        this.interviewId = id;
    }

    @Override
    protected void processParams() {
        addParams("interviewId", interviewId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 25;
    }
}

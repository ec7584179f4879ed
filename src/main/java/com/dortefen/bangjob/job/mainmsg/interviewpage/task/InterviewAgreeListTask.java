/*
 * Requests one page of interviews from /interview/beforelist. It sends the base class's page index
 * and page size plus an interview type that stays "0" unless setInterviewType is called before
 * execution.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.task;

import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterAgreeVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class InterviewAgreeListTask extends DemotionNewBaseEncryptTask<JobInterAgreeVo> {

    private String interviewType;

    public InterviewAgreeListTask() {
        super("/interview/beforelist");
        interviewType = "0";
    }

    public void setInterviewType(String type) {
        this.interviewType = type;
    }

    @Override
    protected void processParams() {
        addParams("page", pageIndex);
        addParams("pageSize", pageSize);
        addParams("interviewType", interviewType);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 25;
    }
}

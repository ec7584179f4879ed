/*
 * Requests /interview/feedbacktype for one interview. All three parameters are fixed in the
 * constructor and sent exactly as given.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.task;

import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterTabVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class InterviewTabDetailTask extends DemotionNewBaseEncryptTask<JobInterTabVo> {

    private String interviewId;
    private String interviewType;
    private String sourceType;

    /**
     * Arguments are taken in the order id, interview type, source type, with no validation or
     * defaults.
     */
    public InterviewTabDetailTask(String id, String type,String sourceType) {
        super("/interview/feedbacktype");
        this.interviewId = id;
        this.interviewType = type;
        this.sourceType = sourceType;
    }

    @Override
    protected void processParams() {
        addParams("interviewId", interviewId);
        addParams("interviewType", interviewType);
        addParams("sourceType",sourceType);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 25;
    }
}

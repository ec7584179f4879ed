/*
 * Posts interview feedback to /interview/feedback with four string parameters, set through
 * setInterviewParams before the task runs.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.task;

import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterTabCommitVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class InterviewCommitTabTask extends DemotionNewBaseEncryptTask<JobInterTabCommitVo> {

    private String interviewId;
    private String feedBackId;
    private String reasonCode;
    private String relationId;

    /**
     * Empty-string defaults mean all four parameters are always sent, even if setInterviewParams
     * is never called.
     */
    public InterviewCommitTabTask() {
        super("/interview/feedback");
        interviewId = "";
        feedBackId = "";
        reasonCode = "";
        relationId = "";
    }

    /**
     * The first argument becomes interviewId. Values are stored as given, so a null here is passed
     * on to addParams.
     */
    public void setInterviewParams(String id,String feedBackId,String reasonCode,String relationId) {
        this.interviewId = id;
        this.feedBackId = feedBackId;
        this.reasonCode = reasonCode;
        this.relationId = relationId;
    }

    @Override
    protected void processParams() {
        addParams("interviewId", interviewId);
        addParams("feedBackId", feedBackId);
        addParams("reasonCode", reasonCode);
        addParams("relationId", relationId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 25;
    }
}

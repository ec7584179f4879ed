/*
 * Sends feedback on a résumé to the feedback path and reads the reply as a ResumeFeedbackStateVo.
 * Four values are stored in fields and added in processParams. bizId is added directly in the
 * constructor and is kept in no field.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class UpdateResumeFeedbackTask extends AbsEncryptTask<ResumeFeedbackStateVo> {

    private int feedbackType;
    private int feedbackFlag;
    private String resumeId;
    private int improperCode;

    public UpdateResumeFeedbackTask(int feedbackType, int feedbackFlag, String resumeId, int improperCode, long bizId) {
        super("https://zpjl.example", "/zcm/feedback");
        this.feedbackType = feedbackType;
        this.feedbackFlag = feedbackFlag;
        this.resumeId = resumeId;
        this.improperCode = improperCode;
        addParams("bizId", bizId);
    }

    @Override
    protected void processParams() {
        addParams("feedbacktype", feedbackType);
        addParams("feedbackFlag", feedbackFlag);
        addParams("resumeid", resumeId);
        addParams("improperCode", improperCode);
    }
}

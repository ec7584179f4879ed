/*
 * Requests resume feedback state. bizId is added in the constructor, while the resume id is stored
 * and added as resumeid in processParams.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 简历反馈接口
 */
public class GetResumeFeedbackTask extends AbsEncryptTask<ResumeFeedbackStateVo> {

    private String resumeId;

    public GetResumeFeedbackTask(String id, long bizId) {
        super("https://resume.example", "/zcm/getfeedback");
        this.resumeId = id;
        addParams("bizId", bizId);
    }

    @Override
    protected void processParams() {
        addParams("resumeid", resumeId);
    }
}

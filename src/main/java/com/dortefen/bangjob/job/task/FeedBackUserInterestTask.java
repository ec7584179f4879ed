package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.FeedBackUseInterestVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 把简历标记为感兴趣（打电话前的意向反馈）
 */
public class FeedBackUserInterestTask extends AbsEncryptTask<FeedBackUseInterestVo> {
    /**
     * 反馈类型：感兴趣
     */
    public static final int INTEREST_TYPE = 4;

    private final int feedbackType;
    private final String resumeId;

    public FeedBackUserInterestTask(int feedbackType, long bizId, String resumeId) {
        super("https://zpjl.example", "/zcm/feedback");
        this.feedbackType = feedbackType;
        this.resumeId = resumeId;
        addParams("bizId", bizId);
    }

    @Override
    protected void processParams() {
        addParams("feedbacktype", feedbackType);
        addParams("resumeid", resumeId);
    }
}

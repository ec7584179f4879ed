/*
 * Builds an encrypted "user.guidestep" request that sends source, job id and guide step to the
 * user security endpoint, and parses the reply into JobUserGuideStepVo.
 */
package com.dortefen.bangjob.common.userguide.task;

import com.dortefen.bangjob.common.userguide.vo.JobUserGuideStepVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobUserGuideStepTask extends AbsEncryptTask<JobUserGuideStepVo> {

    public JobUserGuideStepTask(String source, String jobid, int guideStep) {
        super("https://user-api.example", "/zcm/user/api/security");
        // All three parameters are added in the constructor, so they are fixed for the life of the
        // task.
        addParams("source", source);
        addParams("jobid", jobid);
        addParams("guidestep", guideStep);
    }

    @Override
    public String getCmd() {
        return "user.guidestep";
    }
}

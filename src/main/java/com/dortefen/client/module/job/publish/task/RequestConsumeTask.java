/*
 * Sends a job's info id and shelf-up code to a fixed security endpoint under command
 * "job.additionalpostguide", with the reply typed as JobPublishGuideVo.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.publish.vo.JobPublishGuideVo;

public class RequestConsumeTask extends AbsEncryptTask<JobPublishGuideVo> {

    private String infoId;
    private int shelfupCode;

    public RequestConsumeTask(String infoId, int shelfupCode) {
        super("https://gjuser.example", "/zcm/user/api/security");
        this.infoId = infoId;
        this.shelfupCode = shelfupCode;
    }

    @Override
    protected void processParams() {
        addParams("infoId", infoId);
        addParams("shelfupCode", shelfupCode);
    }

    @Override
    public String getCmd() {
        return "job.additionalpostguide";
    }
}

/*
 * Fetches the job tab guide as a BusinessGuideVo under the command job.jobTabGuide, sending no
 * parameters of its own.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.BusinessGuideVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class GetBusinessGuideTask extends AbsEncryptTask<BusinessGuideVo> {

    public GetBusinessGuideTask() {
        super("https://user.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "job.jobTabGuide";
    }

    @Override
    protected void processParams() {
    }

}

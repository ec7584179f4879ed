/*
 * Builds an encrypted request for the command "user.getcompanyaddress" to the user security
 * endpoint. It sends one enterpriseName parameter, and the reply is parsed into
 * JobCompanyCityLookVo.
 */
package com.dortefen.bangjob.common.userguide.task;

import com.dortefen.bangjob.common.userguide.vo.JobCompanyCityLookVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobCompanyCityLookTask extends AbsEncryptTask<JobCompanyCityLookVo> {

    private String enterpriseName;

    public JobCompanyCityLookTask(String enterpriseName) {
        super("https://user-api.example", "/zcm/user/api/security");
        this.enterpriseName = enterpriseName;
    }

    @Override
    protected void processParams() {
        addParams("enterpriseName", enterpriseName);
    }

    @Override
    public String getCmd() {
        return "user.getcompanyaddress";
    }
}

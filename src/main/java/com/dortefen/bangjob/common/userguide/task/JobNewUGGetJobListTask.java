/*
 * Builds an encrypted request with no parameters for the command "job.getAllJobType" to the user
 * security endpoint, and maps the reply into JobNewUGJobListVo.
 */
package com.dortefen.bangjob.common.userguide.task;

import com.dortefen.bangjob.common.userguide.vo.JobNewUGJobListVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class JobNewUGGetJobListTask extends AbsEncryptTask<JobNewUGJobListVo> {
    public JobNewUGGetJobListTask() {
        super("https://user-api.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "job.getAllJobType";
    }
}

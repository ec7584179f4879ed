/*
 * Sends an enterprise name as "entname" to the user-api security path with command
 * "job.getcatebyent". The parent builds the JobTagRespVo list.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTagRespVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.List;

public class JobGetCateByEntnameTask extends AbsEncryptTask<List<JobTagRespVo>> {


    public JobGetCateByEntnameTask(String entName) {
        super("https://user-api.example", "/zcm/user/api/security");
        addParams("entname", entName);
    }

    @Override
    public String getCmd() {
        return "job.getcatebyent";
    }
}

/*
 * Sends the job.jobSuperInfoStop command for one job and reports the server's operateRes flag as a
 * Boolean. A non-zero resultcode becomes an ErrorResult.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

/**
 * @功能描述 下架超级职位，返回操作结果
 */
public class JobDownShelfSuperTask extends AbsEncryptTask<Boolean> {

    private String jobId;

    public JobDownShelfSuperTask(String jobId) {
        super("https://gjuser.58supin.com", "/zcm/user/api/security");
        this.jobId = jobId;
    }

    @Override
    protected void processParams () {
        addParams("jobid", jobId);
    }

    @Override
    public Boolean deserializeByGenericType(Wrapper02 messageResult, String cacheKey) {
        if (messageResult.resultcode == 0) {
            JSONObject json = (JSONObject) messageResult.result;
            // optBoolean gives false when operateRes is missing or not a boolean, and it accepts
            // the string "true" as true. Because of this, false can mean either a refused
            // operation or a missing field.
            return  json.optBoolean("operateRes");
        }
        throw new ErrorResult(messageResult.resultcode, messageResult.resultmsg);
    }

    @Override
    public String getCmd() {
        return "job.jobSuperInfoStop";
    }
}

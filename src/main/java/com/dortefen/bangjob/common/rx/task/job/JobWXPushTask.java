/*
 * Reads the WeChat push setting through the shared security gateway with command
 * zcmmsg.openConfig. Building the request and parsing it into JobWXPushVo are left to
 * AbsEncryptTask.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobWXPushVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取wx的推送状态
 */
public class JobWXPushTask extends AbsEncryptTask<JobWXPushVo> {
    public JobWXPushTask() {
        super("https://user-gateway.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "zcmmsg.openConfig";
    }
}

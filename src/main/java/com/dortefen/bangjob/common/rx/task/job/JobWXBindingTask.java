/*
 * Queries the user's WeChat link status through the shared security gateway with command
 * wxbind.wxbindaddentrance, sending fromOrigin, and parses the reply into JobWXBindingVo.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobWXBindingVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取用户wx关联状态
 */
public class JobWXBindingTask extends AbsEncryptTask<JobWXBindingVo> {

    public JobWXBindingTask(String fromOrigin) {
        super("https://user-gateway.example", "/zcm/user/api/security");
        addParams("fromOrigin", fromOrigin);
    }

    @Override
    public String getCmd() {
        return "wxbind.wxbindaddentrance";
    }

    /**
     * Adds nothing beyond the fromOrigin set in the constructor.
     */
    @Override
    protected void processParams() {
    }
}

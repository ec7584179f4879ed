/*
 * Requests the push status of each tag through the security gateway path that other tasks here
 * share. getCmd supplies zcmmsg.pushCategoryList to tell this request apart, and the base task
 * parses the reply into JobPushCateListVo.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobPushCateListVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取各个标签下推送状态
 */
public class JobPushListTask extends AbsEncryptTask<JobPushCateListVo> {
    public JobPushListTask() {
        super("https://user-gateway.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "zcmmsg.pushCategoryList";
    }
}

/*
 * Sends the automatic listing setting for tasks as isAutoPush on the zpbb path, taking its value
 * from the constructor.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobTaskAutoVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 辅助设置任务自动上架task
 */
public class SetTaskAutoTask extends AbsEncryptTask<JobTaskAutoVo> {

    /**
     * The -1 initial value is always replaced by the constructor argument.
     */
    private int isAutoPush = -1;

    public SetTaskAutoTask(int firstState) {
        super("https://zpbb.example", "/zcm/v6/mission/settingauto");
        isAutoPush = firstState;
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    protected void processParams() {
        addParams("isAutoPush", isAutoPush);
    }

}

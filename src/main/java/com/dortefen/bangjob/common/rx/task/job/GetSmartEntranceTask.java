/*
 * Fetches the smart-invite entrance data into a JobSmartEnterVO, with isZpbb set and no request
 * parameters of its own.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 智聘入口
 */
public class GetSmartEntranceTask extends AbsEncryptTask<JobSmartEnterVO>{
    public GetSmartEntranceTask(){
        super("https://recruit.example","/zcm/v4/smartinvite/entrance");
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    /**
     * This override is empty and does not call super, so the parent's parameter processing does
     * not run.
     */
    @Override
    protected void processParams() {

    }

}

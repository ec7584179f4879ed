/*
 * Sends infoId and entryFlag under the command "job.newBusinessShelfupPre" to the shared shelf
 * host and path, and parses the reply into JobWubaShelfPreVo. The parameters are the same as in
 * JobShelfupPrelistTask; only the command and the result type differ.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.vo.JobWubaShelfPreVo;

/**
 * 58新业务产品上架
 */
public class JobWubaPreShelfupTask extends AbsEncryptTask<JobWubaShelfPreVo> {
    
    private String infoId;//信息id
    private int entryFlag;//入口标志，用于区分请求来源：0:信息管理页 1:概览页
    
    public JobWubaPreShelfupTask(String infoId, int entryFlag) {
        super("https://shelf-api.example", "/zcm/user/api/security");
        this.infoId = infoId;
        this.entryFlag = entryFlag;
    }
    @Override
    protected void processParams() {
        addParams("infoId", infoId);
        addParams("entryFlag", entryFlag);
    }

    @Override
    public String getCmd() {
        return "job.newBusinessShelfupPre";
    }
}

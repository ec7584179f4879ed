/*
 * Asks for the data that the new shelf-up dialog shows. It sends infoId and entryFlag under the
 * command "job.shelfupprelist" and yields a JobShelfPreVo.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.vo.JobShelfPreVo;

/**
 * 新版上架弹窗展示信息接口
 */
public class JobShelfupPrelistTask extends AbsEncryptTask<JobShelfPreVo> {
    
    private String infoId;//信息id
    private int entryFlag;//入口标志，用于区分请求来源：0:信息管理页 1:概览页
    
    /**
     * The constructor does not check entryFlag against these two constants, so any int is sent as
     * it is.
     */
    public static final int ENTRY_FLAG_MANAGER = 0;//信息管理页
    public static final int ENTRY_FLAG_OVERVIEW = 1;//概览页
    
    public JobShelfupPrelistTask(String infoId, int entryFlag) {
        super("https://shelf-api.example", "/zcm/user/api/security");
        this.infoId = infoId;
        this.entryFlag = entryFlag;
    }
    @Override
    protected void processParams() {
        // The key is "infoId" in camel case, unlike the "jobid" key used by JobShelfUpTask.
        addParams("infoId", infoId);
        addParams("entryFlag", entryFlag);
    }

    @Override
    public String getCmd() {
        return "job.shelfupprelist";
    }
}

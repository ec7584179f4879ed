/*
 * Sends a shelf-up request that also states what to do with a gift package, under the command
 * "job.newBusinessShelfup", and parses the reply into JobWubaShelfConsumeVo. infoId, entryFlag and
 * isConsume are stored by the constructor and sent by processParams.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobWubaShelfConsumeVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 58新业务产品上架（礼包消耗）接口
 */
public class WubaShelfConsumeTask extends AbsEncryptTask<JobWubaShelfConsumeVo> {

    private String infoId;//信息id
    private int entryFlag;//入口标记
    private int isConsume;//礼包消耗类型

    /**
     * isConsume is expected to be one of these three values; the constructor passes it through
     * unchecked.
     */
    public static final int NO_CONSUME = 0;//暂不消耗
    public static final int CONSUME = 1;//消耗已有礼包
    public static final int RECOVER = 2;//恢复已消耗的礼包

    public WubaShelfConsumeTask(String infoId, int entryFlag, int isConsume) {
        super("https://shelf-api.example", "/zcm/user/api/security");
        this.infoId = infoId;
        this.entryFlag = entryFlag;
        this.isConsume = isConsume;
    }

    @Override
    protected void processParams() {
        addParams("infoId", infoId);
        addParams("entryFlag", entryFlag);
        // It is sent as a plain int, for example 2 to ask for a consumed package to be restored.
        addParams("isConsume", isConsume);
    }

    @Override
    public String getCmd() {
        return "job.newBusinessShelfup";
    }
}

/*
 * Requests the ranking history for one info id from getjobsrankings, sent as "infoId" in an
 * encrypted request. Response parsing into RanklingDataVO is inherited from AbsEncryptTask.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.RanklingDataVO;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 微简历刷新排名历史
 */
public class JobRankingsTask extends AbsEncryptTask<RanklingDataVO> {
    private String infoID;

    public JobRankingsTask(String id) {
        super("https://api.example", "/zcm/v4/jobsrankings/getjobsrankings");
        this.infoID = id;
    }


    @Override
    protected void processParams() {
        addParams("infoId", infoID);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}

/*
 * Requests a position's detail with the job.gjpositiondetail command. The jobid parameter is added
 * in the constructor rather than in processParams. Turning the reply into a GanjiPositionRespVo is
 * left to AbsEncryptTask.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.vo.GanjiPositionRespVo;

public class GetGJPostionDetailTask extends AbsEncryptTask<GanjiPositionRespVo> {
    public GetGJPostionDetailTask(String jobId) {
        super("https://gjuser.58supin.com", "/zcm/user/api/security");
        addParams("jobid", jobId);
    }

    @Override
    public String getCmd() {
        return "job.gjpositiondetail";
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobChooseRefreshJobVo implements Serializable {
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public static JobChooseRefreshJobVo parse(JSONObject json) {
        JobChooseRefreshJobVo vo = new JobChooseRefreshJobVo();
        if (json == null) {
            return vo;
        }
        vo.jobId = json.optString("jobId");
        return vo;
    }
}

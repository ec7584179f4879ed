package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobReporStateVo implements Serializable {
    public boolean isselect;
    public String reportid;

    public static JobReporStateVo parse(JSONObject json) {
        JobReporStateVo vo = new JobReporStateVo();
        if (json == null) {
            return vo;
        }
        vo.isselect = json.optBoolean("isselect");
        vo.reportid = json.optString("reportid");
        return vo;
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobManageGuideAuthVo implements Serializable {
    public float competitive;
    public JobGuideAuthVo jobGuideAuthVo;
    public String jobUserEducationVo;
    public String revcompetitive;
    public int tabstate;

    public static JobManageGuideAuthVo parse(JSONObject json) {
        JobManageGuideAuthVo vo = new JobManageGuideAuthVo();
        if (json == null) {
            return vo;
        }
        vo.competitive = (float) json.optDouble("competitive");
        vo.jobUserEducationVo = json.optString("jobUserEducationVo");
        vo.revcompetitive = json.optString("revcompetitive");
        vo.tabstate = json.optInt("tabstate");
        return vo;
    }
}

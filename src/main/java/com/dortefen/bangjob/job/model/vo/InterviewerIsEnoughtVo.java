package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class InterviewerIsEnoughtVo implements Serializable {
    public boolean isNotEnough;
    public String jobLists;

    public static InterviewerIsEnoughtVo parse(JSONObject json) {
        InterviewerIsEnoughtVo vo = new InterviewerIsEnoughtVo();
        if (json == null) {
            return vo;
        }
        vo.isNotEnough = json.optBoolean("isNotEnough");
        vo.jobLists = json.optString("jobLists");
        return vo;
    }
}

package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

/**
 * 智能邀约预判结果
 */
public class JobInvalidPostionVO {

    public static JobInvalidPostionVO parse(JSONObject object) {
        return new JobInvalidPostionVO();
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobShareInfoVo implements Serializable {

    public static JobShareInfoVo parseJsonObject(JSONObject json) {
        JobShareInfoVo vo = new JobShareInfoVo();
        if (json == null) {
            return vo;
        }
        return vo;
    }
}

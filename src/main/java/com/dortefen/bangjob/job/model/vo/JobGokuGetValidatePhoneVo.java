package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobGokuGetValidatePhoneVo implements Serializable {

    public JobGokuGetValidatePhoneVo(JSONObject json) {
        if (json == null) {
            return;
        }
    }
}

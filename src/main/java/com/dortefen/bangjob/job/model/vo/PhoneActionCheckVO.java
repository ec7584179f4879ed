package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class PhoneActionCheckVO implements Serializable {

    public PhoneActionCheckVO(JSONObject json) {
        if (json == null) {
            return;
        }
    }
}

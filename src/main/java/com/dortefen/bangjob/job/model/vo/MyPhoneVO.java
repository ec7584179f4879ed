package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPhoneVO implements Serializable {

    public MyPhoneVO(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
    }
}

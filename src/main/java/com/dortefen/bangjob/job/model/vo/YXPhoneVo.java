package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class YXPhoneVo implements Serializable {
    public String mphone;
    public String sphone;

    public YXPhoneVo(JSONObject json) {
        if (json == null) {
            return;
        }
        this.mphone = json.optString("mphone");
        this.sphone = json.optString("sphone");
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class LicenceInfoVo implements Serializable {
    public String city;
    public String cityId;
    public String company;
    public String endtime;
    public String legal;
    public String regnum;

    public LicenceInfoVo(JSONObject json) {
        if (json == null) {
            return;
        }
        this.city = json.optString("city");
        this.cityId = json.optString("cityId");
        this.company = json.optString("company");
        this.endtime = json.optString("endtime");
        this.legal = json.optString("legal");
        this.regnum = json.optString("regnum");
    }
}

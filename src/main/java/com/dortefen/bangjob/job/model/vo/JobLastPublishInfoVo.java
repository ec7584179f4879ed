package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobLastPublishInfoVo implements Serializable {
    public String address;
    public String addressid;
    public String cityName;
    public int cityid;
    public String latitude;
    public String localName;
    public String localid;
    public String longitude;
    public String sqName;
    public String sqid;
    public String welfareid;
    public String welfarestring;

    public JobLastPublishInfoVo(JSONObject json) {
        if (json == null) {
            return;
        }
        this.address = json.optString("address");
        this.addressid = json.optString("addressid");
        this.cityName = json.optString("cityName");
        this.cityid = json.optInt("cityid");
        this.latitude = json.optString("latitude");
        this.localName = json.optString("localName");
        this.localid = json.optString("localid");
        this.longitude = json.optString("longitude");
        this.sqName = json.optString("sqName");
        this.sqid = json.optString("sqid");
        this.welfareid = json.optString("welfareid");
        this.welfarestring = json.optString("welfarestring");
    }
}

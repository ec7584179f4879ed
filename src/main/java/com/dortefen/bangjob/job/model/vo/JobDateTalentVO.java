package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobDateTalentVO implements Serializable {
    public String applyJob;
    public String business;
    public String distance;
    public String educational;
    public String experience;
    public long infoid;
    public boolean isdate;
    public String name;
    public String phone;
    public int resumeid;
    public long robtime;
    public String ruserid;
    public boolean selected;
    public String sex;
    public boolean showReceive;
    public String sid;
    public int type;
    public int validPosition;

    public static JobDateTalentVO parse(JSONObject json) {
        JobDateTalentVO vo = new JobDateTalentVO();
        if (json == null) {
            return vo;
        }
        vo.applyJob = json.optString("applyJob");
        vo.business = json.optString("business");
        vo.distance = json.optString("distance");
        vo.educational = json.optString("educational");
        vo.experience = json.optString("experience");
        vo.infoid = json.optLong("infoid");
        vo.isdate = json.optBoolean("isdate");
        vo.name = json.optString("name");
        vo.phone = json.optString("phone");
        vo.resumeid = json.optInt("resumeid");
        vo.robtime = json.optLong("robtime");
        vo.ruserid = json.optString("ruserid");
        vo.selected = json.optBoolean("selected");
        vo.sex = json.optString("sex");
        vo.showReceive = json.optBoolean("showReceive");
        vo.sid = json.optString("sid");
        vo.type = json.optInt("type");
        vo.validPosition = json.optInt("validPosition");
        return vo;
    }
}

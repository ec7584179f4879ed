package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobTalentFigureChatVO implements Serializable {
    public String age;
    public String applyjob;
    public String business;
    public String distance;
    public String educational;
    public String experience;
    public String image;
    public String name;
    public int resumeid;
    public String ruserid;
    public String sex;
    public String sid;
    public String url;
    public int validPosition;

    public static JobTalentFigureChatVO parse(JSONObject json) {
        JobTalentFigureChatVO vo = new JobTalentFigureChatVO();
        if (json == null) {
            return vo;
        }
        vo.age = json.optString("age");
        vo.applyjob = json.optString("applyjob");
        vo.business = json.optString("business");
        vo.distance = json.optString("distance");
        vo.educational = json.optString("educational");
        vo.experience = json.optString("experience");
        vo.image = json.optString("image");
        vo.name = json.optString("name");
        vo.resumeid = json.optInt("resumeid");
        vo.ruserid = json.optString("ruserid");
        vo.sex = json.optString("sex");
        vo.sid = json.optString("sid");
        vo.url = json.optString("url");
        vo.validPosition = json.optInt("validPosition");
        return vo;
    }
}

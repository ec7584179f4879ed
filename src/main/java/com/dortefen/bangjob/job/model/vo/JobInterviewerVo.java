package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobInterviewerVo implements Serializable {
    public String age;
    public String cphone;
    public String did;
    public String entphone;
    public String experience;
    public String headerimage;
    public String hometown;
    public String interviewtime;
    public String iphone;
    public int isdate;
    public String jid;
    public String jname;
    public String name;
    public long rid;
    public String sex;
    public long time;
    public String url;

    public static JobInterviewerVo parse(JSONObject json) {
        JobInterviewerVo vo = new JobInterviewerVo();
        if (json == null) {
            return vo;
        }
        vo.age = json.optString("age");
        vo.cphone = json.optString("cphone");
        vo.did = json.optString("did");
        vo.entphone = json.optString("entphone");
        vo.experience = json.optString("experience");
        vo.headerimage = json.optString("headerimage");
        vo.hometown = json.optString("hometown");
        vo.interviewtime = json.optString("interviewtime");
        vo.iphone = json.optString("iphone");
        vo.isdate = json.optInt("isdate");
        vo.jid = json.optString("jid");
        vo.jname = json.optString("jname");
        vo.name = json.optString("name");
        vo.rid = json.optLong("rid");
        vo.sex = json.optString("sex");
        vo.time = json.optLong("time");
        vo.url = json.optString("url");
        return vo;
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobStateVo implements Serializable {
    public String callnum;
    public String cnum;
    public ArrayList<JobStateCommentVo> comment;
    public String comyadress;
    public String comyname;
    public String comyphone;
    public String content;
    public String headerimage;
    public String images;
    public boolean isexist;
    public boolean ismine;
    public String laititude;
    public String longtitude;
    public String motionimage;
    public String motionurl;
    public String name;
    public String pnum;
    public ArrayList<JobStatePraiseVo> praise;
    public String ruserid;
    public long sortid;
    public String stateid;
    public String topic;
    public int type;

    public static JobStateVo parse(JSONObject json) {
        JobStateVo vo = new JobStateVo();
        if (json == null) {
            return vo;
        }
        vo.callnum = json.optString("callnum");
        vo.cnum = json.optString("cnum");
        vo.comment = new ArrayList<>();
        JSONArray commentArr = json.optJSONArray("comment");
        if (commentArr != null) {
            for (int i = 0; i < commentArr.length(); i++) {
                vo.comment.add(JobStateCommentVo.parse(commentArr.optJSONObject(i)));
            }
        }
        vo.comyadress = json.optString("comyadress");
        vo.comyname = json.optString("comyname");
        vo.comyphone = json.optString("comyphone");
        vo.content = json.optString("content");
        vo.headerimage = json.optString("headerimage");
        vo.images = json.optString("images");
        vo.isexist = json.optBoolean("isexist");
        vo.ismine = json.optBoolean("ismine");
        vo.laititude = json.optString("laititude");
        vo.longtitude = json.optString("longtitude");
        vo.motionimage = json.optString("motionimage");
        vo.motionurl = json.optString("motionurl");
        vo.name = json.optString("name");
        vo.pnum = json.optString("pnum");
        vo.praise = new ArrayList<>();
        JSONArray praiseArr = json.optJSONArray("praise");
        if (praiseArr != null) {
            for (int i = 0; i < praiseArr.length(); i++) {
                vo.praise.add(JobStatePraiseVo.parse(praiseArr.optJSONObject(i)));
            }
        }
        vo.ruserid = json.optString("ruserid");
        vo.sortid = json.optLong("sortid");
        vo.stateid = json.optString("stateid");
        vo.topic = json.optString("topic");
        vo.type = json.optInt("type");
        return vo;
    }
}

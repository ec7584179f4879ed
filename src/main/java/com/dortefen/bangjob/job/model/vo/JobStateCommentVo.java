package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobStateCommentVo implements Serializable {
    public long comtime;
    public String headerimage;
    public String identity;
    public boolean ismine;
    public boolean ispoint;
    public String replyname;
    public long replyuid;
    public String stateid;
    public String subcomment;
    public String subname;
    public long subuid;

    public static JobStateCommentVo parse(JSONObject json) {
        JobStateCommentVo vo = new JobStateCommentVo();
        if (json == null) {
            return vo;
        }
        vo.comtime = json.optLong("comtime");
        vo.headerimage = json.optString("headerimage");
        vo.identity = json.optString("identity");
        vo.ismine = json.optBoolean("ismine");
        vo.ispoint = json.optBoolean("ispoint");
        vo.replyname = json.optString("replyname");
        vo.replyuid = json.optLong("replyuid");
        vo.stateid = json.optString("stateid");
        vo.subcomment = json.optString("subcomment");
        vo.subname = json.optString("subname");
        vo.subuid = json.optLong("subuid");
        return vo;
    }
}

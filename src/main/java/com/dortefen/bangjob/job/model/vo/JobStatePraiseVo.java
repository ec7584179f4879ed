package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobStatePraiseVo implements Serializable {
    public String headerimage;
    public String identity;
    public boolean ispraise;
    public long pratime;
    public String stateid;
    public String subname;
    public long subuid;

    public static JobStatePraiseVo parse(JSONObject json) {
        JobStatePraiseVo vo = new JobStatePraiseVo();
        if (json == null) {
            return vo;
        }
        vo.headerimage = json.optString("headerimage");
        vo.identity = json.optString("identity");
        vo.ispraise = json.optBoolean("ispraise");
        vo.pratime = json.optLong("pratime");
        vo.stateid = json.optString("stateid");
        vo.subname = json.optString("subname");
        vo.subuid = json.optLong("subuid");
        return vo;
    }
}

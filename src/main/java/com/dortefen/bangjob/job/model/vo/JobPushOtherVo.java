package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureItem;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 邀约后推荐的其他简历：rid 为空时直接邀约，否则打开简历详情
 */
public class JobPushOtherVo extends ExposureItem implements Serializable {
    public String uid;
    public String rid;
    public String sid;
    public String seriesId;
    public String applyjob;
    public String url;
    public long createTime;
    public String recommendData;
    public String fontKey;
    public boolean selected;
    public String name;
    public String sex;
    public String age;
    public String edu;
    public String experience;
    public String area;
    public String jobName;
    public String refreshTime;
    public String icon;

    @Override
    public String resumeId() {
        return rid;
    }

    @Override
    public String seriesId() {
        return seriesId;
    }

    public static JobPushOtherVo parse(JSONObject json) {
        JobPushOtherVo vo = new JobPushOtherVo();
        if (json == null) {
            return vo;
        }
        vo.uid = json.optString("uid");
        vo.rid = json.optString("rid");
        vo.sid = json.optString("sid");
        vo.seriesId = json.optString("seriesId");
        vo.applyjob = json.optString("applyjob");
        vo.url = json.optString("url");
        vo.createTime = json.optLong("createTime");
        vo.fontKey = json.optString("fontKey");
        vo.name = json.optString("name");
        vo.sex = json.optString("sex");
        vo.age = json.optString("age");
        vo.edu = json.optString("edu");
        vo.experience = json.optString("experience");
        vo.area = json.optString("area");
        vo.jobName = json.optString("jobName");
        vo.refreshTime = json.optString("refreshTime");
        vo.icon = json.optString("icon");
        return vo;
    }
}

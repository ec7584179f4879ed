package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 搜索简历的条件：城市、区域、经验、类别和关键词；未设置的经验为 -1
 */
public class JobSearchResumeConditionVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int cityId = -1;
    private String cityName;
    private int localId;
    private String localName;
    private int experId = -1;
    private String experName;
    private String cateId;
    private String cateName;
    private String keyword;
    private String infoName;

    public static JobSearchResumeConditionVo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        JobSearchResumeConditionVo vo = new JobSearchResumeConditionVo();
        vo.cityId = json.optInt("cityId", -1);
        vo.cityName = json.optString("cityName");
        vo.localId = json.optInt("localId");
        vo.localName = json.optString("localName");
        vo.experId = json.optInt("experId", -1);
        vo.experName = json.optString("experName");
        vo.cateId = json.optString("cateId");
        vo.cateName = json.optString("cateName");
        vo.keyword = json.optString("keyword");
        vo.infoName = json.optString("infoName");
        return vo;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalName() {
        return localName;
    }

    public int getExperId() {
        return experId;
    }

    public String getExperName() {
        return experName;
    }

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getInfoName() {
        return infoName;
    }
}

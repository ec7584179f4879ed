package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 简历筛选项（城市、区域、经验、年龄、职位）与筛选条件。
 * type：0 职位，1 经验，3 年龄，4 分组，5 区域
 */
public class JobFilterJobVo implements Serializable {
    public static final int TYPE_POSITION = 0;
    public static final int TYPE_EXPERIENCE = 1;
    public static final int TYPE_AGE = 3;
    public static final int TYPE_GROUP = 4;
    public static final int TYPE_DISTRICT = 5;

    public int type;
    private String mId;
    private String mName;
    private String districtid;
    private String keyword;
    private long exper = -1;
    private long age = -1;
    private long cateid;
    private int p;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getExper() {
        return exper;
    }

    public void setExper(long exper) {
        this.exper = exper;
    }

    public long getAge() {
        return age;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public long getCateid() {
        return cateid;
    }

    public void setCateid(long cateid) {
        this.cateid = cateid;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void parseAge(JSONObject json) {
        parseItem(json, TYPE_AGE);
    }

    public void parseExperience(JSONObject json) {
        parseItem(json, TYPE_EXPERIENCE);
    }

    /**
     * 区域项：mId 保留调用方设置的城市 id，districtid 和名称取自返回数据
     */
    public void parseDistricts(JSONObject json) {
        type = TYPE_DISTRICT;
        if (json != null) {
            districtid = json.optString("id");
            mName = json.optString("name");
        }
    }

    public void parse(JSONObject json, int itemType) {
        if (itemType == TYPE_DISTRICT) {
            parseDistricts(json);
        } else {
            parseItem(json, itemType);
        }
    }

    private void parseItem(JSONObject json, int itemType) {
        type = itemType;
        if (json != null) {
            mId = json.optString("id");
            mName = json.optString("name");
        }
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobHotResumeVo implements Serializable {
    private String catename;
    private String searchname;
    public List<String> names;
    public int type;

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }

    public static JobHotResumeVo parse(JSONObject json) {
        JobHotResumeVo vo = new JobHotResumeVo();
        if (json == null) {
            return vo;
        }
        vo.catename = json.optString("catename");
        vo.searchname = json.optString("searchname");
        vo.names = new ArrayList<>();
        JSONArray namesArr = json.optJSONArray("names");
        if (namesArr != null) {
            for (int i = 0; i < namesArr.length(); i++) {
                vo.names.add(namesArr.optString(i));
            }
        }
        vo.type = json.optInt("type");
        return vo;
    }
}

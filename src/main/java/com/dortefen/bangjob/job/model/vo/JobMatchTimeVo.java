package com.dortefen.bangjob.job.model.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位期望匹配页：标题、说明和可选的匹配项，每项可带跳转地址
 */
public class JobMatchTimeVo {
    public String jobId;
    public String title;
    public String content;
    public List<JobSelectMatchVo> list = new ArrayList<>();

    public static class JobSelectMatchVo {
        public String name;
        public String url;
    }

    public JobMatchTimeVo parseJson(JSONObject json, String jobId) {
        this.jobId = jobId;
        if (json == null) {
            return this;
        }
        title = json.optString("title");
        content = json.optString("content");
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    JobSelectMatchVo vo = new JobSelectMatchVo();
                    vo.name = item.optString("name");
                    vo.url = item.optString("url");
                    list.add(vo);
                }
            }
        }
        return this;
    }
}

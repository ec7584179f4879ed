package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 面试官是否够用：isNotEnough 为 1 时 jobLists 是面试官不够的职位（每项的键值，如 title）。
 */
public class InterviewerIsEnoughtVo implements Serializable {
    public int isNotEnough;
    public List<Map<String, String>> jobLists = new ArrayList<>();

    public void parse(JSONObject json) throws JSONException {
        isNotEnough = json.optInt("isNotEnough");
        jobLists.clear();
        JSONArray array = json.optJSONArray("jobLists");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Map<String, String> job = new HashMap<>();
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                String key = keys.next();
                job.put(key, item.optString(key));
            }
            jobLists.add(job);
        }
    }
}

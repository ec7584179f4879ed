/*
 * Holds one topic's id, name, count, type and time, built either from a JSON string by parse or
 * from a stored JobTopic by fromDb. The two factories fill different subsets: parse sets id, name
 * and count, and fromDb sets only name and time.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;

import com.dortefen.bangjob.common.model.orm.JobTopic;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存放话题的数据
 */

public class JobTopicVo implements Serializable {
    private String topicid;
    /**
     * Starts as an empty string rather than null, so a topic parsed from JSON without "topicname"
     * still has a non-null name.
     */
    private String topicname = "";
    private String topicnum;
    private String topictype;
    private long time;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public String getTopicnum() {
        return topicnum;
    }

    public void setTopicnum(String topicnum) {
        this.topicnum = topicnum;
    }

    public String getTopictype() {
        return topictype;
    }

    public void setTopictype(String topictype) {
        this.topictype = topictype;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns null for null or empty input and for text that is not a JSON object. Otherwise any
     * missing key leaves its field at the default, and topictype and time are never read here.
     */
    public static JobTopicVo parse(String msg) {
        if (TextUtils.isEmpty(msg))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            JobTopicVo topicVo = new JobTopicVo();
            if (jsonObject.has("topicname")) {
                topicVo.topicname = jsonObject.getString("topicname");
            }
            if (jsonObject.has("topicid")) {
                topicVo.topicid = jsonObject.getString("topicid");
            }
            if (jsonObject.has("topicnum")) {
                topicVo.topicnum = jsonObject.getString("topicnum");
            }
            return topicVo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies only name and time, so topicid, topicnum and topictype stay null on the result.
     */
    public static JobTopicVo fromDb(JobTopic topic) {
        JobTopicVo vo = new JobTopicVo();
        vo.setTopicname(topic.getTopicname());
        vo.setTime(topic.getTime());
        return vo;
    }
}

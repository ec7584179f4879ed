package com.dortefen.client.module.job.detail.vo;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位概览页推荐简历列表
 */
public class JobResumeListVo {
    public List<JobResumeListItemVo> listItemVoList;
    public FontBean fontBean;
    public String pullUpMsg;

    public static JobResumeListVo parseJsonObject(JSONObject json) {
        JobResumeListVo vo = new JobResumeListVo();
        vo.listItemVoList = new ArrayList<>();
        if (json == null) return vo;
        vo.pullUpMsg = json.optString("pullUpMsg");
        vo.fontBean = FontBean.parse(json);
        JSONArray array = json.optJSONArray("resumeList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    vo.listItemVoList.add(Docker.getGlobalVisitor().parseJobJobManager(item));
                }
            }
        }
        return vo;
    }
}

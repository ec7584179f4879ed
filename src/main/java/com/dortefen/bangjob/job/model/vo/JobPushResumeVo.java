package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 邀约/推送简历的结果：剩余和已用次数、提示文案、人才雷达，以及随后填入的推荐简历
 */
public class JobPushResumeVo implements Serializable {
    public String title;
    public String content;
    public String leftnum;
    public String usednum;
    /**
     * 推荐简历是否默认全选；为 true 时不显示剩余简历点
     */
    public boolean checkFlag;
    public String resumePoint;
    public int talentRadarFlag;
    public String talentRadarUrl;
    public JobGuideInviteRankVo jobGuideInviteRankVo;
    public ArrayList<JobPushOtherVo> otherdatas;
    public ExposureLog exposureLog;

    public static JobPushResumeVo parse(JSONObject json) {
        JobPushResumeVo vo = new JobPushResumeVo();
        if (json == null) {
            return vo;
        }
        vo.title = json.optString("title");
        vo.content = json.optString("content");
        vo.leftnum = json.optString("leftnum");
        vo.usednum = json.optString("usednum");
        vo.checkFlag = json.optBoolean("checkFlag");
        vo.resumePoint = json.optString("resumePoint");
        vo.talentRadarFlag = json.optInt("talentRadarFlag");
        vo.talentRadarUrl = json.optString("talentRadarUrl");
        vo.jobGuideInviteRankVo = JobGuideInviteRankVo.parse(json.optJSONObject("jobGuideInviteRank"));
        return vo;
    }
}

package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;

public class JobRichResumeListVo implements Serializable {
    private JobSearchResumeConditionVo condition;
    private int effectDeliver;
    private ArrayList<JobResumeListItemVo> list;
    private String resumeNum;
    private boolean jlssguide;
    public FontBean fontBean;
    public JobVideoGuideVo jobVideoGuideVo;

    public JobSearchResumeConditionVo getCondition() {
        return condition;
    }

    public int getEffectDeliver() {
        return effectDeliver;
    }

    public ArrayList<JobResumeListItemVo> getList() {
        return list;
    }

    public String getResumeNum() {
        return resumeNum;
    }

    public boolean isJlssguide() {
        return jlssguide;
    }

    public void setList(ArrayList<JobResumeListItemVo> list) {
        this.list = list;
    }

    /** Fills this page from the reply (the task calls it on its own result); a null reply gives an empty font. */
    public void parse(JSONObject json) {
        fontBean = FontBean.parse(json);
        if (json == null) {
            return;
        }
        effectDeliver = json.optInt("effectDeliver");
        resumeNum = json.optString("resumeNum");
        jlssguide = json.optBoolean("jlssguide");
    }
}

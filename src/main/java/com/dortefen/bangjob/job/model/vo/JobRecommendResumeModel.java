package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobRecommendResumeModel implements Serializable {
    private String cacheflag;
    private EmptyMsgGuide emptyMsg;
    private ExposureLog exposureLog;
    private FontBean fontBean;
    private Map<String, String> jobList;
    private ArrayList<JobResumeListItemVo> list;
    private boolean endPage;

    public String getCacheflag() {
        return cacheflag;
    }

    public EmptyMsgGuide getEmptyMsg() {
        return emptyMsg;
    }

    public ExposureLog getExposureLog() {
        return exposureLog;
    }

    public FontBean getFontBean() {
        return fontBean;
    }

    /**
     * 推荐列表可筛选的职位：职位 id 到职位名称，保持服务端顺序
     */
    public Map<String, String> getJobList() {
        return jobList;
    }

    public ArrayList<JobResumeListItemVo> getList() {
        return list;
    }

    public boolean isEndPage() {
        return endPage;
    }

    public void setCacheflag(String cacheflag) {
        this.cacheflag = cacheflag;
    }

    public void setEmptyMsg(EmptyMsgGuide emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    public void setEndPage(boolean endPage) {
        this.endPage = endPage;
    }

    public void setExposureLog(ExposureLog exposureLog) {
        this.exposureLog = exposureLog;
    }

    public void setFontBean(FontBean fontBean) {
        this.fontBean = fontBean;
    }

    public void setJobList(JSONArray jobList) {
        this.jobList = new LinkedHashMap<>();
        if (jobList == null) {
            return;
        }
        for (int i = 0; i < jobList.length(); i++) {
            JSONObject job = jobList.optJSONObject(i);
            if (job != null) {
                this.jobList.put(job.optString("id"), job.optString("name"));
            }
        }
    }

    public void setList(ArrayList<JobResumeListItemVo> list) {
        this.list = list;
    }

    /**
     * 推荐列表为空时的引导：标题、副标题、按钮文案和跳转，以及埋点参数
     */
    public static class EmptyMsgGuide implements Serializable {
        public String title;
        public String subTitle;
        public String buttonTitle;
        public String buttonAction;
        public String logParam;
    }
}

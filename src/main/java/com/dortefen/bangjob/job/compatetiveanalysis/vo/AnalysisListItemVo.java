package com.dortefen.bangjob.job.compatetiveanalysis.vo;

import java.io.Serializable;

public class AnalysisListItemVo implements Serializable {
    private String compareVo;
    private int itemType;
    private CompetitiveListItemVo itemVo;
    private int jobListStatus;
    private CompetitiveAnalysisRespVo scoreVo;

    public String getCompareVo() {
        return compareVo;
    }

    public int getItemType() {
        return itemType;
    }

    public CompetitiveListItemVo getItemVo() {
        return itemVo;
    }

    public int getJobListStatus() {
        return jobListStatus;
    }

    public CompetitiveAnalysisRespVo getScoreVo() {
        return scoreVo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemVo(CompetitiveListItemVo itemVo) {
        this.itemVo = itemVo;
    }

    public void setScoreVo(CompetitiveAnalysisRespVo scoreVo) {
        this.scoreVo = scoreVo;
    }

    public void setCompareVo(String compareVo) {
        this.compareVo = compareVo;
    }

    public void setJobListStatus(int jobListStatus) {
        this.jobListStatus = jobListStatus;
    }
}

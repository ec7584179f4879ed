package com.dortefen.bangjob.job.compatetiveanalysis.vo;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class AnalysisCompetitiveJobsVo implements Serializable {
    private String bsGraySrouce;
    private List<CompetitiveListItemVo> list;
    private int status;

    public String getBsGraySrouce() {
        return bsGraySrouce;
    }

    public List<CompetitiveListItemVo> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }
}

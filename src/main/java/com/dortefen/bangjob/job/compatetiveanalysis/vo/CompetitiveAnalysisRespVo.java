package com.dortefen.bangjob.job.compatetiveanalysis.vo;

import java.io.Serializable;

public class CompetitiveAnalysisRespVo implements Serializable {
    private String comparedata;
    private int status;

    public String getComparedata() {
        return comparedata;
    }

    public int getStatus() {
        return status;
    }
}

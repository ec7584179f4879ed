package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class PositionTitleList implements Serializable {
    private String popularizeText;
    private String popularizeTpye;
    private String positionId;
    private String positionName;
    private String reportType;

    public String getPopularizeText() {
        return popularizeText;
    }

    public String getPopularizeTpye() {
        return popularizeTpye;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getReportType() {
        return reportType;
    }
}

package com.dortefen.bangjob.job.compatetiveanalysis.vo;

import java.io.Serializable;

public class CompetitiveListItemActionVo implements Serializable {
    private String actionid;
    private String actionname;
    private String actionurl;
    private String bsGraySrouce;

    public String getActionid() {
        return actionid;
    }

    public String getActionname() {
        return actionname;
    }

    public String getActionurl() {
        return actionurl;
    }

    public String getBsGraySrouce() {
        return bsGraySrouce;
    }

    public void setBsGraySrouce(String bsGraySrouce) {
        this.bsGraySrouce = bsGraySrouce;
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobThirdCategoryVo implements Serializable {
    private String cityID;
    private String discateID;
    private String jobID;
    private String jobTitle;

    public String getCityID() {
        return cityID;
    }

    public String getDiscateID() {
        return discateID;
    }

    public String getJobID() {
        return jobID;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setDiscateID(String discateID) {
        this.discateID = discateID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobRefreshListVO implements Serializable {
    private String experience;
    private String freeRefreshNum;
    private String jobTitle;
    private String jobType;
    private String sal;
    private String workPlace;

    public String getExperience() {
        return experience;
    }

    public String getFreeRefreshNum() {
        return freeRefreshNum;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobType() {
        return jobType;
    }

    public String getSal() {
        return sal;
    }

    public String getWorkPlace() {
        return workPlace;
    }
}

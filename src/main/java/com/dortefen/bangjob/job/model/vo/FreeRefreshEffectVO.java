package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeRefreshEffectVO implements Serializable {
    private ArrayList<JobRefreshListVO> jobList;
    private String refreshcosttips;
    private String refreshnumtips;

    public ArrayList<JobRefreshListVO> getJobList() {
        return jobList;
    }

    public String getRefreshcosttips() {
        return refreshcosttips;
    }

    public String getRefreshnumtips() {
        return refreshnumtips;
    }
}

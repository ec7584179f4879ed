package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobTabManagementInterviewInfo implements Serializable {
    public String actionId;
    public int countdown;
    public String title;
}

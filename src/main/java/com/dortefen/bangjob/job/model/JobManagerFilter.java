package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class JobManagerFilter implements Serializable {
    public String allType;
    public String inRecruitment;
    public String stopRecruitment;
    public String unreviewed;
}

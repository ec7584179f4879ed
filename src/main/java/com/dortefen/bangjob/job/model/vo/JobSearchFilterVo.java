package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobSearchFilterVo implements Serializable {
    public String age;
    public String ageName;
    public int cInviteLimitFilter;
    public String cateName;
    public String cateid;
    public String edu;
    public String eduName;
    public String exper;
    public String experName;
    public String gender;
    public String genderName;
    public int jingxuan;
    public String keyword;
    public String localName;
    public String localid;
    public int p;
    public int ps;
    public String resumeSortId;
    public String resumeSortName;
    public String sortName;
    public String updateTimeName;
    public String updatetime;
}

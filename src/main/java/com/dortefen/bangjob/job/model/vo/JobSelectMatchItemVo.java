package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 邀约前可选的匹配职位
 */
public class JobSelectMatchItemVo implements Serializable {
    public long jobid;
    public String jobname;
    public int jobClass;
    public int jobstate;
    public int infostate;
    public int shelvesstate;
    public String date;
    public String jobtimetype;// 1 全职，其他为兼职
    public String jobaddress;
    public String jobexperience;
    public String jobsalary;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobPushSubVo implements Serializable {
    public long jobid;
    public String jobname;
    public boolean selected;
}

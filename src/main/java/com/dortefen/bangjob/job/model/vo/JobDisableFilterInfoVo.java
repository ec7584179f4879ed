package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobDisableFilterInfoVo implements Serializable {
    public String cityId;
    public String deformedLevelId;
    public String deformedTypeId;
    public String jobId;
    public String page;
    public String pageSize;
}

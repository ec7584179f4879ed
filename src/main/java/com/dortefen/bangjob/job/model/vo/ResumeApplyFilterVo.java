package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class ResumeApplyFilterVo implements Serializable {
    public String desc;
    public boolean isCheck;
    public int type;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class ResumeFilterTabVo implements Serializable {
    public List<ResumeApplyFilterVo> condition;
    public List<ResumeApplyFilterVo> dropDownCondition;
    public int recType;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobTaskWeekInfoVo implements Serializable {
    public String count;
}

package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.Date;

public class JobTimeVo implements Serializable {
    public int durationMin;
    public Date endDate;
    public Date startDate;
    public String timeStr;
}

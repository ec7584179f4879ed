package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.Date;

public class JobTimeVo implements Serializable {
    public String durationMin;
    public String endDate;
    public Date startDate;
    public String timeStr;
}

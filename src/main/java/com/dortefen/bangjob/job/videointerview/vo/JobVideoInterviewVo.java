package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.List;

public class JobVideoInterviewVo implements Serializable {
    public String title;
    public String subTitle;
    public List<JobVideoInterviewItemVo> list;
}

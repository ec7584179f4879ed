package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;

public class JobVideoInterviewItemVo implements Serializable {
    public String actionUrl;
    public String desc;
    public String icon;
    public String name;
}

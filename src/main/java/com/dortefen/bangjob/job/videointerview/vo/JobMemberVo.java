package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;

public class JobMemberVo implements Serializable {
    public String avatar;
    public String fontKey;
    public String name;
    public boolean noShowClose;
}

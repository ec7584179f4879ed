package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobWXPushVo implements Serializable {
    public int wxState;
    public String wxUrl;
}

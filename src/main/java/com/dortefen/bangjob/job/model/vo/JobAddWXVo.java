package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobAddWXVo implements Serializable {
    public int code;
    public String errorTips;
}

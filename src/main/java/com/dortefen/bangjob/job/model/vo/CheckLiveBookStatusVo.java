package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class CheckLiveBookStatusVo implements Serializable {
    public String msg;
    public String status;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobExpireCatMoneyVo implements Serializable {
    public String dateExpiretime;
    public String expiremsg;
    public int expirenum;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class BusinessProVo implements Serializable {
    public boolean isShow;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobTaskResourcePosVo implements Serializable {
    public String icon;
}

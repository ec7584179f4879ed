package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class GjCateingSwitchVo implements Serializable {
    public int displayState;
    public int isOpenState;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class SpeedPackData implements Serializable {
    public String packDesc;
}

package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;

public class JobCheckTime implements Serializable {
    public int code;
    public String tip;
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobVrfResVO implements Serializable {
    public String data;
    public String msg;
    public int resultType;
}

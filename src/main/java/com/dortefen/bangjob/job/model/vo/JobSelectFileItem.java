package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobSelectFileItem implements Serializable {
    public String id;
    public boolean isCheck;
    public String text;
}

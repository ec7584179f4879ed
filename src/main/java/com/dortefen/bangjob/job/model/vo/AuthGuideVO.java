package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class AuthGuideVO implements Serializable {
    public String buttonText;
    public String textMsg;
}

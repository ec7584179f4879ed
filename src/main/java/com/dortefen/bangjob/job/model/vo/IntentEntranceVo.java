package com.dortefen.bangjob.job.model.vo;


public class IntentEntranceVo extends JobMessageVO {
    public boolean isShowed;
    public String url;
}

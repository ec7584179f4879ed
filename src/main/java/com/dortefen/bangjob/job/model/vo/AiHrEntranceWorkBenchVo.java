package com.dortefen.bangjob.job.model.vo;


public class AiHrEntranceWorkBenchVo extends JobMessageVO {
    private String unRead;

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }
}

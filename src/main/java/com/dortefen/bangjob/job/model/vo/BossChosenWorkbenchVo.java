package com.dortefen.bangjob.job.model.vo;


public class BossChosenWorkbenchVo extends JobMessageVO {
    public String cateid;
    public String day;

    public void clearRead() {
        setUnreadNumber(0);
    }
}

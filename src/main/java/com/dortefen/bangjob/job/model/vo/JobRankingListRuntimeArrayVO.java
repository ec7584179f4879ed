package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobRankingListRuntimeArrayVO implements Serializable {
    private String desc;

    public String getDesc() {
        return desc;
    }
}

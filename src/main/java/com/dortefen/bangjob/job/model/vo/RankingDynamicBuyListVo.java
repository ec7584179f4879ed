package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class RankingDynamicBuyListVo implements Serializable {
    private String desc;
    private String image;

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}

package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class CommercialbossfeedbackCVO implements Serializable {
    private List<RankingDynamicBuyListVo> dynamicBuyList;
    private String title;
    private List<RankingTopListVo> topList;

    public List<RankingDynamicBuyListVo> getDynamicBuyList() {
        return dynamicBuyList;
    }

    public String getTitle() {
        return title;
    }

    public List<RankingTopListVo> getTopList() {
        return topList;
    }
}

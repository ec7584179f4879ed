package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/** 排行榜顶部：使用某种推广的职位数与人数 */
public class RankingTopListVo implements Serializable {
    private String count;
    private String person;

    public String getCount() {
        return count;
    }

    public String getPerson() {
        return person;
    }
}

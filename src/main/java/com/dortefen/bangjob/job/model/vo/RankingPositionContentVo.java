package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/** 排行榜中的一个职位：名次、标题、说明与浏览、投递、感兴趣数，mine 为自己的职位 */
public class RankingPositionContentVo implements Serializable {
    public int rank;
    public String title;
    public String desc;
    public String content;
    public String image;
    public String business;
    public String browseCount;
    public String resumeCount;
    public String interestCount;
    public boolean mine;
}

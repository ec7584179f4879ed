package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 抢人才推送：求职者信息，num 为累计未读条数
 */
public class JobRobTalentVO implements Serializable {
    public String userid;
    public String name;
    public long resumeId;
    public String sex;
    public String experience;
    public String applyJob;
    public String educational;
    public String business;
    public long sortid;
    public String distance;
    public int status;
    public int num;
    /**
     * 最近一条推送的时间（取 sortid）
     */
    public long time;

    public void setTime(long time) {
        this.time = time;
    }
}

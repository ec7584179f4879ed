package com.dortefen.bangjob.job.model.vo;

/**
 * 任务中心头信息：可用积分（元宝）数
 */
public class JobTaskHeaderData {
    private int availableNum;

    public int getAvailableNum() {
        return availableNum;
    }
}

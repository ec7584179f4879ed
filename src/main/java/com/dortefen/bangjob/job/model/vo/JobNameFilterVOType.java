package com.dortefen.bangjob.job.model.vo;

/**
 * 职位名称候选项类型
 */
public class JobNameFilterVOType {
    /**
     * 默认
     */
    public static final int NORMAL = 1;

    /**
     * 联想
     */
    public static final int INPUT = 2;

    /**
     * 历史
     */
    public static final int HISTORYT = 3;

    /**
     * 热门
     */
    public static final int HOT = 4;
}

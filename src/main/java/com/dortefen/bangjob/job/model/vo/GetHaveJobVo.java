package com.dortefen.bangjob.job.model.vo;

/**
 * 在招职位数：大于 0 有在招职位，0 没有
 */
public class GetHaveJobVo {
    public int havejob;
}

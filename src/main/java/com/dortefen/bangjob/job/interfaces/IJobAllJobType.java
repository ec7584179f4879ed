package com.dortefen.bangjob.job.interfaces;

/**
 * 标记接口：页面使用全部职位类型
 */
public interface IJobAllJobType {
}

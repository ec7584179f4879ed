package com.dortefen.bangjob.job.model.vo;

/**
 * 帮聘圈列表item子接口包装对象基类
 *
 */
public interface IJobCircleListVo {
}

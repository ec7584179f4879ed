package com.dortefen.bangjob.job.model.vo;

/**
 * 招聘端使用的区域/地址信息，字段与框架层的 JobAreaVo 相同
 */
public class JobAreaVo extends com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo {
}

package com.dortefen.bangjob.job.model.vo;

/**
 * 微信分享请求结果，字段与框架层的 JobRequestWxShareResultVo 相同
 */
public class JobRequestWxShareResultVo extends com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo {
}
